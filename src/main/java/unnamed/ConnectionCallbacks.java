/*
 * Callbacks for a connection: managing queue listeners, toggling enablement, receiving device
 * lists, and creating or setting the JobInfo session of a print job.
 */
package unnamed;

import java.util.Vector;

public interface ConnectionCallbacks {
    public void addListener(final QueueListener listener);

    public void setEnabled(boolean enabled);

    public void removeListener(QueueListener listener);

    public void updateDevices(Vector devices);

    public void setSession(JobInfo session);

    public JobInfo createSession(PrinterJob document, Printer printer, JobCallback settings);

}
