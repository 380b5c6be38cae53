/*
 * Serializer contract with one write overload per part type. The overload is picked at compile
 * time from the value's static type, and each one writes that value to the given stream, reporting
 * failures as IOException. Because it extends Serializable, implementations are Serializable too.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Writes the individual part types to an output stream.
 */

public interface PartSerializer extends Serializable {
    void write(final OctetString value, final OutputStream out) throws IOException;
    void write(final ContainerElement8 value, final OutputStream out) throws IOException;
    void write(BooleanValue value, OutputStream out) throws IOException;
    void write(final NullPdfObject value, final OutputStream out) throws IOException;
    void write(NumericIdentifier value, OutputStream out) throws IOException;
    void write(WrappedStreamPart value, OutputStream out) throws IOException;
    void write(BaseSequenceType value, OutputStream out) throws IOException;
}
