/*
 * Owns one TCP connection to an SMB server and moves whole messages over it: sendAndRead writes a
 * request and then reads the reply into the given reader. connect closes any earlier socket before
 * opening a new one. On port 139 the NetBIOS session service is negotiated before any message is
 * sent. When a CipherState is set, each outgoing packet is first passed to it and flagged in its
 * header.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

public class SmbSession {

    private String host;
    private int port;
    private Socket sock;
    private InputStream input;
    private OutputStream output;
    private CipherState listener;

    private final void negotiateSession() throws IOException {
        ArrayList targets = new ArrayList();
        // Names registered for the host come first, if the lookup finds any, and the generic
        // server name is always tried after them.
        NetBiosName[] ours = NbCacheManager.lookup(this.host, 32, 4000L, 3);
        if (ours != null && ours.length > 0) {
            targets.add(ours[0]);
        }
        targets.add(NetBiosName.SMB_SERVER);
        NetBiosName local = NetBiosName.forLocalMachine();
        Iterator it = targets.iterator();
        boolean ok = false;
        while (it.hasNext()) {
            ConcatenatedByteBlock req = new ConcatenatedByteBlock((NetBiosName) it.next(), local);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            req.writeTo(new DataWriter(buf));
            buf.close();
            byte[] data = buf.toByteArray();
            this.output.write(data);
            ResponseHeader sh = new ResponseHeader();
            DataReader rd = new DataReader(this.input);
            sh.readFrom(rd);
            // A reply of -126 accepts and stops the loop. A reply of -125 logs the server's error
            // byte and moves on to the next name. Any type other than the three handled ones ends
            // negotiation with an IOException.
            switch (sh.getType()) {
                case -126:
                    ok = true;
                    break;
                case -125:
                    Logger2.logMessage(ErrorCatalog.getErrorMessage(rd.readByte() & 255));
                    break;
                case -124:
                    // The server names another address and port to connect to
                    this.connect(String.format("%d.%d.%d.%d", new Object[]{(rd.readByte() & 255), (rd.readByte() & 255), (rd.readByte() & 255), (rd.readByte() & 255)}), rd.readUInt16());
                    ok = true;
                    break;
                default:
                    throw new IOException("Unknown session response");
            }
            if (ok) {
                break;
            }
        }
        // Every name was refused.
        if (!ok) {
            throw new ReadException("Failed to negotiate session service");
        }
    }

    private final void writePacket(SmbMessageWriter pending) throws IOException {
        FileHeader3 sh = pending.getHeader();
        // Attribute 4 is set only when a listener handles the packet and cleared otherwise, so a
        // reused header never carries a stale flag.
        if (this.listener != null) {
            sh.addAttributes(4);
            this.listener.writePacket(pending);
        } else {
            sh.removeAttributes(4);
        }
        pending.write(this.output);
    }

    private final synchronized void open() throws IOException {
        this.sock = new Socket();
        InetSocketAddress addr = new InetSocketAddress(this.host, this.port);
        // Both the connect timeout and the read timeout come from Config.
        this.sock.connect(addr, Config.smallLimit);
        this.sock.setSoTimeout(Config.maxStringLength);
        this.output = this.sock.getOutputStream();
        this.input = this.sock.getInputStream();
        if (this.port == 139) {
            this.negotiateSession();
        }
    }

    public final void connect(String host, int port) throws IOException {
        // Closing first lets connect serve both a first connection and a redirect.
        this.close();
        this.host = host;
        this.port = port;
        this.open();
    }

    public void setListener(CipherState monitor) {
        this.listener = monitor;
    }

    public final void sendAndRead(SmbMessageWriter input, RecordFileReader output) throws IOException {
        this.writePacket(input);
        this.readResponse(output);
    }

    public final synchronized void close() {
        // Each resource is closed on its own and failures are only logged, so one failing close
        // does not leave the others open. Nulling the fields makes a second close do nothing.
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
            this.output = null;
        }
        if (this.input != null) {
            try {
                this.input.close();
            } catch (IOException e2) {
                Logger2.logException(e2);
            }
            this.input = null;
        }
        if (this.sock != null) {
            try {
                this.sock.close();
            } catch (IOException e3) {
                Logger2.logException(e3);
            }
            this.sock = null;
        }
    }

    final void readResponse(RecordFileReader output) throws IOException {
        output.read(this.input);
    }
}
