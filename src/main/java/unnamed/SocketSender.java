package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class SocketSender {
    private final AddressResolver hostResolver;
    private final PathAccessor dataSink;
    private final FlowWindow rateLimiter;

    /**
     * Running total of bytes sent, also passed as the int offset to checkBytes when there is no
     * socket.
     */
    private long bytesSent;
    private final Crc32 hasher = new Crc32();
    private byte[] pending;
    /**
     * Offset into pending. bufferLength is the byte count and bufferPos the number already
     * written.
     */
    private int bufferStart;
    private int bufferLength;
    private int bufferPos;
    private Socket socket;
    private java.io.OutputStream socketOut;

    public SocketSender( AddressResolver resolver, PathAccessor store, String host ) throws IOException {
        this.hostResolver = resolver;
        this.dataSink = store;
        this.rateLimiter = new FlowWindow( this.dataSink );
        this.bytesSent = 0;
        this.pending = null;

        int hostIndex = 0;
        while (true) {
            StringBuffer addrId = new StringBuffer();
            // A failed lookup moves on to the next index.
            if (!hostResolver.getServiceInformation( hostIndex, addrId, new StringBuffer() )) {
                hostIndex += 1;
                continue;
            }
            String address = addrId.toString();
            // Ends the search without a connection. socketOut then stays null and writes go to
            // checkBytes.
            if ((address.compareToIgnoreCase( "0.0.0.0" ) == 0) || (address.length() == 0)) {
                break;
            }
            // The address is parsed as a URL to get its host and port. getPort gives -1 when no
            // port is written.
            URL clientUrl = new URL( "http://" + address );
            int port = clientUrl.getPort();
            // Only the first entry is tried with the caller's host. Every entry is also tried with
            // its own host, unless the first entry's host is the caller's host, already tried.
            if (hostIndex == 0) {
                if (tryConnect( host, port )) {
                    // looping is no good if you have a valid connection you can return
                    break;
                }
            }
            String hostName = clientUrl.getHost();
            if (!(hostIndex == 0 && host.equals( hostName ))) {
                if (tryConnect( hostName, port )) {
                    break;
                }
            }
            hostIndex += 1;
        }
    }

    private boolean tryConnect( String host, int port ) {
        try {
            InetSocketAddress address = new InetSocketAddress( host, port );
            this.socket = new Socket();
            // Waits at most 5000 ms for the connection.
            this.socket.connect( address, 5000 );

            this.socketOut = this.socket.getOutputStream();
            // dataSink writes its bytes to the new stream before any buffer data.
            dataSink.writeBytes( this.socketOut );
            return true;
        }
        catch (IOException ex) {
            Log.logThrowable( ex );
            IoUtils.closeQuietly( this.socket );
            this.socket = null;
            this.socketOut = null;
            return false;
        }
    }

    public int clampToLimit( int amount ) {
        return this.rateLimiter.getChunkSize( amount );
    }

    public boolean writePending() throws IOException {
        int remaining = this.bufferLength - this.bufferPos;
        if (remaining != 0) {
            int toWrite = this.clampToLimit( remaining );
            byte[] chunk;
            // A copy is made unless the whole array is sent from its start in one chunk. In that
            // case pending itself is passed on.
            if ((this.bufferPos != 0) ||
                    (toWrite != remaining) ||
                    (this.bufferStart != 0) ||
                    (this.bufferLength != this.pending.length)
                    ) {
                chunk = new byte[ toWrite ];
                System.arraycopy( this.pending, this.bufferStart + this.bufferPos, chunk, 0, toWrite );
            } else {
                chunk = this.pending;
            }
            if (this.socketOut != null) {
                this.socketOut.write( chunk, 0, chunk.length );
            } else {
                this.dataSink.checkBytes( chunk, (int)this.bytesSent );
            }
            this.hasher.update( chunk );
            // Example: length 10, position 4 and a limit of 3 copy three bytes from bufferStart+4,
            // move the position to 7 and return false.
            this.bytesSent += toWrite;
            this.bufferPos += toWrite;
            this.rateLimiter.onDataReceived( toWrite );

            // On completion pending is dropped, so the next transfer needs a new setBuffer.
            if (toWrite == remaining) {
                this.pending = null;
                return true;
            }
            return false;
        }
        // With nothing left, the method returns true without touching the limiter or the digest.
        return true;
    }

    /**
     * Close errors are only logged. The digest covers every chunk that writePending sent.
     */
    public int closeAndGetHash() {
        if (this.socketOut != null) {
            try {
                this.socketOut.close();
            }
            catch (IOException ex) {
                Log.logThrowable(ex);
            }
        }
        if (this.socket != null) {
            try {
                this.socket.close();
            }
            catch (IOException ex) {
                Log.logThrowable(ex);
            }
        }
        return this.hasher.getValue();
    }

    public void close() {
        if (this.socketOut != null) {
           try {
                this.socketOut.close();
            }
            catch (IOException ex) {
                Log.logThrowable(ex);
            }
        }

        if (this.socket != null) {
            try {
                this.socket.close();
            }
            catch (IOException ex) {
                Log.logThrowable(ex);
            }
        }

    }

    public void setBuffer( byte[] data, int offset, int length ) {
        // The range must fit inside data, or an IllegalArgumentException is thrown and the old
        // buffer stays.
        if ((offset < 0) ||
                (length < 0) ||
                (offset + length > data.length)
                ) {
            throw new IllegalArgumentException("Invalid buffer offset or length");
        }
        this.pending = data;
        this.bufferStart = offset;
        this.bufferLength = length;
        this.bufferPos = 0;
    }

}
