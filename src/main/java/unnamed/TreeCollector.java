/*
 * Collects the bindings of a subtree retrieval for Container: each binding goes to the handler of
 * the request as event 7 with data type 2, is added to the list and counted in the link, and the
 * waiting thread is woken when the retrieval is finished.
 */
package unnamed;

import java.util.List;

class TreeCollector implements WalkListener {

    final Container owner;

    final PendingLink link;

    final List collected;

    boolean finished;

    TreeCollector(Container owner, PendingLink link, List collected) {
        this.owner = owner;
        this.link = link;
        this.collected = collected;
    }

    public boolean next(ValidationException event) {
        VarBind[] bindings = event.getDetails();
        if (bindings != null) {
            link.count += bindings.length;
            for (int i = 0; i < bindings.length; i++) {
                owner.handler.handleEvent(7, 2, bindings[i]);
                if (collected != null) {
                    collected.add(bindings[i]);
                }
            }
        }
        return true;
    }

    public synchronized void finished(ValidationException event) {
        if (event.getDetails() != null) {
            next(event);
        }
        if (event.isError()) {
            Log.logWarn("Tree retrieval failed: " + event.getErrorMessage());
        }
        finished = true;
        notifyAll();
    }
}
