/*
 * Thrown when a calendar recurrence rule (RRULE) is malformed.
 */
package unnamed;

public class RecurrenceRuleException extends Exception {
    private static final long serialVersionUID = 1L;

    public RecurrenceRuleException() {
    }

    public RecurrenceRuleException(String message) {
        super(message);
    }
}
