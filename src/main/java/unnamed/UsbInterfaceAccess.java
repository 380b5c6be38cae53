/*
 * Exposes a USB interface's raw object, class and indexed endpoints.
 */
package unnamed;

public interface UsbInterfaceAccess {
    Object getRawInterface();

    int getInterfaceClass();

    int getEndpointCount();

    Selectable getEndpoint(int index);
}
