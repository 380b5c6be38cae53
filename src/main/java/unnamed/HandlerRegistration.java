/*
 * A listener registered with ElementBuilder for a namespace id and an element id, -1 matching any.
 */
package unnamed;

import java.util.List;

public class HandlerRegistration {
    public final ElementListener listener;
    public final int namespace;
    public final int element;
    public boolean enabled = true;

    public HandlerRegistration(ElementListener listener, int namespace, int element) {
        this.listener = listener;
        this.namespace = namespace;
        this.element = element;
    }

    /**
     * Index of the first registration from start on with the same listener (by identity) whose ids
     * equal this one's, a -1 id of this one matching any; -1 when there is none.
     */
    public int indexIn(List registrations, int start) {
        for (int i = start; i < registrations.size(); i++) {
            HandlerRegistration other = (HandlerRegistration) registrations.get(i);
            if (other.listener == listener && (namespace < 0 || other.namespace == namespace)
                    && (element < 0 || other.element == element)) {
                return i;
            }
        }
        return -1;
    }

    /** Adds this registration unless an equal one is already listed. */
    public void addTo(List registrations) {
        for (int i = 0; i < registrations.size(); i++) {
            HandlerRegistration other = (HandlerRegistration) registrations.get(i);
            if (other.listener == listener && other.namespace == namespace && other.element == element) {
                return;
            }
        }
        registrations.add(this);
    }
}
