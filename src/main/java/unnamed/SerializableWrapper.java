/*
 * Holds an EventArg state that checkCredentials replaces with a duplicate of the new value, ignoring
 * the document. The update is always accepted and overflow is never allowed.
 */
package unnamed;

public class SerializableWrapper extends SerializableState implements CredentialsRequest {
    private static final long serialVersionUID = -1894699924501721216L;

    @Override
    public boolean shouldCheckOnStart() {
        return false;
    }

    public SerializableWrapper(EventArg value) {
        super(value);
    }

    @Override
    public boolean checkCredentials(DocumentHolder document, EventArg value) {
        state = value.duplicate();
        return true;
    }
}
