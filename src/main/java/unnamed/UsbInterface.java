/*
 * Abstracts a USB interface: its class, its indexed endpoints and a raw descriptor object.
 */
package unnamed;

public interface UsbInterface {

	public abstract int getInterfaceClass();
	
	public abstract int getEndpointCount() ;
	
	public abstract UsbEndpoint2  getEndpoint(int paramInt) ;
	
	public abstract Object getDescriptor();
}
