/*
 * Null-safe prefix check: null yields false, otherwise true when the string starts with
 * upnp:rootdevice.
 */
package unnamed;

public class UpnpUtils2 {
    public static final boolean isRootDevice(String st) {
        return st == null ? false : st.startsWith("upnp:rootdevice");
    }
}
