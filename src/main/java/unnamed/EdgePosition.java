/*
 * Maps eight edge and corner positions to short codes. fromValue needs an exact, case-sensitive
 * match and otherwise throws IllegalArgumentException carrying the unmatched text.
 */
package unnamed;

public enum EdgePosition
{
	TL("tl"),
	T("t"),
	TR("tr"),
	L("l"),
	R("r"),
	BL("bl"),
	B("b"),
	BR("br");
	
	private final String value;
	
	EdgePosition(String v){
		value = v;
	}
	
	public static EdgePosition[] getValues(){
		return values().clone();
	}
	
	public static EdgePosition fromValue(String val)
	{
		EdgePosition[] values = getValues();
		for(int i = 0; i < values.length; i++){
			if(values[i].value.equals(val))
				return values[i];
		}
		throw new IllegalArgumentException(val);
	}

}
