/*
 * IOException subtype carrying only a message, so it passes through methods declared to throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public class InvalidFormatException extends IOException
{

	public InvalidFormatException(String s)
	{
		super(s);
	}

	private static final long serialVersionUID = 1855987166990764426L;
}
