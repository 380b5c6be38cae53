/*
 * Timer task that calls the owner's onTimerTick on each run unless the owner's controller reports
 * stopped.
 */
package unnamed;

import java.util.TimerTask;

class PeriodicTask extends TimerTask {

  final AdapterBase owner;

  PeriodicTask(AdapterBase owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    if (!owner.controller.isStopped()) {
      owner.onTimerTick();
    }
  }
}
