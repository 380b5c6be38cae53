/*
 * Base of the values that are read from a DataReader and written to a stream: their length,
 * element count, a duplicate and their order.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class BaseValue implements SortableItem, Comparable, java.io.Serializable {

    private static final long serialVersionUID = 1L;

    public abstract int length();

    public abstract Object duplicate();

    public abstract void readFrom(DataReader reader) throws IOException;

    public abstract void writeTo(OutputStream outputStream) throws IOException;

    public abstract int count();

    public abstract int compareTo(Object obj);

    public abstract int toInt();
}
