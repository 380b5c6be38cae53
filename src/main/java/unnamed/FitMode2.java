/*
 * Maps the attribute strings centered and match to constants.
 */
package unnamed;

public enum FitMode2
	{
		CENTERED ("centered"),

		MATCH("match");

		private final String value;

		private FitMode2(String initValue)
			{
				value = initValue;
			}
		
		/**
		 * Does an exact, case-sensitive match on the stored string; any other input, including
		 * null, throws IllegalArgumentException carrying that input.
		 */
		public static FitMode2 fromValue(String value)
			{
				FitMode2[] values = copyValues();
				for( int i = 0; i < values.length; i++)
					{
						if( values[i].value.equals(value) )
							{
								return values[i];
							}
					}
				throw new IllegalArgumentException(value);
			}

		public static FitMode2[] copyValues()
			{
				return values().clone();
			}
	}
