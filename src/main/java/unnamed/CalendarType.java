/*
 * A calendar kind named by a calendarType or val attribute (e.g. "gregorian", "hijri"), kept by its token.
 */
package unnamed;

public class CalendarType {
    private final String value;

    private CalendarType(String value) {
        this.value = value;
    }

    public static CalendarType fromValue(String value) {
        return value == null ? null : new CalendarType(value);
    }

    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
