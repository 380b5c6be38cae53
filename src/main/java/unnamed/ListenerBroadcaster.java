/*
 * Passes ElementBuilder's start and end events on to text listeners, each at the depth at which it
 * was added: a listener hears the starts of its direct children and the end of its own level, and
 * is dropped once its level has closed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerBroadcaster implements ElementListener {
    private final List listeners = new ArrayList();
    private final DiagramDescriptor loggerFactory;
    int depth;

    public ListenerBroadcaster(DiagramDescriptor loggerFactory, int depth) {
        this.loggerFactory = loggerFactory;
        this.depth = depth;
    }

    public void addListener(ElementListener listener) {
        listeners.add(new CellRef(this, listener));
    }

    @Override
    public void elementStarted(ElementBuilder builder) throws ParseException {
        depth = builder.getDepth();
        for (int i = 0; i < listeners.size(); i++) {
            CellRef ref = (CellRef) listeners.get(i);
            if (ref.index + 1 == depth) {
                ref.target.elementStarted(builder);
            }
        }
    }

    @Override
    public void elementEnded(ElementBuilder builder) throws ParseException {
        depth = builder.getDepth() - 1;
        for (int i = 0; i < listeners.size(); i++) {
            CellRef ref = (CellRef) listeners.get(i);
            if (ref.index == depth) {
                ref.target.elementEnded(builder);
            } else if (ref.index > depth) {
                listeners.remove(i--);
            }
        }
    }
}
