/*
 * An IOException whose message is picked from a fixed table by reason code; the code itself is
 * kept as well.
 */
package unnamed;

import java.io.IOException;

public class PresentationException extends IOException {
    private static final long serialVersionUID = -309013153355496606L;
    private static final String[] reasonMessages = {"Reason not specified", "Temporary congestion", "Local limit exceeded", "Called paddr unknown", "Protocol version not supported", "Default context not supported", "User data not readable", "No psap available", "Unknown reason"};
    private final int reasonCode;

    PresentationException(int reason) {
        // Codes out of range map to the last entry. Negative values and values of 8 or more give
        // Unknown reason, while 3 gives Called paddr unknown.
        super(reasonMessages[reason < 0 ? reasonMessages.length - 1 : Math.min(reason, reasonMessages.length - 1)]);
        this.reasonCode = reason;
    }
}
