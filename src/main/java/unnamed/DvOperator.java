/*
 * Maps eight comparison operators to their exact string values. fromValue does a linear,
 * case-sensitive search and throws IllegalArgumentException carrying the unmatched string,
 * including for null.
 */
package unnamed;

/**
 * An enum with a String value.
 */
public enum DvOperator
{
	/** enum constant for "between". */ 
	BETWEEN("between"),
	/** enum constant for "notBetween". */ 
	NOT_BETWEEN("notBetween"),
	/** enum constant for "equal". */ 
	EQUAL("equal"),
	/** enum constant for "notEqual". */ 
	NOT_EQUAL("notEqual"),
	/** enum constant for "lessThan". */ 
	LESS_THAN("lessThan"),
	/** enum constant for "lessThanOrEqual". */ 
	LESS_THAN_OR_EQUAL("lessThanOrEqual"),
	/** enum constant for "greaterThan". */ 
	GREATER_THAN("greaterThan"),
	/** enum constant for "greaterThanOrEqual". */ 
	GREATER_THAN_OR_EQUAL("greaterThanOrEqual");
	/**
	 * The string form matched by fromValue, for example "lessThanOrEqual" for LESS_THAN_OR_EQUAL.
	 */
	private final String value;


	/**
	 * Given a string value, return the matching enum DvOperator value.
	 * 
	 * @param v String value to match on.
	 * @return DvOperator enum object.
	 */
	public static DvOperator fromValue(final String v) 
	{
		final DvOperator[] values = DvOperator.copyValues(); 
		for (int i = 0; i < values.length; i++) 
		{
			if (values[i].value.equals(v)) 
			{
				return values[i];
			}
		}
		throw new IllegalArgumentException(v);
	}


	/**
	 * Copy all the values in the enum.
	 * 
	 * @return 
	 *    Array of enum values.
	 */
	public static DvOperator[] copyValues()
	{
		final DvOperator[] values = DvOperator.values(); 
		// Returns a fresh array, so callers can change it without affecting other callers.
		return values.clone();
	}


	/**
	 * Constructor.
	 * 
	 * @param v
	 *    string value for the enum.
	 */
	private DvOperator(final String v) 
	{
		value = v;
	}
}
