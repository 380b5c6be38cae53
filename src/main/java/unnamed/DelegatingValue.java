/*
 * Wraps another BaseValue and forwards length, count, writing, comparison, equality, hashing and
 * toString to it. Reading and integer conversion throw UnsupportedOperationException instead.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class DelegatingValue
    extends BaseValue
{

    private static Map cache = null;

    private BaseValue delegate;

    /**
     * Leaves delegate null, so any forwarding call on such an instance throws
     * NullPointerException.
     */
    public DelegatingValue() {
    }

    public DelegatingValue(BaseValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public Object duplicate() {
        // The copy shares the same delegate object rather than a copy of it.
        return (new DelegatingValue(this.delegate));
    }

    public SortableItem getDelegate() {
        return delegate;
    }

    @Override
    public void readFrom(DataReader reader) {
        throw (new UnsupportedOperationException());
    }

    @Override
    public void writeTo(OutputStream outputStream)
        throws IOException
    {
        delegate.writeTo(outputStream);
    }

    @Override
    public int count() {
        return delegate.count();
    }

    @Override
    public int compareTo(Object obj) {
        return delegate.compareTo(obj);
    }

    @Override
    public boolean equals(Object obj) {
        // Passes the argument to the delegate unchanged, so a wrapper equals whatever its delegate
        // equals.
        return delegate.equals(obj);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public int toInt() {
        throw (new UnsupportedOperationException());
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

}
