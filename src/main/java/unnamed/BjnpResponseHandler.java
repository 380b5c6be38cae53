/*
 * Logs the sender address of every parsed block and keeps only the most recent block of type 32,
 * stored as an EncodedRecord. The source is the lock that the query waits on.
 */
package unnamed;

class BjnpResponseHandler extends ThreadSafeDispatcher {
	EncodedRecord response;
	
	BjnpResponseHandler(Object source) {
		super(source);
	}
	
	@Override
	protected void dispatch(String address, BjnpPacket response) {
		Log.logDebug("BJNP response from " + address);
		
		if (response.getCommandCode() == 32) {
			this.response = (EncodedRecord)response;
		}
	}

}
