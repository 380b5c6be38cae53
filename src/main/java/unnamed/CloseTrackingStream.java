package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class CloseTrackingStream extends BufferedOutputStream {
    final FileStreamConnection owner;
    private boolean open = true;

    public CloseTrackingStream(FileStreamConnection connection, OutputStream stream) {
        super(stream, 8192);
        this.owner = connection;
    }

    @Override
    public void close() throws IOException {
        super.close();
        this.open = false;
    }

    public boolean isOpen() {
        return this.open;
    }
}
