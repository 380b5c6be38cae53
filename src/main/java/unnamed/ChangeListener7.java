/*
 * Callback contract notified with a TypedEvent whenever a change occurs.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener7 extends EventListener
{
	void onChanged(final TypedEvent event);
}
