/*
 * Print server client for one device: on top of PrinterServiceClient's named actions it reports
 * the server's host name and service list, opens a request for a service (CreateRequest, then
 * CheckCredentials with the given credentials) and hands it on as a PathAccessor, and answers the
 * job's questions about the printer's availability, its status code and its supported types.
 */
package unnamed;

import java.util.Vector;

public class AddressResolver extends PrinterServiceClient {

    public AddressResolver(ItemChange connection) {
        super(connection);
    }

    /**
     * The host name that the server reports, or an empty string when the call fails.
     */
    public final String getHostName() {
        StringBuffer hostName = new StringBuffer();
        return getHostName(hostName, null, null) ? hostName.toString() : "";
    }

    /**
     * True when the server lists the given service.
     */
    public final boolean hasService(String serviceName) {
        StringBuffer hostName = new StringBuffer();
        StringBuffer services = new StringBuffer();
        if (serviceName == null || !getHostName(hostName, null, services)) {
            return false;
        }
        String[] names = services.toString().split(",");
        for (int i = 0; i < names.length; i++) {
            if (serviceName.equalsIgnoreCase(names[i].trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a request on the service and checks the credentials on it. Returns null when the
     * request cannot be made; refused is set when the server refuses the credentials.
     */
    public final PathAccessor getJobHandle(String serviceName, EventArg credentials, BoolHolder refused) {
        StringBuffer session = new StringBuffer();
        StringBuffer guid = new StringBuffer();
        if (refused != null) {
            refused.value = false;
        }
        if (!createRequest(serviceName, session, guid) || guid.length() == 0) {
            return null;
        }
        String user = "";
        String password = "";
        if (credentials != null && !credentials.isReadable()) {
            String domain = credentials.getLabel();
            user = credentials.getName();
            if (domain != null && domain.length() > 0) {
                user = domain + "\\" + user;
            }
            password = credentials.getTag();
        }
        BoolHolder ok = new BoolHolder();
        if (!checkCredentials(guid.toString(), user, password, ok) || !ok.value) {
            if (refused != null) {
                refused.value = true;
            }
            return null;
        }
        return new PathAccessor(this, guid.toString());
    }

    /**
     * Asks until the printer reports itself available (availability 0) or timeout milliseconds
     * have passed. other: the server did not answer; tried: the printer stayed unavailable;
     * fatal: the printer is unknown to the server; refused: the credentials were refused.
     */
    public final boolean queryStatus(String serviceName, EventArg credentials, VersionedKey printer, int timeout,
            BoolHolder other, BoolHolder tried, BoolHolder fatal, BoolHolder refused) {
        other.value = false;
        tried.value = false;
        fatal.value = false;
        PathAccessor job = getJobHandle(serviceName, credentials, refused);
        if (job == null) {
            other.value = !refused.value;
            return false;
        }
        long end = System.currentTimeMillis() + timeout;
        IntHolder availability = new IntHolder();
        while (true) {
            if (!job.readValue(printer, availability)) {
                other.value = true;
                return false;
            }
            if (availability.value == 0) {
                return true;
            }
            if (availability.value < 0) {
                fatal.value = true;
                return false;
            }
            if (System.currentTimeMillis() >= end) {
                tried.value = true;
                return false;
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                tried.value = true;
                return false;
            }
        }
    }

    /**
     * The printer's status code, or -1 when it cannot be read.
     */
    public final int getStatusCode(String serviceName, EventArg credentials, VersionedKey printer) {
        PathAccessor job = getJobHandle(serviceName, credentials, new BoolHolder());
        return job != null ? job.readOrDefault(printer) : -1;
    }

    /**
     * Adds the type codes that the service accepts to ids.
     */
    public final boolean getCapabilityIds(String serviceName, EventArg credentials, Vector ids) {
        PathAccessor job = getJobHandle(serviceName, credentials, new BoolHolder());
        return job != null && job.readCsvInts(ids);
    }
}
