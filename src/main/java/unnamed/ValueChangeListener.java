package unnamed;

import java.util.EventListener;

/**
 * Listener notified of value changes.
 */
public interface ValueChangeListener extends EventListener {
    /**
     * Called with the event describing the change.
     */
    public void onValueChanged(ValueChangeEvent event);

}
