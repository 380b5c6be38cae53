/*
 * Builds a request for one variable, picks the request type from the timeout's version, and hands
 * sending and reply handling to a RangeQueryCallback.
 */
package unnamed;

public class BulkRequester extends ViewBase {
	private int maxRepetitions;

	public BulkRequester(Handler3 handler3, ContextFactory spinnerAdapter) {
		super(handler3, spinnerAdapter);
		maxRepetitions = 10;
	}

	private void sendRequest(VersionedTimeout timeout, AuthInfo auth, AuthInfo varAuth,
			Object userData, WalkListener responseHandler) {
		Context4 context2 = this.source.create(timeout);
		context2.addVarBind(new VarBind(varAuth));
		// Version 0 uses type -95 with no repetition count; any other version uses -91 plus
		// maxRepetitions, which the constructor sets to 10.
		if (timeout.getVersion() == 0) {
			context2.setType(-95);
		} else {
			context2.setType(-91);
			context2.setMaxRepetitions(this.maxRepetitions);
		}
		RangeQueryCallback rsp = new RangeQueryCallback(this, responseHandler, auth, timeout, userData, context2);
		rsp.send();
	}

	public void send2(VersionedTimeout timeout, AuthInfo requestParams, Object userData,
			WalkListener responseListener) {
		sendRequest(timeout, requestParams, requestParams, userData, responseListener);
	}
}
