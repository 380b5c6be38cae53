/*
 * Runs one print job in a worker thread. runJob requires a printer and chooses a debug sink when
 * logger flags are present. It parses comma-separated debug switches and resets the static cancel
 * flag and printer name. It then converts the job file through a PrintGraphicsBridge while holding
 * the class lock. The sink is closed in a finally block. Every throwable, checked or not, leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Task to process a print job
 */
public abstract class PrintJobTask
	extends OutputThread
{
	
	private final int jobFlags;
	
	protected PrintJobTask(int jobOptions,String trashfilepath) {
		super(trashfilepath);
		jobFlags = jobOptions;
		}

	@Override
	protected void runJob() throws IOException,
			ParseException,
			XmlFormatException
	{
		try {
		OutputStream printSink = null;
		
		// The outer catch rethrows this plain Exception as it is, so callers receive a checked
		// exception that the method does not declare.
		if (printer==null)
			throw new Exception("No printer");
		
		final String jobname = file.getPath();
		try 
		 {
			// Decide where the output goes: a file for testing,
			// nowhere, or the real printer...
			String logflags = Logger2.getLoggerName();
			// printSink stays null unless debug flags are set; then output goes to the debug file,
			// or to the log if no path is given.
			if (logflags!=null) {
				String fn = Checker.getLogFilePath();
				if (fn!=null)
					 printSink = new FileOutputStream(fn);
				else // Turn off the actual printing....
					printSink = new LogOutputStream();

				// Turn on any extra debugging, if requested
				if (logflags.length()>0)
					for (String flag : logflags.split(",")) {
					// Flags are upper-cased first, so "me,!ti" turns debug channel 1 on and
					// channel 10 off. Unknown flags are ignored.
					flag = flag.toUpperCase();
					if (flag.equalsIgnoreCase("ME"))
						 Log2.setDebug(1, true);
					else if (flag.equals("PA"))
						 Log2.setDebug(2, true);
					else if (flag.equals("LA"))
						 Log2.setDebug(3, true);
					else if (flag.equals("EM"))
						 Log2.setDebug(4, true);
					else if (flag.equals("DR"))
						 Log2.setDebug(5, true);
					else if (flag.equals("CO"))
						 Log2.setDebug(6, true);
					else if (flag.equals("EA"))
						 Log2.setDebug(7, true);
					else if (flag.equals("PL"))
						 Log2.setDebug(8, true);
					else if (flag.equals("AB"))
						 Log2.setDebug(9, true);
					else if (flag.equals("TI"))
						 Log2.setDebug(10, true);
					else if (flag.equals("DI"))
						 Log2.setDebug(11, true);

					else if (flag.equals("!ME"))
						 Log2.setDebug(1, false);
					else if (flag.equals("!PA"))
						 Log2.setDebug(2, false);
					else if (flag.equals("!LA"))
						 Log2.setDebug(3, false);
					else if (flag.equals("!EM"))
						 Log2.setDebug(4, false);
					else if (flag.equals("!DR"))
						 Log2.setDebug(5, false);
					else if (flag.equals("!CO"))
						 Log2.setDebug(6, false);
					else if (flag.equals("!EA"))
						 Log2.setDebug(7, false);
					else if (flag.equals("!PL"))
						 Log2.setDebug(8, false);
					else if (flag.equals("!AB"))
						 Log2.setDebug(9, false);
					else if (flag.equals("!TI"))
						 Log2.setDebug(10, false);
					else if (flag.equals("!DI"))
						 Log2.setDebug(11, false);
					
					}
				}
			
			// These settings are static, so each job resets them before converting.
			AppSettings.cancelled = false;
			AppSettings.printerName = file.getDisplayName();
		
			// The lock is the class object, so only one conversion runs at a time among all tasks.
			synchronized(PrintJobTask.class) {
				final PrintGraphicsBridge pgb = new PrintGraphicsBridge(printer, ((PrintItemAdapter) printOptions).getSettings());
				new Converter().convert(jobname, null, pgb, printSink, jobFlags, -1);
				pgb.finish();
				}
			}
		finally {
			// The sink is closed even when conversion fails. A close error is only logged, so the
			// conversion's own exception still propagates.
			if (printSink!=null)
				try { printSink.close(); }
				catch (IOException ugh) {
					Log.error(ugh);
					}
			}
			}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
			}
		}

	/** Rethrows any throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
		}

	}
