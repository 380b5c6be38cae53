/*
 * Checks credentials for the object that needs them, off the UI thread: the target's matches gets
 * the credentials (null to try those that it already holds), and the model's handler then gets
 * message 4408148 with arg1 1 and the target when they are accepted, or arg1 3 when refused.
 */
package unnamed;

class CredentialsVerifier implements Runnable {
    private final PropertyBag model;
    private final EventArg credentials;

    private CredentialsVerifier(PropertyBag model, EventArg credentials) {
        this.model = model;
        this.credentials = credentials;
    }

    static void verify(PropertyBag model, EventArg credentials) {
        new Thread(new CredentialsVerifier(model, credentials), "CredentialsVerifier").start();
    }

    @Override
    public void run() {
        boolean accepted = false;
        try {
            accepted = model.target.matches(null, credentials);
        } catch (RuntimeException e) {
            Log.logThrowable(e);
        }
        model.handler.sendMessage(model.handler.obtainMessage(4408148, accepted ? 1 : 3, 0, model.target));
    }
}
