package unnamed;

import java.io.InputStream;

/**
 * Reads packets from the session's input stream and passes each one to its handler.
 */
public class StreamReader implements Runnable {

    final PrintSession connection;

    StreamReader(PrintSession connection) {
        this.connection = connection;
    }

    /**
     * The reader thread.
     */
    @Override
    public final void run() {

        PrintSession conn = this.connection;
        conn.readerThread = Thread.currentThread();
        Throwable ioError = null;
        TypedMessageException endError = null;
        MessageWorker handler = null;

        try {
            PacketInput packet;
            int msgID;

            while (true) {
                try {
                    InputStream server = conn.in;
                    if (server == null) {
                        break;
                    }

                    // The first tag byte is read and dropped; only the second is tested, and
                    // anything but 16 is skipped without reading a body.
                    AsnTag tag = new AsnTag(server);
                    tag.getTag();
                    byte t = tag.getTag();

                    if (t != 16) {
                        continue;
                    }

                    LengthReader lr = new LengthReader(server);
                    // Each packet is read with the session's packetLimit and the length just
                    // decoded, so the stream stays aligned on the next tag.
                    packet = new PacketInput(conn.packetLimit, server, lr.getLength());
                    msgID = packet.getMessageId();

                    try {
                        handler = conn.handlers.handlerFor(msgID);
                        handler.handleMessage(packet);
                    } catch (NoSuchFieldException e) {
                        if (msgID == 0) {
                            conn.dispatch(packet);

                            if (conn.shutdownRequested) {
                                endError = new TypedMessageException("SERVER_SHUTDOWN_REQ", new Object[] {
                                    conn.host, Integer.valueOf(conn.port)
                                }, 91, null, null);
                                return;
                            }
                        }
                    }

                    // Reading stops once the session state equals the id just handled, or is -98.
                    if (conn.state == msgID || conn.state == -98) {
                        return;
                    }

                } catch (Throwable th) {
                    ioError = th;

                    if (conn.state != -98 && conn.running) {
                        endError = new TypedMessageException("CONNECTION_WAIT", new Object[] {
                            conn.host, Integer.valueOf(conn.port)
                        }, 91, th, handler);
                    } else {
                        endError = null;
                    }
                    // Both streams are cleared so the next pass and other users see the connection
                    // as gone.
                    conn.in = null;
                    conn.out = null;
                    break;
                }

            } /* while(true) */

        } finally {

            // A running session with no error is only marked -99; every other exit aborts it with
            // the recorded error, which may be null.
            if (conn.running && endError == null) {
                conn.state = -99;

            } else {
                conn.abort("reader: thread stopping", 0, endError);
            }
        }

        // Runs after the finally block; the early returns inside the loop skip these lines.
        conn.readerError = ioError;
        conn.lastReaderThread = conn.readerThread;
        conn.readerThread = null;
    }
}
