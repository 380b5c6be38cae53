/*
 * Logs the sender address of every parsed block and keeps only the most recent block of type 32,
 * stored as a BjnpResponse.
 */
package unnamed;

class BjnpResponseHandler extends ParsedDataHandler {
	BjnpResponse response;
	
	BjnpResponseHandler(ResponseSource source) {
		super(source);
	}
	
	@Override
	protected void handleParsed(String address, BlockBase response) {
		Log.logDebug("BJNP response from " + address);
		
		if (response.getBlockType() == 32) {
			this.response = (BjnpResponse)response;
		}
	}

}
