/*
 * Exception type that passes a message, a cause, or both straight to ChainedException.
 */
package unnamed;

public class ConfigException extends ChainedException
	{
	public ConfigException(String aMessage)
		{
		super(aMessage);
		}
	public ConfigException(String aMessage, Throwable aT)
		{
		super(aMessage, aT);
		}
	public ConfigException(Throwable aT)
		{
		super(aT);
		}
	}
