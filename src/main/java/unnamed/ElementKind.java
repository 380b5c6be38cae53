/*
 * Enumerates three element kinds, each tied to a short lowercase code, and maps a code string back
 * to its constant.
 */
package unnamed;

//--- CLASS DEFINITION ---------------------------------------------------

public enum ElementKind
{
	EL("el"),
	WD("wd"),
	LT("lt");

	private final String value;

	ElementKind(String value)
	{
		this.value = value;
	}

	/**
	 * Linear, case-sensitive match on the code: "wd" gives WD, while "WD", an unknown code or null
	 * throws IllegalArgumentException.
	 */
	public static ElementKind fromValue(String value)
	{
		ElementKind[] eArray = ElementKind.getValues();

		for(int i=0; i < eArray.length; i++){
			if(eArray[i].value.equals(value)){
				return eArray[i];
			}
		}
		throw new IllegalArgumentException(value);
	}

	public static ElementKind[] getValues()
	{
		Enum[] eValues = ElementKind.values();
		
		ElementKind[] eTypedValues = 
		           new ElementKind[eValues.length];
		
		System.arraycopy(eValues, 0, eTypedValues, 0, eValues.length);
		return eTypedValues;
	 }
}
