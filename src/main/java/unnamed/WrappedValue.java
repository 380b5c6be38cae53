/*
 * Forwards length, count, writeTo, comparison, equality, hashing and toString to a wrapped
 * BaseValue. readFrom and toInt always throw UnsupportedOperationException. duplicate builds a new
 * wrapper around the same delegate object.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

/**
 * Represents a wrapper for a value that delegates its methods to the
 * wrapped value.
 */
public class WrappedValue extends BaseValue {
	private static Map cache = null;
	
	private BaseValue delegate;
	
	/**
	 * Leaves the delegate null, and no setter is shown.
	 */
	public WrappedValue() {
		super();
	}
	
	/**
	 * @param v the wrapped value
	 */
	public WrappedValue(BaseValue v) {
		this.delegate = v;
	}	
		
	@Override
	public int length() {
		return delegate.length();
	}

	@Override
	public Object duplicate() {
		// The copy shares the delegate, and nothing beneath it is copied here.
		return new WrappedValue(delegate);
	}

	/**
	 * @return the delegate
	 */
	public SortableItem getDelegate() {
		return delegate;
	}

	@Override
	public void readFrom(DataReader v) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void writeTo(OutputStream stream) throws IOException {
		delegate.writeTo(stream);
	}

	@Override
	public int count() {
		return delegate.count();
	}

	@Override
	public int compareTo(Object other) {
		return delegate.compareTo(other);
	}

	@Override
	public boolean equals(Object other) {
		// Compares the delegate with the argument as given, so the result is whatever the
		// delegate's equals returns for that object.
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
