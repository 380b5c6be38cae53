/*
 * Adapts an Android UsbEndpoint to the UsbEndpoint2 interface, returning it and forwarding
 * direction and type queries to it unchanged.
 */
package unnamed;

import android.hardware.usb.UsbEndpoint;

public class UsbEndpointWrapper implements UsbEndpoint2 {

	private final UsbEndpoint endpoint;


	public UsbEndpointWrapper(UsbEndpoint ep) {
		endpoint = ep;
	}
	

	@Override
	public UsbEndpoint getEndpoint() {
		return endpoint;
	}
	

	@Override
	public int getDirection() {
		return endpoint.getDirection();
	}
	
	
	@Override
	public int getType() {
		return endpoint.getType();
	}
}
