/*
 * Text-overflow keyword enum that maps each constant to its serialized string and back.
 */
package unnamed;

/**
 * <p>The possible values for text overflow.</p>
 */

public enum TextOverflow
{

	/**
	 * <p>Text extends outside its bounding box. Serialized as overflow.</p>
	 */
	_OVERFLOW_("overflow"),

	/**
	 * <p>Text is elided, with an ellipsis shown. Serialized as ellipsis.</p>
	 */
	ELLIPSIS("ellipsis"),

	/**
	 * <p>Text is clipped to the bounding box. Serialized as clip.</p>
	 */
	CLIP("clip"),

	;

	private TextOverflow(String value)
	{
		this.value = value;
	}

	private final String value;

	/**
	 * Linear, case-sensitive match on the serialized string: "clip" gives CLIP, while "Clip", an
	 * unknown word or null throw IllegalArgumentException.
	 */
	public static TextOverflow fromValue(String v)
	{
		TextOverflow[] values = TextOverflow.copyValues();
		for(int i = 0;i < values.length;i++)
		{
			if(values[i].value.equals(v))
				return values[i];
		}
		throw new IllegalArgumentException(v);
	}

	/**
	 * This will copy the enum values.
	 *
	 * @return T[] Array of enum values.
	 */
	public static TextOverflow[] copyValues()
	{
		// A fresh array is returned, so callers may reorder or overwrite it without affecting
		// other callers.
		return TextOverflow.values().clone();
	}
}
