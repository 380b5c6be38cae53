/*
 * Maps four textual on/off spellings to constants; fromString matches exactly and throws
 * IllegalArgumentException for any other text.
 */
package unnamed;

public enum OnOffType
{
	T("t"),F("f"),_TRUE_("true"),_FALSE_("false");

	private final String value;

	private OnOffType(String value)
	{
		this.value = value;
	}

	public static OnOffType[] copyValues()
	{
		return values().clone();
	}

	public static OnOffType fromString(String modelName)
	{
		for(OnOffType type : OnOffType.copyValues())
		{
			if(type.value.equals(modelName))
			{
				return type;
			}
		}
		throw new IllegalArgumentException(modelName);
	}

}
