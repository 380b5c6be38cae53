/*
 * Listener contract through which an event source delivers ErrorEvent objects to onEvent.
 */
package unnamed;

import java.util.EventListener;

public interface StatusListener
   extends EventListener
{
   /**
    * Receives event messages from the source object and reacts accordingly.
    */
   public void onEvent(ErrorEvent event);
}
