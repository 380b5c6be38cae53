/*
 * Runs one request in the background and reports progress and results to the callback as numbered
 * events. run builds a Container from the context, calls walk, and picks a message and status from
 * the error type and the returned PDU. Each message is buffered in statusMessage and sent only
 * when the next one replaces it or when run flushes at the end, so on normal completion the last
 * line arrives before the completion event.
 */
package unnamed;

import java.io.IOException;

public class SnmpRequestTask implements Runnable {
    /**
     * Holds at most one message not yet sent to the callback; null means nothing is pending.
     */
    private String statusMessage;
    private Container request;
    private final EventHandler callback;
    private final Choice context;

    public SnmpRequestTask(EventHandler callback, Choice context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Sends the pending message as event type 5 and clears it, so a second call in a row sends
     * nothing.
     */
    private void flushPendingMessage() {
        if (this.statusMessage != null) {
            this.callback.handleEvent(5, 0, this.statusMessage);
            this.statusMessage = null;
        }

    }

    /**
     * Each binding's text replaces the pending message after the previous one is flushed, so the
     * last binding stays buffered for the caller to flush.
     */
    protected void logBindings(Context4 pdu) {
        for(int i = 0; i < pdu.size(); ++i) {
            VarBind binding = pdu.getBinding(i);
            this.flushPendingMessage();
            this.statusMessage = binding.toString();
        }
    }

    protected void handleReport(Context4 pdu) {
        // An empty report cannot be classified, so only a notice is buffered.
        if (pdu.size() < 1) {
            this.flushPendingMessage();
            this.statusMessage = "REPORT PDU does not contain a variable binding.";
        } else {
            VarBind binding = pdu.getBinding(0);
            AuthInfo oid = binding.getOid();
            String text;
            if (ReportOids.unsupportedLevel.equals(oid)) {
                text = "REPORT: Unsupported Security Level.";
            } else if (ReportOids.notInTimeWindow.equals(oid)) {
                text = "REPORT: Message not within time window.";
            } else if (ReportOids.unknownUserName.equals(oid)) {
                text = "REPORT: Unknown user name.";
            } else if (ReportOids.unknownEngineId.equals(oid)) {
                text = "REPORT: Unknown engine id.";
            } else if (ReportOids.wrongDigest.equals(oid)) {
                text = "REPORT: Wrong digest.";
            } else if (ReportOids.decryptionError.equals(oid)) {
                text = "REPORT: Decryption error.";
            } else if (ReportOids.unknownSecurityModel.equals(oid)) {
                text = "REPORT: Unknown security model.";
            } else if (ReportOids.invalidMessage.equals(oid)) {
                text = "REPORT: Invalid message.";
            } else if (ReportOids.unknownPduHandler.equals(oid)) {
                text = "REPORT: Unknown PDU handler.";
            } else if (ReportOids.unavailableContext.equals(oid)) {
                text = "REPORT: Unavailable context.";
            } else if (ReportOids.unknownContext.equals(oid)) {
                text = "REPORT: Unknown context.";
            } else {
                text = "REPORT contains unknown OID (" + oid.toString() + ").";
            }

            // The report text is flushed at once, while the counter line stays pending.
            this.flushPendingMessage();
            this.statusMessage = text;
            this.flushPendingMessage();
            this.statusMessage = " Current counter value is " + binding.getVariable().toString() + ".";
        }

    }

    @Override
    public void run() {
        // Every branch overwrites this except a non-report result in walk mode 0, which finishes
        // with status 3.
        int status = 3;

        try {
            this.callback.handleEvent(8, 3, null);
            this.request = new Container(this.context, this.callback);
            Context4 result = this.request.walk();
            // Discards any pending message before this run's outcome is chosen.
            this.statusMessage = null;
            switch(this.request.getErrorType()) {
            // These four error types are reported as sent, with status 1, not as failures.
            case -94:
            case -92:
            case -89:
            case -88:
                this.statusMessage = Context4.describeType(this.request.getErrorType()) + " sent successfully";
                status = 1;
                break;
            default:
                if (result == null) {
                    // A null result counts as a timeout with status 2, except in walk mode 1,
                    // where it is status 1.
                    if (this.request.getWalkMode() != 1) {
                        this.statusMessage = "Request timed out.";
                        status = 2;
                    } else {
                        status = 1;
                    }
                } else if (result.getType() == -88) {
                    this.handleReport(result);
                    status = 1;
                } else if (this.request.getWalkMode() == 0) {
                    this.statusMessage = "Response received with requestID=" + result.getRequestId() + ", errorIndex=" + result.getErrorIndex() + ", errorStatus=" + result.getErrorStatusText() + "(" + result.getErrorStatus() + ")";
                    this.logBindings(result);
                } else {
                    this.statusMessage = "Received something strange: requestID=" + result.getRequestId() + ", errorIndex=" + result.getErrorIndex() + ", errorStatus=" + result.getErrorStatusText() + "(" + result.getErrorStatus() + ")";
                    status = 4;
                    this.logBindings(result);
                }
            }

            this.flushPendingMessage();
            this.callback.handleEvent(status, 1, this.context.value);
        } catch (IOException e) {
            // An I/O failure sends only its message as event 6 and no completion event. Other
            // exceptions send both a type 0 message and a type 0 completion that carries the
            // context value.
            this.callback.handleEvent(6, 0, e.getMessage());
        } catch (Exception e) {
            String desc = "Exception: " + e.getMessage();
            this.callback.handleEvent(0, 0, desc);
            this.callback.handleEvent(0, 1, this.context.value);
        }

    }
}
