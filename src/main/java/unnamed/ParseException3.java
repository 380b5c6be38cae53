/*
 * IOException subtype for parse failures, with or without a message.
 */
package unnamed;

import java.io.IOException;

public class ParseException3 extends IOException
{
	private static final long serialVersionUID = 566213966728109478L;

	public ParseException3()
	{
	}
	
	public ParseException3(String message)
	{
		super(message);
	}
}
