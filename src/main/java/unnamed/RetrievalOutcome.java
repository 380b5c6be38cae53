/*
 * The outcome of a table or subtree retrieval: who asked (source), the caller's object, and
 * either an SNMP error status, an exception, the response PDU or the bindings that came back.
 */
package unnamed;

public class RetrievalOutcome extends Exception {

    private static final long serialVersionUID = 1L;

    protected Object source;
    protected Object userObject;
    protected int status;
    protected Exception exception;
    protected Context4 reportPdu;
    protected VarBind[] varBinds;

    public RetrievalOutcome(String message) {
        super(message);
    }

    public RetrievalOutcome(Object source, Object userObject, int status) {
        super("SNMP error status " + status);
        this.source = source;
        this.userObject = userObject;
        this.status = status;
    }

    public RetrievalOutcome(Object source, Object userObject, Exception exception) {
        super(exception);
        this.source = source;
        this.userObject = userObject;
        this.exception = exception;
        this.status = -1;
    }

    public RetrievalOutcome(Object source, Object userObject, Context4 reportPdu) {
        super("Report PDU received");
        this.source = source;
        this.userObject = userObject;
        this.reportPdu = reportPdu;
        this.status = -2;
    }

    public RetrievalOutcome(Object source, Object userObject, VarBind[] varBinds) {
        super("Bindings received");
        this.source = source;
        this.userObject = userObject;
        this.varBinds = varBinds;
    }

    public Object getSource() {
        return source;
    }

    public Object getUserObject() {
        return userObject;
    }

    public int getStatus() {
        return status;
    }

    public Exception getException() {
        return exception;
    }

    public Context4 getReportPdu() {
        return reportPdu;
    }

    public boolean isError() {
        return status != 0;
    }

    public String getErrorMessage() {
        if (exception != null) {
            return exception.getMessage();
        }
        if (reportPdu != null) {
            return "Report: " + reportPdu;
        }
        return Context4.describeErrorStatus(status);
    }
}
