/*
 * Reads tag-and-length framed messages from conn.in on its own thread and routes each by message
 * id, either to its pending operation or, for an unmatched id 0, to handleUnsolicited. On leaving
 * the loop, the finally block sets lastResultCode to -99 for a ready connection with no end error,
 * and otherwise calls disconnect.
 */
package unnamed;

import java.io.InputStream;

/**
 * Reads packets from the session's input stream and passes each one to its handler.
 */
public class StreamReader implements Runnable {

    final PrinterSearchOwner connection;

    StreamReader(PrinterSearchOwner connection) {
        this.connection = connection;
    }

    /**
     * The reader thread.
     */
    @Override
    public final void run() {

        PrinterSearchOwner conn = this.connection;
        conn.readerThread = Thread.currentThread();
        Throwable ioError = null;
        TypedMessageException endError = null;
        MessageSession handler = null;

        try {
            IdentifierSource packet;
            int msgID;

            while (true) {
                try {
                    InputStream server = conn.in;
                    if (server == null) {
                        break;
                    }

                    AsnTag tag = new AsnTag(server);
                    // Only the second getTag result is checked; other tags loop back to read
                    // again.
                    tag.getTag();
                    int t = tag.getTag();

                    if (t != 16) {
                        continue;
                    }

                    BerLength lr = new BerLength(server);
                    packet = new IdentifierSource(conn.messageQueue, server, lr.getLength());
                    msgID = packet.getMessageId();

                    try {
                        // Unmatched ids raise NoSuchFieldException; only id 0 is acted on, and
                        // other unmatched messages are dropped.
                        handler = conn.pendingOperations.findById(msgID);
                        handler.append(packet);
                    } catch (NoSuchFieldException e) {
                        if (msgID == 0) {
                            conn.handleUnsolicited(packet);

                            if (conn.serverShuttingDown) {
                                endError = new TypedMessageException("SERVER_SHUTDOWN_REQ", new Object[] {
                                    conn.host, Integer.valueOf(conn.port)
                                }, 91, null, null);
                                // Returning, here or at the check below, runs finally but skips
                                // the last three statements, leaving pendingError, writerThread
                                // and readerThread unchanged.
                                return;
                            }
                        }
                    }

                    if (conn.lastResultCode == msgID || conn.lastResultCode == -98) {
                        return;
                    }

                } catch (Throwable th) {
                    ioError = th;

                    // handler may belong to an earlier message; with code -98 or a connection that
                    // is not ready, disconnect gets a null error.
                    if (conn.lastResultCode != -98 && conn.ready) {
                        endError = new TypedMessageException("CONNECTION_WAIT", new Object[] {
                            conn.host, Integer.valueOf(conn.port)
                        }, 91, th, handler);
                    } else {
                        endError = null;
                    }
                    conn.in = null;
                    conn.out = null;
                    break;
                }

            } /* while(true) */

        } finally {

            if (conn.ready && endError == null) {
                conn.lastResultCode = -99;

            } else {
                conn.disconnect("reader: thread stopping", 0, endError);
            }
        }

        conn.pendingError = ioError;
        // Reached only after a break; the reader thread is handed over as writerThread.
        conn.writerThread = conn.readerThread;
        conn.readerThread = null;
    }
}
