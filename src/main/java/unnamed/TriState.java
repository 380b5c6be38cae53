/*
 * Three states, each tied to a lowercase string; fromValue maps such a string back to its
 * constant.
 */
package unnamed;

public enum TriState {
	
	ON ("on"), 
	OFF ("off"), 
	DEF ("def");
	
	private final String value;
	
	private TriState(String value) {
		this.value = value;
	}
	
	/**
	 * Matches exactly and case-sensitively; any other string, or null, throws
	 * IllegalArgumentException.
	 */
	public static TriState fromValue(String value){
		TriState[] all = TriState.copyValues();
		for(int i = 0; i< all.length; i++){
			if(all[i].value.equals(value)){
				return all[i];
			}
		}
		throw new IllegalArgumentException(value);
	}
	/**
	 * Returns a copy of the values array.
	 */
	public static TriState[] copyValues() {
		return TriState.values().clone();
	}
}
