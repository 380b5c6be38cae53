/*
 * An input stream base that gets its data from a subclass's openStream; open resets the position
 * and opens a fresh stream, close releases it, and reopen does both.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public abstract class UriStreamSource extends BaseInputStream {
    protected ContentResolver resolver;
    protected Uri uri;

    public UriStreamSource(ContentResolver r, Uri u)
    {
        resolver = r;
        uri = u;
        // openStream runs inside this constructor, so fields a subclass sets in its own
        // constructor are not yet assigned on this first call.
        stream = openStream();
    }

    @Override
    protected void reopen()
    {
        try{
            close();
        }catch(IOException e){
            e.printStackTrace();
        }
        open();
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            try {
                stream.close();
            } finally {
                // The stream is cleared in finally, so isStreamOpen reports false even when close
                // threw.
                stream = null;
            }
        }
    }

    public boolean isStreamOpen() {
        return stream!=null?true:false;
    }

    abstract protected InputStream openStream();

    @Override
    public void open() {
        position=0;
        stream=openStream();
    }
}
