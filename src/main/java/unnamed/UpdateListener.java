/*
 * Listener with a single callback that receives a ChangeEvent on each update.
 */
package unnamed;

import java.util.EventListener;

public interface UpdateListener extends EventListener
{
  public void onUpdate(ChangeEvent e);
}
