/*
 * Error catalog that covers only message id 6118; its single text is looked up in the messages
 * table through findMessage.
 */
package unnamed;

public class WorkgroupServersError extends ErrorCatalog {

    private static final NamedId[] messages = { new NamedId(6118, "The list of servers for this workgroup is not currently available.") };

    protected WorkgroupServersError() {
        // The catalog's range both starts and ends at 6118.
        super(6118, 6118);
    }

    @Override
    protected boolean contains(int messageId) {
        return messageId == 6118;
    }

    @Override
    protected String messageFor(int messageId) {
        return this.findMessage(messageId, WorkgroupServersError.messages);
    }
}
