/*
 * Base for SNMP requests that run synchronously in the calling thread. execute builds a Choice
 * from the host and community and runs an SnmpRequestTask, handing itself to the task. handleEvent
 * logs each event and passes variable bindings accepted by the subclass's isValid to
 * processBindings.
 */
package unnamed;

public abstract class SnmpOperation implements EventHandler {

	/** MIB-2 OID prefix 1.3.6.1.2.1 */
	protected static final byte[] mib2Prefix;


	/**
	 * Indexed by the clamped status in handleEvent.
	 */
	private static final String[] eventNames;

	protected final String host;
	protected final String community;

	static {
		byte[] temp = {(byte) 1, (byte) 3, (byte) 6, (byte) 1, (byte) 2, (byte) 1};
		mib2Prefix = temp;

		String[] events = {
			"failed", "finished", 
			"timed out", "error", 
			"unexpected error","message",
			"IO exception", "variable binding", 
			"variable binding", "starting", "unknown"
		};
		
		eventNames = events;
	}

	/**
	 * @param hostname	 host address to contact
	 * @param community	 community for SNMP
	 */
	protected SnmpOperation(final String hostname, final String community) {
		this.host = hostname;
		this.community = community;
	}

	/** Verify whether the mib string given is part of MIB-2.
	 * @param data	 mib-like string
	 * @return				  true if mib is part of mib-2 otherwise false
	 */
	protected static final boolean hasPrefix(final byte[] data) {

		// Data shorter than the prefix fails at once; otherwise every prefix byte must match in
		// order.
		boolean flag = (data.length >= mib2Prefix.length);
		if (flag) {
			for (int pos = 0; pos < mib2Prefix.length; pos++) {
				if (data[pos] != mib2Prefix[pos]) {
					flag = false;
					break;
				}
			}
		}
		return flag;
	}
	
	@SuppressWarnings("javadoc")
	public final void execute() {

		Choice choices = new Choice(host, community, true, 0);
		// create the task
		SnmpRequestTask task = new SnmpRequestTask(this, choices);
		// runs it in the calling thread
		task.run();
	}

	/** Process the variable bindings received from this request.
	 * @param prefix	 OID bytes of the variable binding
	 * @param offset	 position right after the MIB-2 prefix
	 * @param bindings	 variable bindings.
	 */
	protected abstract void processBindings(byte[] prefix, final int offset,
			VarBind bindings);


	/**
	 * @param status		 the status of the transaction
	 * @param type		 the type of status event.
	 * @param data		 will have different meanings depending on the type
	 */
	@Override
	public final void handleEvent(final int status, final int type,
			final Object data) {

		int status_local;
		// Statuses outside 0 to 9 are clamped to 10 so the eventNames lookup stays in range; for
		// example, -1 logs as unknown.
		if (status < 0 || status > 9)
			status_local = 10;
		else
			status_local = status;

		// Status 8 only logs the request and skips the type switch, so its data is ignored.
		if (status_local == 8) {
			Log.logDebug("Requesting MIB");
		} else {
			// Types 0 and 1 expect String data, type 2 expects a VarBind, and any other type is
			// ignored.
			switch (type) {
				case 0 :
					Log.logDebug("Message:");
					Log.logDebug("\tRequest type: " + eventNames[status_local]);
					Log.logDebug("\tText: " + (String) data);
					break;
				case 1 :
					Log.logDebug("OID:");
					Log.logDebug("\tRequest type: " + eventNames[status_local]);
					Log.logDebug("\tOID: " + (String) data);
					break;
				case 2 : {
					// getting a variable binding
					final VarBind vb = (VarBind) data;
					byte[] oid = vb.getOid().toByteArray();
					// The offset skips the six prefix bytes plus one more, giving 7. The length
					// check guarantees at least one byte after it.
					int pos = mib2Prefix.length + 1;

					if (isValid(oid) && oid.length > pos) {
						processBindings(oid, pos, vb);
					}

					// Bindings are logged even when isValid rejects them.
					Log.logDebug("Variable Binding:");
					
					Log.logDebug("\tRequest type: " + eventNames[status_local]);
					Log.logDebug("\tVariable Binding String: " + vb.toString());
					break;
				}
				default :
					break;
			}
		}
	}

	/** Verify if the mib is valid for this SNMP operation.
	 * @param mib	 mib-like string
	 * @return		 true if mib meets the restrictions of this operation,
	 * false otherwise
	 */
	protected abstract boolean isValid(byte[] mib);
}
