/*
 * The key of a NameValuePair: one instance a name, so that keys of the same name are the same
 * object. fromName of null gives null.
 */
package unnamed;

import java.util.HashMap;

public final class KeyName
{
	private static final HashMap<String, KeyName> names = new HashMap<String, KeyName>();

	private final String name;

	private KeyName(String name)
	{
		this.name = name;
	}

	static synchronized KeyName fromName(String name)
	{
		if (name == null)
			return null;
		KeyName key = names.get(name);
		if (key == null)
		{
			key = new KeyName(name);
			names.put(name, key);
		}
		return key;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
