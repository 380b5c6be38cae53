/*
 * Holds one shared, mutable application version string, initially null.
 */
package unnamed;

public class UpnpInfo
{
    public static String appVersion;
}
