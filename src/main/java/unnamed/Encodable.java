package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface Encodable {

/**
 * Gets the length of this object's encoded value.
 */
int getLength();

/**
 * Writes this object to a buffer.
 */
void writeTo(EncodeBuffer buffer) throws IOException;

/**
 * Writes this object to a stream.
 */
void writeTo(OutputStream output) throws IOException;

int getOffset();

}
