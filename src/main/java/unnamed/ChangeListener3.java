/*
 * Receives the response to a request sent through an ElementWriter2, or its timeout, as a NodeEvent.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener3 extends EventListener
{
    public void onChange(NodeEvent event);
}
