/*
 * Callback interface that receives ErrorEvent notifications through onEvent.
 */
package unnamed;

import java.util.EventListener;

public interface TaskListener extends EventListener
{
	void onEvent(ErrorEvent event);
}
