package unnamed;

import java.util.EventListener;

/**
 * Listener that receives SourceEvent notifications.
 */
public interface ChangeListener extends EventListener
{
    void onEvent_S(SourceEvent event);
}
