/*
 * Three sort orders, each tied to a lowercase string; fromValue maps that string back to its
 * constant.
 */
package unnamed;

public enum SortOrder {

	MANUAL ("manual"), 
	ASCENDING ("ascending"), 
	DESCENDING ("descending");
	
	private final String value;
	
	private SortOrder(String value) {
		this.value = value;
	}

	public static SortOrder[] copyValues() {
		return SortOrder.values().clone();
	}
	
	/**
	 * Matches case-sensitively; an unknown string or null throws IllegalArgumentException carrying
	 * the value.
	 */
	public static SortOrder fromValue(String value){
		SortOrder[] all = SortOrder.copyValues();
		for(int i = 0; i< all.length; i++){
			if(all[i].value.equals(value)){
				return all[i];
			}
		}
		throw new IllegalArgumentException(value);
	}
}
