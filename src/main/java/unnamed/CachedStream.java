/*
 * Plain holder bundling a stream, its length, payload and offset with the PngReader that owns it.
 */
package unnamed;

import java.io.InputStream;

class CachedStream {

	InputStream stream;
	int len;
	ByteText payload;
	int offset;
	
	CachedStream(PngReader container, int len, ByteText payload, ChunkDataSource source, int offset) {
		super();
		this.container = container;
		this.stream = null;
		this.len = len;
		this.payload = payload;
		this.stream = source;
		this.offset = offset;
	}

    final PngReader container;

}
