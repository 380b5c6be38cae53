/*
 * Maps two fixed text values to enum constants through a linear search.
 */
package unnamed;

public enum ExternalDataType {

    REAL_TIME_DATA("realTimeData"), OLAP_FUNCTIONS("olapFunctions");

    private final String value;

    private ExternalDataType(
	String v) {
	this.value = v;
    }

    public static ExternalDataType[] copyValues() {
	return values().clone();
    }

    public static ExternalDataType fromValue(
	    String v) {
	// Each lookup clones the constants array; matching is exact and case-sensitive, so null or
	// "RealTimeData" throws IllegalArgumentException carrying the input.
	ExternalDataType[] arr$ = copyValues();
	int len$ = arr$.length;
	for (int i$ = 0; i$ < len$; ++i$) {
	    ExternalDataType element = arr$[i$];
	    if (element.value.equals(v)) {
		return element;
	    }
	}
	throw new IllegalArgumentException(v);
    }
}
