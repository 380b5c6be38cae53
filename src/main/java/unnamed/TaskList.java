/*
 * The outstanding operations of a connection or a request pool, found by their message id.
 */
package unnamed;

import java.util.Vector;

public class TaskList extends Vector {
    public TaskList(int initialCapacity, int increment) {
        super(initialCapacity, increment);
    }

    /**
     * Throws NoSuchFieldException when no operation has the id.
     */
    public final synchronized MessageSession findById(int messageId) throws NoSuchFieldException {
        for (int i = 0; i < size(); i++) {
            MessageSession session = (MessageSession) elementAt(i);
            if (session.getMessageId() == messageId) {
                return session;
            }
        }
        throw new NoSuchFieldException();
    }
}
