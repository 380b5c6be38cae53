/*
 * Maps continuous, eachSect and eachPage to constants. fromString compares exactly, case included,
 * and throws IllegalArgumentException with the input for unknown or null text.
 */
package unnamed;

/**
 * Enumerated type for section break
 */
public enum SectionBreak {
	CONTINUOUS("continuous"),
	EACH_SECT("eachSect"),
	EACH_PAGE("eachPage");
	
	private final String value;
	
	private SectionBreak(String value) {
		this.value = value;
	}
	
	public static SectionBreak fromString(String v) {
		SectionBreak[] allEnums = SectionBreak.copyValues();
		for(int i = 0; i < allEnums.length; i++) {
			if(allEnums[i].value.equals(v)) {
				return allEnums[i];
			}
		}
		throw new IllegalArgumentException(v);
	}
	
	public static SectionBreak[] copyValues() {
		return values().clone();
	}	
}
