/*
 * SKELETON
 */
package unnamed;

public class RecurrenceRuleException extends Exception {
    public RecurrenceRuleException() {
    }

    public RecurrenceRuleException(String message) {
        super(message);
    }
}
