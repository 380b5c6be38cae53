/*
 * Presents consecutive IDAT chunks of a PNG as one byte stream. Whenever the current chunk's
 * stream runs dry, it pulls the next chunk from the shared PngImageReader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

class PngIdatStream extends InputStream {
    final PngImageReader owner;
    /** Our PngImageReader */
    PngImageReader reader;
    
    PngIdatStream(PngImageReader owner, PngImageReader r) {
        super();
        this.owner = owner;
        this.reader = r;
    }

    @Override
    public int read() throws IOException {
        int c = -1;
        if (reader.firstDataChunk == null)
            throw new IOException("no current PNG IDAT chunk available.");

        c = reader.firstDataChunk.stream.read();
        // Loops because a newly read IDAT chunk may be empty. Returns -1 at a non-IDAT chunk or
        // when no chunks remain; once the chunk is null, the next call throws.
        while (c == -1) {
            reader.firstDataChunk = reader.readChunk();
            if (reader.firstDataChunk != null) {
                if (reader.firstDataChunk.payload.toString().compareTo("IDAT") != 0)
                    break;
                
                //load stream
                c = reader.firstDataChunk.stream.read();
            } else 
                break;
        }
        
        return c;
    } 
}
