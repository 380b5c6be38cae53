/*
 * Runs a paged walk over the items under an ObjectIdentifier prefix. send writes the request
 * through sender.fontFile, and each response arrives in onChange, which filters the items and
 * reports them to the listener. An item is accepted while its oid stays under path, its variable
 * has no exception syntax, and its oid sorts after the one before it; the first item failing a
 * test ends the walk. If all items pass and listener.accept returns true, a copy of the last item
 * with a NullValue replaces the request's first entry and the request is sent again. Errors,
 * missing responses and send failures go to listener.onEvent rather than being thrown.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class TreeSearchHandler implements ChangeListener3 {

    private Versioned sendOption;

    public TreeSearchHandler(BulkRequestSender sender, ObjectFilterListener listener,
                        ObjectIdentifier path,
                        Versioned sendOption, Object userObject, ErrorDetail request) {
        this.sender = sender;
        this.listener = listener;
        this.userObject = userObject;
        this.request = request;
        this.path = path;
        this.sendOption = sendOption;
    }
    final BulkRequestSender sender;
    private ObjectFilterListener listener;
    private Object userObject;
    private ErrorDetail request;
    private ObjectIdentifier path;

    /**
     * Handle an asynch response.
     */
    @Override
    public void onChange(NodeEvent evt) {
        sender.fontFile.writeEmpty(evt.getPrevious(), this);
        ErrorDetail response = evt.getTarget();
        // A missing response is reported as status -1, and a nonzero error status is passed on
        // as-is.
        if (response == null) {
            listener.onEvent(
                new ValidationException2(this,
                                         userObject, -1));
            return;
        }

        if (response.getErrorStatus() != 0) {
            listener.onEvent(
                new ValidationException2(this,
                                         userObject, response.getErrorStatus()));
            return;
        }

        // Responses of type -88 are passed on unchanged
        if (response.getType() != -88) {
            boolean done = false;
            List result = new ArrayList(response.size());
            // last starts at the oid of the request's first entry, so the first returned item must
            // sort after the point the walk resumed from.
            ObjectIdentifier last = request.get(0).getOid();

            for (int i = 0; !done && i < response.size(); i++) {
                Problem item =
                    response.get(i);
                if (item.getOid() == null ||
                    item.getOid().size() < path.size() ||
                    path.comparePrefix(path.size(), item.getOid()) != 0) {
                    done = true;
                    break;
                }
                if (NullValue.isExceptionSyntax(item.getVariable().getSyntax())) {
                    done = true;
                    break;
                }

                // An item that does not sort after its predecessor is reported as status -2.
                // Because done is set, the items gathered so far are also delivered below.
                if (item.getOid().compareTo(last) <= 0) {
                    done = true;
                    listener.onEvent(
                        new ValidationException2(this,
                                                 userObject, -2));
                    break;
                }
                last = item.getOid();
                result.add(item);

            }

            // An empty response also ends the walk.
            done |= (response.size() == 0);
            Problem[] out = (Problem[]) result.toArray(new Problem[result.size()]);

            if (done) {
                listener.onEvent(
                    new ValidationException2(this,
                                             userObject, out));
            } else {
                if (listener.accept(new ValidationException2(
                    this, userObject, out))) {
                    // Continue the walk after the last received item
                    Problem lastItem = (Problem)
                        response.get(response.size()-1).copy();
                    lastItem.setVariable(new NullValue());
                    request.set(0, lastItem);
                    // The resent request gets a fresh id of 0 before going out again.
                    request.setRequestId(new ObjectKey(0));
                    send();
                }
            }
            return;
        }

        listener.onEvent(
            new ValidationException2(this,
                                     userObject, response));
    }

    public void send() {
        try {
            // A DataException from sending is reported to the listener, not thrown.
            sender.fontFile.writeElement(request, sendOption, null, this);
        } catch (DataException e) {
            listener.onEvent(
                new ValidationException2(
                this, userObject, e));
        }
    }
}
