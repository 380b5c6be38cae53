/*
 * Immutable pair built from two strings, converted by KeyName.fromName and VersionTag.fromTag.
 */
package unnamed;

// Referenced classes of package unnamed:
//            KeyName, VersionTag

public class NameValuePair
{

	public NameValuePair(String s, String s1)
	{
		key = KeyName.fromName(s);
		value = VersionTag.fromTag(s1);
	}

	public KeyName getKey()
	{
		return key;
	}

	public VersionTag getValue()
	{
		return value;
	}

	@Override
	public String toString()
	{
		// Calls toString on both parts, so a null lookup result throws here.
		return key.toString() + "=" + value.toString();
	}

	private final KeyName key;
	private final VersionTag value;
}
