/*
 * Defines three duration units, each tied to a lowercase label, and finds a unit from its exact
 * label.
 */
package unnamed;

public enum DurationUnit {

	DAYS("days"), MONTHS("months"), YEARS("years");

	private final String value;

	private DurationUnit(String val) {
		value = val;
	}

	public static DurationUnit[] copyValues() {
		return values().clone();
	}

	/**
	 * Labels are compared case-sensitively; an unknown or null label ends in
	 * IllegalArgumentException.
	 */
	public static DurationUnit fromLabel(String label) {
		DurationUnit list[] = copyValues();

		for (int i = 0; i < list.length; i++) {
			if (list[i].value.equals(label)) {
				return list[i];
			}
		}
		throw new IllegalArgumentException(label);
	}
}
