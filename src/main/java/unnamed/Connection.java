/*
 * Abstract base for a connection to a host and port. Subclasses supply connect, send, open, close
 * and the closed check, and the stored handler is available to them.
 */
package unnamed;

import java.io.IOException;

public abstract class Connection {

    protected final String host;
    protected final int port;
    protected PrinterIdListener handler;

    Connection(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public abstract void connect() throws IOException;

    public abstract void send(String key, int value, byte[] data);

    public void setHandler(PrinterIdListener handler) {
        this.handler = handler;
    }

    public abstract void close();

    public abstract boolean isClosed();

    public abstract void open();

}
