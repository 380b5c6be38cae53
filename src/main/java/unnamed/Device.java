/*
 * What a UPnP device description says of its device: the kind that its deviceType names
 * (1 for a printer), as DeviceDescriptionParser reads it.
 */
package unnamed;

public class Device {
    public byte type;
}
