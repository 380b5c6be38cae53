/*
 * Plain holder bundling a stream, its length, payload and offset with the PngImageReader that owns it.
 */
package unnamed;

import java.io.InputStream;

class CachedStream {

	InputStream stream;
	int len;
	ByteText payload;
	int offset;
	
	CachedStream(PngImageReader container, int len, ByteText payload, ByteBlockInputStream source, int offset) {
		super();
		this.container = container;
		this.stream = null;
		this.len = len;
		this.payload = payload;
		this.stream = source;
		this.offset = offset;
	}

    final PngImageReader container;

}
