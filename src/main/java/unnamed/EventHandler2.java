/*
 * Callback with two methods: one receives a device together with an arbitrary value object, the
 * other receives only the device.
 */
package unnamed;

public interface EventHandler2
{

    void handleValue(UsbDevice usbphone, Object obj);

    void handleEnd(UsbDevice usbphone);
}
