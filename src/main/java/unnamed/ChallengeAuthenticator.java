/*
 * Declares one challenge-response authentication mechanism: its name, initial-response flag,
 * completion state, challenge evaluation and disposal.
 */
package unnamed;

public interface ChallengeAuthenticator {

    String getMechanismName();

    boolean hasInitialResponse();

    boolean isComplete();

    byte[] evaluateChallenge(byte[] challenge) throws ChainedIOException;

    void dispose();
}
