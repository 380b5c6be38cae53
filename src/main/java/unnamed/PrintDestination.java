package unnamed;

import java.io.IOException;

/**
 * Represents a destination for a job.
 */
public interface PrintDestination
{
	/**
	 * @return String the key for the printer
	 */
	String getKey();
	/**
	 * @return a number used as prefix when storing destinations in the preferences.
	 */
	int getPreferencePrefixCount();
	/**
	 * Write data from an object to a Data Writer.
	 */
	void writeTo(final DataWriter out) throws IOException;
	/**
	 * Read data from a Data Reader to an implementation of this interface.
	 */
	void writeTo(final DataReader in) throws IOException;
	/**
	 * @return true if the given value is allowed.
	 */
	boolean isAllowed(final int value);
	/**
	 * @return true if this object is empty.
	 */
	boolean isEmpty();
	/**
	 * Creates a copy of this object.
	 * 
	 * @return A copy of this object.
	 */
	PrintDestination clone();
}
