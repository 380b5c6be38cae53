package unnamed;

/**
 * Callbacks for device events.
 *
 */
public interface PrintAppHost {

    /**
     * Callback when something changes.
     * 
     * @param details DeviceDetails the device
     * @param type Object the type
     * @param value Object the value
     * @param isOn boolean the flag
     */
    public void onChange(DeviceDetails details, Object type,
            Object value, boolean isOn);
    
    /**
     * Callback to close for the given device.
     * 
     * @param details DeviceDetails the device
     */
    public void onClose(DeviceDetails details);
}
