/*
 * Exposes a device's name, vendor and product ids, configuration and interface counts, interfaces
 * by id and its raw descriptor.
 */
package unnamed;

public interface UsbDevice {
	
	String getDeviceName();
	
	int getVendorId();
	
	int getProductId();
	
	int getConfigurationCount();
	
	int getInterfaceCount();
	
	UsbInterface getInterface(int interfaceId);
	
	Object getRawDescriptor();
}
