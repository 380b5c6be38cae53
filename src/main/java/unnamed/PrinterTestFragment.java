/*
 * A retained fragment that drives a printer test page. Construction reads the printer connection
 * from the page's intent and, when it is present, starts DriverQueryRunner on a new thread.
 * queryDrivers filters the intent's driver types into a fixed order and posts message 20545 with
 * arg1 2. hasMoreDrivers and nextDriver then step through that list. A queued job posts the same
 * code with arg1 1. The handler pauses and resumes with the fragment. Static accessors expose the
 * page, state, current driver and handler.
 */
package unnamed;

import android.os.Message;
import android.support.v4.app.Fragment;

import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.util.ListIterator;
import java.util.Vector;

public class PrinterTestFragment  extends Fragment implements QueueListener {
  private final ServerEntry printerInfo;
  private final PrintJob connection;
	private final PausableHandler handler = new PrintMessageHandler(this);
  private MessageState state;
  private PrintTestPage page;

	/**
	 * drivers and driverIterator stay null until queryDrivers runs. Until then hasMoreDrivers
	 * returns false and nextDriver leaves currentDriver at 0.
	 */
	private Vector drivers = null;
  private ListIterator driverIterator = null;
  private int currentDriver = 0;

  public PrinterTestFragment(PrintTestPage p) {
  	    this.setRetainInstance(true);
  	    state = MessageState.STATE_START;
  	    page = p;
        SerializableContext wrapper = (SerializableContext)p.getIntent().getSerializableExtra("com.syveza.printApp.PRINTER_CONNECTION");
        // Without the connection extra, both final fields are null and no query thread starts, but
        // the listener is still registered.
        if (wrapper != null) {
          connection  = wrapper.getContext();
          printerInfo = connection.getServer();
          Thread thread = new Thread(new DriverQueryRunner(this, this));
  		    thread.start();
  
        } else {
          connection = null;
          printerInfo = null;
        }        	
        PrintAppBase.registerListener(this);
  }
 
	public void setPage(PrintTestPage p)
	{
	  page = p;
	}
  
  /**
   * Keeps only the supported drivers (the types that the intent carries), in the fixed order of topnLevels, then posts message 20545
   * with arg1 2 so the handler can start the iteration.
   */
  public final void queryDrivers() {
    int[] topnLevels = { 1, 8, 1024, 2, 4, 32 };
    // contains matches only Integer elements, because each level is autoboxed. Example: a
    // supported list [2, 1, 32] yields drivers [1, 2, 32].
    Vector supported = new Vector((java.util.List) page.getIntent().getSerializableExtra("com.syveza.printApp.testPageDriverTypes"));
    drivers = new Vector();
  	for (int aTopnLevel : topnLevels) {
  		if (supported.contains(aTopnLevel)) {
  			drivers.add(aTopnLevel);
  		}
    }

    driverIterator = drivers.listIterator();
    // arg1 2 sets this message apart from the queued-job message, which uses arg1 1.
    Message msg = Message.obtain(handler, 20545, 2, 0);
    handler.sendMessage(msg);
  }

  public final boolean hasMoreDrivers() {
  	
    boolean out = (driverIterator != null) && driverIterator.hasNext();
    Log.info("Has more drivers : " + out);
    return out;	
  }
  
  public final void nextDriver() {
    
    if (driverIterator != null) {
    	// ListIterator.next throws NoSuchElementException when no driver is left, so callers check
    	// hasMoreDrivers first.
    	currentDriver = (Integer)driverIterator.next();
    }
    
    Log.info("Set to next driver : " + currentDriver);
	  
  }

  @Override
  public void onPause() {
    handler.pause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    handler.resume();
  }

  @Override
  public void onJobQueued(JobInfo info) {
    Message msg = new Message();
    msg.what = 20545;
    msg.arg1 = 1;
    // The job's display name travels to the handler in msg.obj.
    msg.obj = info.getDisplayName();
    handler.sendMessage( msg );
  }

  @Override
  public void onJobStarted(JobInfo info) {
  }


  @Override
  public void onJobCompleted(JobInfo info) {
  }

  public static PrintTestPage getPage(PrinterTestFragment f) {
    return f.page;
  }

  public static MessageState setState(PrinterTestFragment f, MessageState state) {
    f.state = state;
    return  f.state;
  }

  public static MessageState getState(PrinterTestFragment f) {
    return f.state;
  }

  public static int getDriverIndex(PrinterTestFragment f) {
    return f.currentDriver;
  }

  public static ServerEntry getPrinterInfo(PrinterTestFragment f) {
    return f.printerInfo;
  }
  
  public static PausableHandler getHandler(PrinterTestFragment f) {
    return f.handler;
  }
}
