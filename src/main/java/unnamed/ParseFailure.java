/*
 * Package-private content exception that carries only a message.
 */
package unnamed;

class ParseFailure extends ContentException
{
	ParseFailure(String message)
	{
		super(message);
	}
}
