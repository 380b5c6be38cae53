/*
 * Runnable that captures a printer job, its printer and a callback. When run, it hands all three
 * to the static PrintAppBase.createPrintJob, so job creation happens on whichever thread executes
 * it.
 */
package unnamed;

import com.syveza.printApp.PrintAppBase;

public class BackgroundRunnable
  implements Runnable
{
    final PrinterJob job;
    final Printer settings;
    final JobCallback target;
    final PrintAppBase app;

    public BackgroundRunnable(PrintAppBase printmanagerapplication, PrinterJob archive, Printer job1, JobCallback l1)
    {
        app = printmanagerapplication;
        job = archive;
        settings = job1;
        target = l1;
    }

    @Override
    public void run()
    {
        PrintAppBase.createPrintJob(job, settings, target);
    }
}
