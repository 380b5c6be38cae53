/*
 * Timer task that calls the owner's onTimerTick on each run unless the owner's search is closed.
 */
package unnamed;

import java.util.TimerTask;

class PeriodicTask extends TimerTask {

  final LocatorOwner owner;

  PeriodicTask(LocatorOwner owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    if (!owner.closed) {
      owner.onTimerTick();
    }
  }
}
