/*
 * Identity of this program as a UPnP control point: a UUID made once per run.
 */
package unnamed;

import java.util.UUID;

public class SystemInfo {
    private static final String systemId = "uuid:" + UUID.randomUUID().toString();

    public static final String getSystemId() {
        return systemId;
    }
}
