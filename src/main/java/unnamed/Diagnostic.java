/*
 * Contract for a diagnostic entry that can be copied, compared and queried for ranking fields.
 */
package unnamed;

public interface Diagnostic {
    int getPriority();

    Diagnostic clone();

    int compareWith(Diagnostic diagnostic);

    String getDescription();

    int getSeverity();

    boolean isDefault();

    int getCategory();

    boolean isRecoverable();

    boolean isFatal();
}
