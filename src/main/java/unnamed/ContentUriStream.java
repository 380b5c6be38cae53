/*
 * Reusable input stream over a content URI. Subclasses supply openStream; the constructor opens at
 * once, and open resets pos to 0 before opening again.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public abstract class ContentUriStream extends ReusableStreamBase {
	
	protected ContentResolver resolver;
	protected Uri uri;
	
	public ContentUriStream(ContentResolver resolver, Uri uri) {
		this.resolver = resolver;
		this.uri = uri;
		// openStream runs during this constructor, before any subclass field initialisers, so it
		// may rely only on resolver and uri.
		stream = openStream();
	}

	@Override
	protected void reopen() {
		// If close throws, the exception is printed and the stream is still opened again.
		try {
			close();
		} catch (IOException e) {
			e.printStackTrace();
		}		
		open();
	}

	@Override
	public void close() throws IOException {
		// stream is set to null, so isOpen returns false after close.
		if (stream == null) {
			return;
		}
		try {
			stream.close();
		} finally {
			stream = null;
		}
	}

	public boolean isOpen() {
		return stream != null;
	}

	protected abstract InputStream openStream();
	
	@Override
	public void open() {
		position = 0;
		stream = openStream();		
	}

}
