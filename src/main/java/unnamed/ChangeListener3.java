/*
 * A listener contract whose single callback receives a ChangeEvent.
 */
package unnamed;

import java.util.EventListener;

public interface ChangeListener3 extends EventListener
{
    public void onChange(ChangeEvent event);
}
