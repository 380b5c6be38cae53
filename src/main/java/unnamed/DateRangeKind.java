/*
 * Lists the named date-range kinds, each tied to the exact string that names it, and turns such a
 * string back into its constant by scanning the constants in declaration order.
 */
package unnamed;

public enum DateRangeKind {

    _NULL_("null"),
    ABOVE_AVERAGE("aboveAverage"),
    BELOW_AVERAGE("belowAverage"),
    TOMORROW("tomorrow"),
    TODAY("today"),
    YESTERDAY("yesterday"),
    NEXT_WEEK("nextWeek"),
    THIS_WEEK("thisWeek"),
    LAST_WEEK("lastWeek"),
    NEXT_MONTH("nextMonth"),
    THIS_MONTH("thisMonth"),
    LAST_MONTH("lastMonth"),
    NEXT_QUARTER("nextQuarter"),
    THIS_QUARTER("thisQuarter"),
    LAST_QUARTER("lastQuarter"),
    NEXT_YEAR("nextYear"),
    THIS_YEAR("thisYear"),
    LAST_YEAR("lastYear"),
    YEAR_TO_DATE("yearToDate"),
    Q_1("Q1"),
    Q_2("Q2"),
    Q_3("Q3"),
    Q_4("Q4"),
    M_1("M1"),
    M_2("M2"),
    M_3("M3"),
    M_4("M4"),
    M_5("M5"),
    M_6("M6"),
    M_7("M7"),
    M_8("M8"),
    M_9("M9"),
    M_10("M10"),
    M_11("M11"),
    M_12("M12");
    private final String value;

    DateRangeKind(String v) {
        value = v;
    }

    /**
     * Matching uses equals, so it is case-sensitive; a string that matches no constant, null
     * included, raises IllegalArgumentException with that string as the message.
     */
    public static DateRangeKind fromValue(String v) {
        DateRangeKind[] dateRangeKinds = DateRangeKind.copyValues();
        for (int i = 0; i<dateRangeKinds.length; i++) {
        	if (dateRangeKinds[i].value.equals(v)) {
        		return dateRangeKinds[i];
        	}
        }
        throw new IllegalArgumentException(v);
    }
    
    /**
     * Hands out a copy of the constants array, so a caller that writes into it cannot disturb
     * fromValue or other callers.
     */
    public static DateRangeKind[] copyValues() {
    	return DateRangeKind.values().clone();
    }

}
