/*
 * A Windows network host (SMB, NetBIOS) that the browse screens locate, query and enumerate,
 * known by its address. The NetBIOS names of the host (its server name and its domain or
 * workgroup) come from a node status query to UDP port 137; enumerate lists the servers that the
 * host knows through an SMB session, and verify checks that the credentials log on. Two locators
 * with the same address are equal.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class FileLocator {
    private static final int NETBIOS_NAME_PORT = 137;
    private static int nextTransaction = 1;

    private final String address;
    private EventArg credentials;
    private List names;

    public FileLocator(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return address;
    }

    public final void setCredentials(EventArg credentials) {
        this.credentials = credentials;
    }

    /**
     * The credentials returned by the credentials dialog.
     */
    public final void setState(EventArg state) {
        this.credentials = state;
    }

    public final EventArg getCredentials() {
        return credentials;
    }

    public final EventArg getSession() {
        return credentials;
    }

    public final EventArg getDomainCredentials() {
        return credentials;
    }

    /**
     * Logs on to the host with the credentials; false when the server refuses them.
     */
    public final boolean verify() throws IOException {
        SmbConnection connection = new SmbConnection(new NtlmEngine(credentials));
        connection.open(address);
        try {
            connection.connect();
            return true;
        } catch (ErrorCodeException e) {
            return false;
        } finally {
            connection.disconnect();
            connection.close();
        }
    }

    /**
     * Passes the servers of the given domain (types as in NetServerEnum2) to the consumer. When the
     * host refuses the session, the consumer gets this locator, so that it can ask for credentials.
     */
    public final void enumerate(String domain, int serverTypes, ItemConsumer consumer) throws IOException {
        EnumerationClient client = new EnumerationClient(address, new NtlmEngine(credentials));
        client.open();
        try {
            client.enumerate(domain, serverTypes, consumer);
        } catch (Exception e) {
            // enumerate throws its checked exceptions undeclared; a refused session asks for
            // credentials, anything else goes on to the caller.
            if (!(e instanceof ErrorCodeException)) {
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw (RuntimeException) e;
            }
            Log.logThrowable(e);
            consumer.accept(this);
        } finally {
            client.close();
        }
    }

    /**
     * enumerate on a thread of its own; a failure other than refused credentials is logged.
     */
    public final void request(final String domain, final int serverTypes, final ItemConsumer consumer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    enumerate(domain, serverTypes, consumer);
                } catch (Exception e) {
                    Log.logThrowable(e);
                }
            }
        }, "ServerEnum").start();
    }

    /** The host's server name (suffix 0x20). */
    public final NamedItem query(long timeout, int retries) {
        return findName(timeout, retries, 0x20, false);
    }

    public final NamedItem getServer(long timeout, int retries) {
        return findName(timeout, retries, 0x20, false);
    }

    public final NamedItem findDocument(long timeout, int retries) {
        return findName(timeout, retries, 0x20, false);
    }

    /** The host's domain or workgroup (group name, suffix 0x00). */
    public final NamedItem getDomain(long timeout, int retries) {
        return findName(timeout, retries, 0x00, true);
    }

    /**
     * The host's DNS name, or null when the address has none.
     */
    public final String findName(long timeout, int retries) {
        try {
            InetAddress host = InetAddress.getByName(address);
            String name = host.getCanonicalHostName();
            return name.equals(host.getHostAddress()) ? null : name;
        } catch (IOException e) {
            return null;
        }
    }

    private NamedItem findName(long timeout, int retries, int suffix, boolean group) {
        List list = getNames(timeout, retries);
        for (int i = 0; list != null && i < list.size(); ++i) {
            Object[] entry = (Object[]) list.get(i);
            if (((Integer) entry[1]).intValue() == suffix && ((Boolean) entry[2]).booleanValue() == group) {
                return new NamedItem((String) entry[0], suffix);
            }
        }
        return null;
    }

    /**
     * The names of the node status answer, each as {name, suffix, group}; null when the host
     * does not answer.
     */
    private synchronized List getNames(long timeout, int retries) {
        if (names != null) {
            return names;
        }
        byte[] request = new byte[50];
        int id;
        synchronized (FileLocator.class) {
            id = nextTransaction++ & 0xFFFF;
        }
        request[0] = (byte) (id >> 8);
        request[1] = (byte) id;
        request[5] = 1;
        // The name "*" padded with zeros, in the first-level encoding: 32 letters A to P.
        request[12] = 32;
        for (int i = 0; i < 16; ++i) {
            int c = (i == 0) ? '*' : 0;
            request[13 + 2 * i] = (byte) ('A' + (c >> 4));
            request[14 + 2 * i] = (byte) ('A' + (c & 0xF));
        }
        request[47] = 0x21;
        request[49] = 1;
        DatagramSocket socket = null;
        try {
            InetAddress host = InetAddress.getByName(address);
            socket = new DatagramSocket();
            socket.setSoTimeout((int) timeout);
            byte[] buffer = new byte[1024];
            for (int attempt = 0; attempt < retries; ++attempt) {
                socket.send(new DatagramPacket(request, request.length, host, NETBIOS_NAME_PORT));
                DatagramPacket answer = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(answer);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                if ((buffer[0] & 0xFF) == (id >> 8) && (buffer[1] & 0xFF) == (id & 0xFF)) {
                    names = parseNames(buffer, answer.getLength());
                    return names;
                }
            }
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return null;
    }

    private static List parseNames(byte[] data, int length) {
        List result = new ArrayList();
        int pos = 12;
        // The question name: labels up to a zero byte, or a two-byte pointer.
        while (pos < length && data[pos] != 0) {
            if ((data[pos] & 0xC0) == 0xC0) {
                pos++;
                break;
            }
            pos += (data[pos] & 0xFF) + 1;
        }
        pos += 1 + 10;
        if (pos >= length) {
            return result;
        }
        int count = data[pos++] & 0xFF;
        for (int i = 0; i < count && pos + 18 <= length; ++i, pos += 18) {
            String name = new String(data, pos, 15).trim();
            int suffix = data[pos + 15] & 0xFF;
            boolean group = (data[pos + 16] & 0x80) != 0;
            result.add(new Object[] {name, Integer.valueOf(suffix), Boolean.valueOf(group)});
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FileLocator && ((FileLocator) other).address.equals(address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }
}
