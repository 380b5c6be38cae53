/*
 * Enumerates trendline kinds, each paired with the text form used to look it up.
 */
package unnamed;

public enum TrendlineType {
	EXP("exp"),
	LINEAR("linear"),
	LOG("log"),
	MOVING_AVG("movingAvg"),
	POLY("poly"),
	POWER("power");

	private final String value;

	TrendlineType(String value) { this.value = value; }

	public static TrendlineType fromValue(String value) {
		TrendlineType[] values = copyValues();

		for(int xx=0;xx<values.length;xx++) {
			if (values[xx].value.equals(value))
				return values[xx];
		}
		// Matching is exact and case-sensitive; an unknown or null string throws, with that string
		// as the message.
		throw new IllegalArgumentException(value);
	}

	public static TrendlineType[] copyValues() {
		return values().clone();
	}
}
