/*
 * Maps the three orientation names to constants, and fromString finds one by exact, case-sensitive
 * comparison with the stored name.
 */
package unnamed;

public enum Orientation3 {

	DEFAULT("default"), PORTRAIT("portrait"), LANDSCAPE("landscape");
	
	private final String value;

    Orientation3(String value) {
    	this.value = value;
    }

    public static Orientation3[] getAll() {
        // values() already returns a fresh array, so the clone only adds a second copy.
        return  Orientation3.values().clone();
    }

    public static Orientation3 fromString(String text) {
    	Orientation3[] all = getAll();
        for (int t = 0; t < all.length; t++) {
            if (all[t].value.equals(text)) {
                return all[t];
            }
        }
        // Reached when no name matches, including for null text, and reports the text as the
        // exception message.
        throw new IllegalArgumentException(text);
    }

}
