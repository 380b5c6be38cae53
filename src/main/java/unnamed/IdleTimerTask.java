package unnamed;

import java.util.TimerTask;

/**
 * Task that shuts the owner down once its search listener is no longer active.
 */
class IdleTimerTask extends TimerTask {

  final NetBiosSearchManager owner;
  
  IdleTimerTask(NetBiosSearchManager netBios) {
    this.owner = netBios;
  }
  
  @Override
  public void run() {
      // Runs on the timer thread and shuts the owner down only while its search listener reports
      // inactive.
      if (!owner.searchListener.isActive()) {
        owner.shutdown();
      }
  }
}
