/*
 * Names three selection modes, each with a lowercase label.
 */
package unnamed;

public enum  SelectionMode {

	FIRST("first"),
	LAST("last"),
	ALL("all");
	
	private final String value;
	
	private SelectionMode(String _value) {
		value = _value;
	}
	
	public static SelectionMode[] valuesCopy() {
		return values().clone();
	}

	/**
	 * Compares labels exactly, so case matters; an unknown or null label throws.
	 */
	public static SelectionMode fromLabel(String _label) {
		SelectionMode[] vals=valuesCopy();
		for (int i=0;i<vals.length;i++)
			if (vals[i].value.equals(_label))
				return vals[i];

		throw new IllegalArgumentException(_label);
	}


}
