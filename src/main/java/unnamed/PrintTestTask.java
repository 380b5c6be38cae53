/*
 * Runnable that passes a count to PrintTestPage.sendResult, as TestPageWorker does.
 */
package unnamed;

import com.syveza.printApp.PrintTestPage;

public class PrintTestTask implements Runnable
{
	final int count;
	final PrintTestPage owner;
	final PrintTestPage page;
	
	public PrintTestTask(PrintTestPage owner,
			final PrintTestPage target, int count)
	{
		// run uses owner, which holds the second constructor argument; page holds the first.
		this.page = owner;
		this.owner = target;
		this.count = count;
	} // ctor
	
	@Override
	public void run()
	{PrintTestPage.sendResult(owner, count);}	
}
