/*
 * Listener interface that receives model change events and source events through two separate
 * callbacks.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener extends EventListener {

   void onChange(ModelEvent event);

   /**
    * Receives SourceEvent notifications.
    */
   void onEvent_S(SourceEvent event);
}
