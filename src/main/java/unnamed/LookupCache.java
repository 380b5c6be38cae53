/*
 * Print server client for one device: on top of PrintServerClient's named actions it opens a
 * request for a service (CreateRequest, then CheckCredentials with the given credentials), hands
 * the request on as a DocumentHandle, and answers the job's questions about the service list, the
 * printer's availability, its status code and its supported types.
 */
package unnamed;

import java.util.Vector;

public class LookupCache extends PrintServerClient {

    public LookupCache(ItemChange connection) {
        super(connection);
    }

    /**
     * Fills hostName and serviceNames from the server and returns the host name buffer; it stays
     * empty when the call fails.
     */
    public final StringBuffer decodeValue(StringBuffer hostName, StringBuffer serviceNames) {
        if (!getHostName2(hostName, null, serviceNames)) {
            hostName.setLength(0);
        }
        return hostName;
    }

    /**
     * Splits a comma separated list into its non-empty, trimmed names.
     */
    public final Vector splitList(StringBuffer list) {
        Vector names = new Vector();
        if (list != null) {
            String[] parts = list.toString().split(",");
            for (int i = 0; i < parts.length; i++) {
                String name = parts[i].trim();
                if (name.length() > 0) {
                    names.add(name);
                }
            }
        }
        return names;
    }

    /**
     * True when the server lists the given service.
     */
    public final boolean contains(String serviceName) {
        StringBuffer hostName = new StringBuffer();
        StringBuffer services = new StringBuffer();
        if (serviceName == null || !getHostName2(hostName, null, services)) {
            return false;
        }
        Vector names = splitList(services);
        for (int i = 0; i < names.size(); i++) {
            if (serviceName.equalsIgnoreCase((String) names.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a request on the service and checks the credentials on it. Returns null when the
     * request cannot be made; aborted is set when the server refuses the credentials.
     */
    public final DocumentHandle lookup(String serviceName, EventArg credentials, BooleanHolder aborted) {
        StringBuffer session = new StringBuffer();
        StringBuffer guid = new StringBuffer();
        if (aborted != null) {
            aborted.value = false;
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
        BooleanHolder ok = new BooleanHolder();
        if (!checkCredentials(guid.toString(), user, password, ok) || !ok.value) {
            if (aborted != null) {
                aborted.value = true;
            }
            return null;
        }
        return new DocumentHandle(this, guid.toString());
    }

    /**
     * Asks until the printer reports itself available (availability 0) or timeout milliseconds
     * have passed. fatal: the printer is unknown to the server; aborted: the credentials were
     * refused; tried: the printer stayed unavailable; other: the server did not answer.
     */
    public final boolean resolveLoop(String serviceName, EventArg credentials, PersistedKey printer, int timeout,
            BooleanHolder other, BooleanHolder tried, BooleanHolder fatal, BooleanHolder aborted) {
        other.value = false;
        tried.value = false;
        fatal.value = false;
        DocumentHandle job = lookup(serviceName, credentials, aborted);
        if (job == null) {
            other.value = !aborted.value;
            return false;
        }
        long end = System.currentTimeMillis() + timeout;
        IntHolder availability = new IntHolder();
        while (true) {
            if (!job.queryInt(printer, availability)) {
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
    public final int lookupCode(String serviceName, EventArg credentials, PersistedKey printer) {
        DocumentHandle job = lookup(serviceName, credentials, new BooleanHolder());
        return job != null ? job.queryCount(printer) : -1;
    }

    /**
     * Adds the type indexes that the service accepts to encodings.
     */
    public final boolean matchesAny(String serviceName, EventArg credentials, Vector encodings) {
        DocumentHandle job = lookup(serviceName, credentials, new BooleanHolder());
        return job != null && job.readTokens(encodings);
    }
}
