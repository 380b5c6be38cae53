/*
 * The stream that print data goes to on a printer port: a raw TCP connection to a host and port
 * (such as 9100), or, for the file port, the file that the port names.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

class PortOutputStream extends FilterOutputStream {
    private final Socket socket;

    PortOutputStream(String fileName) throws IOException {
        super(new FileOutputStream(fileName));
        this.socket = null;
    }

    PortOutputStream(String host, int port) throws IOException {
        this(connect(host, port));
    }

    private PortOutputStream(Socket socket) throws IOException {
        super(socket.getOutputStream());
        this.socket = socket;
    }

    private static Socket connect(String host, int port) throws IOException {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), 30000);
        } catch (IOException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
