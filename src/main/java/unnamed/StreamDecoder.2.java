package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public interface StreamDecoder extends Serializable
{
    Object read(InputStream input, int length) throws IOException;

    Atom readAtom(InputStream input, int[] lengths) throws IOException;

    Object readValue(InputStream input, int length) throws IOException;

    Object readItem(InputStream input, int length) throws IOException;
}
