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
		// If close throws, the exception is printed and open is skipped, leaving the old stream in
		// place.
		try {
			close();
			open();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void close() throws IOException {
		// stream is not set to null, so isOpen still returns true after close.
		stream.close();		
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
