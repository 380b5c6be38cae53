package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Represents a wrapper for a value that delegates its methods to the
 * wrapped value.
 */
public class WrappedValue extends AbstractValue {
	private static Map cache = null;
	
	private AbstractValue delegate;
	
	public WrappedValue() {
		super();
	}
	
	/**
	 * @param v the wrapped value
	 */
	public WrappedValue(AbstractValue v) {
		this.delegate = v;
	}	
		
	@Override
	public int size() {
		return delegate.size();
	}

	@Override
	public Object copy() {
		AbstractValue copy = new WrappedValue(delegate);
		return copy;
	}

	/**
	 * @return the delegate
	 */
	public Orderable getDelegate() {
		return delegate;
	}

	@Override
	public void setValue(ValueSource v) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeTo(OutputStream stream) throws IOException {
		delegate.writeTo(stream);
	}

	@Override
	public int byteSize() {
		return delegate.byteSize();
	}

	@Override
	public int compareTo(Object other) {
		return delegate.compareTo(other);
	}

	@Override
	public boolean equals(Object other) {
		return delegate.equals(other);
	}

	@Override
	public int hashCode() {
		return delegate.hashCode();
	}

	@Override
	public int toInt() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString() {
		return delegate.toString();
	}
}
