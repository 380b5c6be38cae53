package unnamed;

import com.syveza.printApp.PrintAppBase;

public class BackgroundRunnable
  implements Runnable
{
    final ResourceArchive job;
    final PrintJob settings;
    final PrintItem target;
    final PrintAppBase app;

    public BackgroundRunnable(PrintAppBase printmanagerapplication, ResourceArchive archive, PrintJob job1, PrintItem l1)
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
