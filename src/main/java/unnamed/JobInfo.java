package unnamed;

/**
 * Read-only view of a print job's state and settings.
 */
public interface JobInfo {
   /**
    * The page being printed, counted from 1; 0 or less while none is.
    */
   int getPage();

   int getSlot();

   int getPriorityLevel();

   PrintJob getSettings();

   String getStatusText();

   String getDisplayName();

   int getId();

   int getReason();

   int getState();
}
