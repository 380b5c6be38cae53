/*
 * Contract for a SASL client mechanism that answers server challenges.
 */
package unnamed;

public interface SaslClientMechanism {
	String getMechanismName();
	boolean hasInitialResponse();
	byte[] evaluateChallenge(byte[] challenge) throws ChainedIOException;
	boolean isComplete();
	void dispose();
}
