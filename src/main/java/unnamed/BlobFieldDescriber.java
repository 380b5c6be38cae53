/*
 * Formats tags 1 and 3584 as a byte-count summary such as "(12 bytes)", and defers every other tag
 * to the wrapped reference's own string form.
 */
package unnamed;

public class BlobFieldDescriber extends PersistentHolder
{
	public BlobFieldDescriber(Directory directory)
	{
		super(directory);
	}


	public String resolveString(int tag) throws ConfigException {
		switch (tag)
		{
			case 1:
			{
				return describeBlob1();
			}
			case 3584:
			{
				return describeBlob3584();
			}
		}
		return reference.getString(tag);
	}

	public String describeBlob3584() throws ConfigException  {
		// Returns null when the tag is absent, so the caller can tell a missing blob from an empty
		// one, which would read "(0 bytes)".
		if (!reference.hasTag(3584))
			return null;
		byte[] bytes = reference.getByteArray(3584);
		return "(" + bytes.length + " bytes)";
	}

	public String describeBlob1() throws ConfigException  {
		if (!reference.hasTag(1))
			return null;
		byte[] bytes = reference.getByteArray(1);
		return "(" + bytes.length + " bytes)";
	}
}
