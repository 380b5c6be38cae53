package unnamed;

import com.syveza.printApp.PrintAppBase;

/**
 * Runs a print job through PrintAppBase, for example on a separate thread.
 */
public class PrintTask implements Runnable {

	/**
	 * Final fields make the task's state visible to the thread that runs it.
	 */
	final JobCallback listener;

	final PrinterJob job;
	final Printer context;
	final PrintAppBase app;

	public PrintTask(PrintAppBase app,PrinterJob job, Printer context, JobCallback listener) {
		this.app=app;
		this.job = job;
		this.context = context;
		this.listener = listener;
		

	}

	@Override
	public void run() {
		PrintAppBase.createPrintJob(job, context, listener);

	}

}
