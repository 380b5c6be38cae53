/*
 * Lists five comparison operators with their short codes. fromValue checks the exact text against
 * each code in declaration order and throws IllegalArgumentException when nothing matches, null
 * included.
 */
package unnamed;

public enum ComparisonOperator2
{
	GE("ge"),
	LE("le"),
	GT("gt"),
	LT("lt"),
	EQ("eq");
	
	private final String value;
	
	private ComparisonOperator2(String val){
		value = val;
	}
	
	public static ComparisonOperator2 fromValue(String val)
	{
		ComparisonOperator2[] values = getValues();
		for(int i = 0; i < values.length; i++){
			if(values[i].value.equals(val))
			{
				return values[i];
			}
		}
		
		throw new IllegalArgumentException(val);
	}
	
	public static ComparisonOperator2[] getValues(){
		return values().clone();
	}

}
