/*
 * Streams print data to a ConnectionBase printer through an 8096-byte buffer while enforcing a job
 * and page order with an integer state. writeAttribute (or writeNamedAttribute and writeString,
 * which delegate to it) opens a job, writeElement opens each page, beginWrite closes it, and
 * endWrite finishes the job; bytes are accepted only while a job is open. Each buffer flush writes
 * to the printer and reads a response, which goes to the optional JobListener along with job and
 * page events.
 */
package unnamed;

import java.io.IOException;
import java.util.Date;

public class PrintJobOutputStream implements ByteSink {

    /**
     * The checks compare states with < and >, so this numeric order matters: 1 and 2 mean no job
     * is open, 3 a job without an open page, 4 a page in progress.
     */
    private static final int ENDED = 1;
    private static final int ENDED_PAGE = 4;
    private static final int ENDED_JOB = 2;
    private static final int STARTED_JOB = 3;

    private int state;
    private int pageCount;
    private final PrinterConnection2 printSession;
    private ConnectionBase printer;

    private final byte[] buffer; // print data buffer
    private int bufferPos; // position in buffer
    private JobListener listener;

    /**
     * Create a print connection for a particular printer
     *
     * @param session  The print session to work with
     * @param listener Optional listener for job and page events
     */

    PrintJobOutputStream(final PrinterConnection2 session, final StateListener2 listener, final ConnectionBase printer ) {
        super();
        this.buffer = new byte[8096];
        this.state = ENDED_JOB; // No job open
        this.printSession = session;
        printSession.timestamp = new Date();
        this.printer = printer;

        if (listener != null) {
            if (this.listener == null) {
                this.listener = new JobListener();
            }
            this.listener.addListener(listener);
        }

        // The session stays paused for the stream's life; close and endDocument are where it is
        // unpaused.
        session.setPaused(true);
        this.printer.open();
    }

    /**
     * Sends the buffered bytes, then reads one printer response and passes it to the listener when
     * there is one; any failure is logged and rethrown as IOException.
     */
    private final void flushBuffer() throws IOException {
        try {
            printer.writeBytes(buffer, 0, bufferPos);
            if (listener != null) {
                listener.write(printer.readResponse());
            } else {
                printer.readResponse();
            }
        } catch (Exception e) {
            Logger2.logException(e);
            throw new IOException(e);
        } finally {
            // Reset even on failure, so bytes from a failed send are dropped rather than resent.
            bufferPos = 0;
        }
    }

    @Override
    public final void moveTo(int x, int y) {
        printer.moveTo(x,y);
    }

    /**
     * Closes the current page: needs state 4 from writeElement, flushes buffered bytes before
     * printer.endPage so they land on this page, then returns to 3 so another page can start.
     */
    @Override
    public final void beginWrite() throws IOException {
        if (this.state != ENDED_PAGE) {
            throw new IOException("Calling end page - bad state");
        }
        flushBuffer();
        printer.endPage();
        if (listener != null) {
            listener.pageEnded();
        }
        this.state = STARTED_JOB;
    }

    @Override
    public final void writeAttribute(String name, String value, CacheEntry3 payload) throws IOException {
        // Only states 1 and 2 may start a job, so a second call without endWrite throws.
        if (this.state > ENDED_JOB) {
            throw new IOException("Calling start job - no job open");
        }
        // The session counter and page count change before startJob and stay changed if it fails;
        // the state moves to 3 only after startJob returns.
        printSession.number++;
        pageCount = 0;
        try {
            if (listener != null) {
                listener.jobStarted();
            }
            printer.startJob(name, value, payload);
        } catch (Exception e) {
            throw new IOException(e);
        }
        this.state = STARTED_JOB;
    }

    @Override
    public final void writeNamedAttribute(String name, CacheEntry3 payload) throws IOException {
        writeAttribute(name, null, payload);
    }

    @Override
    public final void writeElement(PageLayout3 layout) throws IOException {
        if (this.state != STARTED_JOB) {
            throw new IOException("Calling start page - bad state");
        }
        printer.beginPage();
        // Pages are numbered from 1 within a job because writeAttribute reset pageCount to 0.
        pageCount++;
        if (listener != null) {
            listener.pageStarted(pageCount);
        }
        this.state = ENDED_PAGE;
    }

    @Override
    public final void endWrite() throws IOException {
        // Allowed with or without an open page (state 3 or 4); flush sends the remaining bytes and
        // the printer's own output before endJob.
        if (this.state <= ENDED_JOB) {
            throw new IOException("Calling end job - no job open");
        }
        flush();
        printer.endJob();
        if (listener != null) {
            listener.jobEnded();
        }
        this.state = ENDED_JOB;
    }

    @Override
    public void writeByte(byte datum) throws IOException {
        // Once close has set printer to null, bytes are silently dropped; a full buffer is flushed
        // before storing, so the index stays in range.
        if (printer != null) {
            if (this.state < STARTED_JOB) {
                throw new IOException("Calling write - but not in a print job");
            }
            if ((buffer.length - bufferPos) == 0) {
                flushBuffer();
            }
            buffer[bufferPos++] = datum;
        }
    }

    @Override
    public final void close() {
        try {
            if (printer != null) {
                // Runs once per stream: leftover bytes are written without reading a response,
                // closeJob follows, and the finally block notifies the listener and unpauses the
                // session even when writing fails.
                synchronized (printer) {
                    if (this.state != ENDED)
                    {
                        try {
                            printSession.timestamp = new Date();
                            if (bufferPos != 0) {
                                try {
                                    printer.writeBytes(buffer, 0, bufferPos);
                                } catch (Exception e) {
                                    throw new IOException(e);
                                }

                                bufferPos = 0;
                            }

                            printer.closeJob();
                        } catch (IOException io) {
                            throw io;
                        } finally {
                            if (listener != null) {
                                listener.closed();
                            }
                            printSession.setPaused(false);
                        }
                        // With printer null, later writes are ignored and a second close skips
                        // this block.
                        printer = null;
                    }
                }
            }
            printSession.setPaused(false);
            this.state = ENDED;
        } catch (Throwable t) {
            // Rethrows the checked IOException unchanged although close declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void endDocument() {
        if (printer != null) {
            try {
                printer.abort();
            } catch (Exception e) {
                Logger2.logException(e);
            }
            if (listener != null) {
                listener.aborted();
                // The job has been told that it ended: the end and close that follow report
                // nothing more.
                listener = null;
            }
        }
        printSession.setPaused(false);
        // Back to 2, so a new job can be started on the same stream.
        this.state = ENDED_JOB;
    }

    @Override
    public final void flush() throws IOException {
        if (this.state < STARTED_JOB) {
            throw new IOException("Calling flush - but not in a print job");
        }
        // Pushes the buffer, reading its response, before asking the printer to flush its own
        // output.
        flushBuffer();

        printer.flushOutput();
    }


    @Override
    public final void writeString(String s) throws IOException {
        writeAttribute(s, null, null);
    }


    /**
     * Write a byte array to the output
     *
     * @param data Bytes to write
     * @throws IOException
     */

    @Override
    public final void write(byte[] data) {
        write(data, data.length);
    }


    /**
     * Write a given number of data bytes to the output
     *
     * @param data    The data
     * @param dataLen The number of bytes present in the data array
     * @throws IOException
     */

    @Override
    public final void write(byte[] data, int dataLen) {
        try {
            if (printer != null) {
                if (this.state < STARTED_JOB) {
                    throw new IOException("Calling write - but not in a print job");
                }
                // Copies as much as fits and flushes whenever the buffer is full: with bufferPos
                // 8000 and dataLen 200, 96 bytes fill the buffer, the flush resets it, and the
                // other 104 start at 0.
                int written = 0;
                while (written < dataLen) {
                    int remaining = buffer.length - bufferPos;
                    if (remaining > 0) {
                        int length = Math.min(remaining, dataLen - written);
                        System.arraycopy(data, written, buffer, bufferPos, length);
                        bufferPos += length;
                        written += length;
                    } else {
                        flushBuffer();
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original checked exception propagates as
        // is; the RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
