/*
 * A buffered input stream with an 8192-byte buffer that records whether it has been closed and
 * keeps a reference to its owning connection.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class TrackedInputStream extends BufferedInputStream {
    final FileStreamConnection owner;
    private boolean open;

    public TrackedInputStream( final FileStreamConnection streamConnection,final InputStream in ) {
        super( in, 8192 );
        this.open = true;
        owner = streamConnection;
    }

    @Override
    public void close() throws IOException{
        super.close();
        // The flag is cleared only after super.close returns, so if close throws, isOpen still
        // reports true.
        open = false;
    }
    

    public boolean isOpen() {
        return open;
    }
}// end class
