/*
 * Turns a versioned descriptor into a request detail, adds a problem entry, picks the request type
 * by version and hands it all to a TreeSearchHandler, which is sent at once.
 */
package unnamed;

public class BulkRequestSender extends AbstractStreamHolder {
	private int maxRepetitions = 10;

	public BulkRequestSender(ElementWriter2 elementWriter, Converter2 converter) {
		super(elementWriter, converter);
	}

	private void sendBulkRequest(final Versioned versioned, final ObjectIdentifier targetID, final ObjectIdentifier problemID, final Object argument, final ObjectFilterListener listener) {
		final ErrorDetail detail = descriptor.convert(versioned);
		detail.addProblem(new Problem(problemID));

		// Version 0 gets type -95 with no repetition cap. Any other version gets -91 plus
		// maxRepetitions, which is 10.
		if (versioned.getVersion() == 0) {
			detail.setType(-95);
		} else {
			detail.setType(-91);
			detail.setMaxRepetitions(maxRepetitions);
		}
		(new TreeSearchHandler(this, listener, targetID, versioned, argument, detail)).send();
	}

	/**
	 * The target ID is passed as the problem ID too.
	 */
	public void sendBulkRequest(final Versioned versioned, final ObjectIdentifier targetID, final Object argument, final ObjectFilterListener objectFilterListener) {
		sendBulkRequest(versioned, targetID, targetID, argument, objectFilterListener);
	}
}
