/*
 * A host of the Windows network by its IP address, with the credentials context that reaches it.
 * Its NetBIOS names come from the node status cache (NbCacheManager); canConnect tries the SMB
 * ports of the host.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetHost {

    private final String address;
    private EventArg context;

    public NetHost(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return address;
    }

    public final EventArg getContext() {
        return context;
    }

    public final void setContext(EventArg context) {
        this.context = context;
    }

    /**
     * The host's own name: its file server (type 0x20) name, or null when the host does not answer.
     */
    public final NetBiosName getLocal(long timeout, int attempts) {
        NetBiosName[] names = NbCacheManager.lookup(address, 0x20, timeout, attempts);
        return names != null ? names[0] : null;
    }

    /**
     * The domain or workgroup of the host: its first type 0 name that is not its own name.
     */
    public final NetBiosName getRemote(long timeout, int attempts) {
        NetBiosName local = getLocal(timeout, attempts);
        NetBiosName[] names = NbCacheManager.lookup(address, 0, timeout, attempts);
        if (names != null) {
            for (NetBiosName name : names) {
                if (local == null || name.compareName(local) != 0) {
                    return name;
                }
            }
        }
        return null;
    }

    public final String getServerName(long timeout, int attempts) {
        NetBiosName remote = getRemote(timeout, attempts);
        return remote != null ? remote.getName() : null;
    }

    /**
     * Tries port 445, then 139. False when neither accepts a connection.
     */
    public final boolean canConnect() throws IOException {
        IOException last = null;
        for (int port : new int[] { 445, 139 }) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(address, port), 4000);
                return true;
            } catch (java.net.ConnectException e) {
                // refused: try the next port
            } catch (IOException e) {
                last = e;
            } finally {
                socket.close();
            }
        }
        if (last != null) {
            throw last;
        }
        return false;
    }

    /**
     * Lists the servers (or, with a domain of null, the domains) that this host, a browser of the
     * network, knows, on a thread of its own. Refused credentials are reported through
     * onItemChanged, so that the user can give others.
     */
    public final void enumerateAsync(final String domain, final int level, final DataListener2 listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RemoteEnumerator enumerator = new RemoteEnumerator(address, new NtlmEngine(context));
                try {
                    enumerator.open();
                    enumerator.enumerate(domain, level, listener);
                } catch (Throwable t) {
                    if (t instanceof AccessDeniedException) {
                        listener.onItemChanged(NetHost.this);
                    } else {
                        Logger2.logException(t);
                    }
                } finally {
                    enumerator.close();
                }
            }
        }, "ServerEnum").start();
    }

    @Override
    public String toString() {
        return address;
    }
}
