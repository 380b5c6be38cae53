package unnamed;

public class SessionHolder extends TargetHolder {
    /**
     * No setter is shown, so getSession returns null unless a subclass assigns it.
     */
    private DocumentFilter session = null;
    private SessionListener listener = null;

    public DocumentFilter getSession() {
        return this.session;
    }

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    private ControlResponse controlResponse = null;

    /**
     * The response of the last invocation of the action, kept also when it failed.
     */
    public void setControlResponse(ControlResponse response) {
        this.controlResponse = response;
    }

    public ControlResponse getControlResponse() {
        return this.controlResponse;
    }
}
