package unnamed;

/**
 * A read-only view of a job: its slot, priority, settings, status text, display name, id, reason
 * and state.
 */
public interface JobInfo {
   int getSlot();

   int getPriorityLevel();

   PrintJob getSettings();

   String getStatusText();

   String getDisplayName();

   int getId();

   int getReason();

   int getState();
}
