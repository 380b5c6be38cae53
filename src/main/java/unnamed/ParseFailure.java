package unnamed;

/**
 * Checked exception that carries only a message.
 */
class ParseFailure extends Exception
{
	ParseFailure(String message)
	{
		super(message);
	}
}
