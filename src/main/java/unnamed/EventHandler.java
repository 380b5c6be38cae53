/*
 * Receives an event as an id, an index and an arbitrary object.
 */
package unnamed;

import java.util.EventListener;

public interface EventHandler extends EventListener
{
	void handleEvent(int id, int index, Object object);
	
}
