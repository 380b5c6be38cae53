/*
 * Enum of sheet-view pane states, each tied to its serialized string, with a reverse lookup.
 */
package unnamed;

/**
 *								<p>This identifies the state of the panes in a given sheet view.  A sheet view 
 *								can either be split or frozen.</p>
 */

public enum PaneState
{

	/**
	 * <p>Specifies the workbook should be split.</p>
	 */
	SPLIT("split"),

	/**
	 * <p>Specifies the workbook should be frozen.</p>
	 */
	FROZEN("frozen"),

	/**
	 * <p>Specifies the workbook should be frozen and split.</p>
	 */
	FROZEN_SPLIT("frozenSplit");

	private PaneState(String value)
	{
		this.value = value;
	}

	private final String value;

	/**
	 * This will copy the enum values.
	 *
	 * @return T[] Array of enum values.
	 */
	public static PaneState[] copyValues()
	{
		// A new array is returned on every call, so callers may modify it freely.
		return PaneState.values().clone();
	}

	/**
	 * Exact, case-sensitive match: "frozenSplit" gives FROZEN_SPLIT, while "FrozenSplit", unknown
	 * text or null throw IllegalArgumentException.
	 */
	public static PaneState fromValue(String v)
	{
		PaneState[] values = PaneState.copyValues();
		for(int i = 0;i < values.length;i++)
		{
			if(values[i].value.equals(v))
				return values[i];
		}

		throw new IllegalArgumentException(v);

	}
}
