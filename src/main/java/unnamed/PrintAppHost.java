package unnamed;

/**
 * Callbacks for device events.
 *
 */
public interface PrintAppHost {

    /**
     * Callback when something changes.
     * 
     * @param details UsbDevice the device
     * @param type Object the type
     * @param value Object the value
     * @param isOn boolean the flag
     */
    public void onPrinterConnected(UsbDevice details, Object type,
            Object value, boolean isOn);
    
    /**
     * Callback to close for the given device.
     * 
     * @param details UsbDevice the device
     */
    public void onSessionClosed(UsbDevice details);
}
