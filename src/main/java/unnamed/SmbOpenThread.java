/*
 * Opens a NetbiosSession to host and port on its own daemon thread. On success it publishes the
 * session in connection and wakes threads waiting on the host object. On failure it keeps the
 * exception in failure.
 */
package unnamed;

import java.io.IOException;

class SmbOpenThread extends Thread {
    NetbiosSession connection;
    IOException failure;
    private final NetbiosSession smbConnection = new NetbiosSession();
    private final String host;
    private final int port;

    SmbOpenThread(String host, int port) {
        super("OpenSMB");
        this.host = host;
        this.port = port;
        setDaemon(true);
    }

    public final void close() {
        this.smbConnection.close();
    }

    @Override
    public void run() {
        try {
            this.smbConnection.connect(this.host, this.port);
            this.connection = this.smbConnection;
            synchronized (this.host) {
                this.host.notifyAll();
            }
        } catch (IOException e) {
            this.failure = e;
        }
    }
}
