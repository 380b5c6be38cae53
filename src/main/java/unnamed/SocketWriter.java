/*
 * The output side of a connected socket as a stream; closing it closes the socket.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

class SocketWriter extends OutputStream {
    private final Socket socket;
    private final OutputStream out;

    SocketWriter(Socket socket) throws IOException {
        this.socket = socket;
        this.out = socket.getOutputStream();
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        try {
            out.flush();
        } finally {
            socket.close();
        }
    }
}
