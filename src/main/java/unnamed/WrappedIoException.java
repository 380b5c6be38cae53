/*
 * Unchecked exception that wraps an IOException as its cause and returns it typed through
 * getIoException.
 */
package unnamed;

import java.io.IOException;

public class WrappedIoException extends RuntimeException
{
	IOException ioException;

	public WrappedIoException(final IOException cause)
	{
		super(cause);

		this.ioException = cause;
	}

	public IOException getIoException()
	{
		return this.ioException;
	}
}
