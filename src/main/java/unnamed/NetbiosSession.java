/*
 * Manages one TCP connection that sends request messages and reads their replies. connect closes
 * any previous socket, then open connects and, on port 139, runs the session request handshake
 * before any transact call may use the streams. transact writes a request, optionally mirrored to
 * a listener, then reads the reply from the same stream, so calls must not interleave.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.ListIterator;

public class NetbiosSession
{
    private OutputStream outputStream;
    private CipherState listener;
    private InputStream inputStream ;
    private String host;
    private int port;
    private Socket sock;
 
    /**
     * Tries candidate called names in order, the resolved name first and the fixed server name
     * last, until one is accepted or redirected. Throws NotOpenException when every name is
     * refused.
     */
    private final void negotiateSession() throws IOException {
        ArrayList list = new ArrayList();
        NamedItem name = null;

        NetBiosName[] resolved = NbCacheManager.lookup(host, 32, 4000, 3);
        // When resolution returns null or an empty array, only the fixed server name is tried.
        if ((resolved != null) && (resolved.length > 0)) {
            name = new NamedItem(resolved[0].getNameBytes(), 16, resolved[0].getType());
            list.add(name);
        }
        list.add(NamedItem.SERVER_NAME);        
        NamedItem caller = NamedItem.createSicifsName();

        ListIterator ListIterator = list.listIterator();
        boolean isneg = false;

        while (ListIterator.hasNext()) {
            name = (NamedItem)ListIterator.next();

            TwoPartPayload req = new TwoPartPayload(name, caller);
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            req.writeTo(new DataWriter(bout));
            bout.close();
            outputStream.write(bout.toByteArray());

            ResponseHeader res = new ResponseHeader();
            DataReader in = new DataReader(inputStream);
            res.readFrom(in);

            switch (res.getType()) {
                case -126:
                    // session accepted
                    isneg = true;
                    break;
                case -124:
                    // redirected to another address and port
                    int add0 = in.readByte() & 0xFF;
                    int add1 = in.readByte() & 0xFF;
                    int add2 = in.readByte() & 0xFF;
                    int add3 = in.readByte() & 0xFF;
                    int port = in.readUInt16();
                    // connect closes this socket and opens one to the new address, rewriting host
                    // and port. If the new port is 139, it negotiates again recursively.
                    this.connect(String.format("%d.%d.%d.%d", new Object[] { Integer.valueOf(add0), Integer.valueOf(add1), Integer.valueOf(add2), Integer.valueOf(add3) }), port);
                    isneg = true;
                    break;
                case -125:
                    // refused; log the reason and try the next name
                    int errorCode = in.readByte() & 0xFF;
                    Log.logInfo(ErrorCatalog.getErrorMessage(errorCode));
                    if (ListIterator.hasNext()) {
                        close();
                        openSocket();
                    }
                    break;
                default:
                    // Any other response type aborts at once without trying the remaining names.
                    throw new IOException("Unknown session response");
            }

            if (isneg) {
                break;
            }
        }
        if (!isneg)
            throw new NotOpenException("Failed to negotiate session service");
    }

    private final void writeRequest(SmbMessageWriter smbMessageWriter) throws IOException {
        FileHeader3 smbHeader = smbMessageWriter.getHeader();
        if (listener != null) {
            // The flag is set or cleared on the header before the message is written, so the bytes
            // sent reflect whether a listener received a copy.
            smbHeader.addAttributes(4);
            this.listener.writePacket(smbMessageWriter);
        } else {
            smbHeader.removeAttributes(4);
        }
        smbMessageWriter.write(this.outputStream);
    }

    private void openSocket() throws IOException {
        sock = new Socket();
        InetSocketAddress addr = new InetSocketAddress(host, port);
        sock.connect(addr, 5000);
        // The connect call waits up to 5 seconds, and later reads block for at most 30 seconds
        // before a timeout exception.
        sock.setSoTimeout(30000);
        outputStream = sock.getOutputStream();
        inputStream = sock.getInputStream();
    }

    private final synchronized void open() throws IOException {
        openSocket();

        if (port == 139) {
            negotiateSession();
        }
    }

    public final void connect(String host, int port) throws IOException 
    {
        close();
        this.host = host;
        this.port = port;
        open();
    }

    public void setListener(CipherState listener) {
        this.listener = listener;
    }

    public final void transact(SmbMessageWriter writer, RecordReader recordReader) throws IOException {
        writeRequest(writer);
        readResponse(recordReader);
    }

    /**
     * Each of the three resources is closed separately and failures are only logged, so one
     * failing close doesn't stop the rest. The fields are nulled, so a second call does nothing.
     */
    public final synchronized void close() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
            this.outputStream = null;
        }
        if (this.inputStream != null) {
            try {
                this.inputStream.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
            this.inputStream = null;
        }
        if (sock != null) {
            try {
                sock.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
            this.sock = null;
        }
    }

    final void readResponse(RecordReader recordReader) throws IOException {
        recordReader.read(this.inputStream);
    }
}
