package unnamed;

import java.util.EventListener;

/**
 *  Listener for events that pass a filter.
 */
public interface ObjectFilterListener extends EventListener {

  /**
   *  Receives filter event.
   *
   *  @param e the filter event
   */
  public void onEvent(ValidationException2 e);

  /**
   *  Filter for this event listener.
   *
   *  @param e the event which is evaluated for filtering
   *  @return true if the filter accepts the event
   */
  public boolean accept(ValidationException2 e);
}
