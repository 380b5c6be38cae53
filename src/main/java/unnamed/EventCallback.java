/*
 * Listener contract: implementers receive each ValueChangeEvent passed to their single onEvent
 * method.
 */
package unnamed;

import java.util.EventListener;

public interface EventCallback extends EventListener
{

    public abstract void onEvent(ValueChangeEvent notifyevent);
}
