/*
 * PrintJobTask subclass constructed with code 2 and the thread name OfficeXPrintThread.
 */
package unnamed;

public class OfficeXPrintJob extends PrintJobTask {

	OfficeXPrintJob() {
		super(2, "OfficeXPrintThread");

	}
   
	@Override
	protected void onFinish() {
		
	}

}
