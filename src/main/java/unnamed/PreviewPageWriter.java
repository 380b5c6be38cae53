/*
 * Turns a stream of document, page and byte calls into one file per preview page and reports
 * progress to an optional remote preview job. writeString starts a document, writeElement opens a
 * page canvas, and the write methods fill it. beginWrite finishes the page into the pages list and
 * advances pageIndex, and endWrite or endDocument ends the run as complete or failed. The
 * synchronized methods share pages, pageIndex, currentPage and the status flags. A remote failure
 * while starting a document or page sets closed, after which no further pages are opened or
 * recorded.
 */
package unnamed;

import android.os.RemoteException;

import com.syveza.printPreview.IPrintPreviewJob;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PreviewPageWriter implements ByteSink
{

	private final ArrayList pages = new ArrayList();

	private boolean complete;

	private boolean closed;

	private int pageIndex;

	private boolean failed;

	private String docName;

	private Date startTime;

	private boolean errored = false;

	private PageCanvas currentPage;

	private IPrintPreviewJob job;

	private final String filename;

	private final String directory;

	public PreviewPageWriter(final IPrintPreviewJob job, final String directory)
			throws RemoteException
	{
		// Only a job that asks for deletion supplies a path, and close deletes that path.
		filename = job.deleteAfterJob() ? job.getPath() : null;
		this.job = job;
		this.directory = directory;
	}

	@Override
	public final void close()
	{
		closed = true;
		if (filename != null)
		{
			final File outputFile = new File(filename);
			outputFile.delete();
		}
		if (currentPage != null) {
			currentPage.close();
		}
	}

	/**
	 * Creates the directory if it is missing, then a file named from pageIndex, such as
	 * PreviewPage_3.skia. Returns null when the directory is still absent or file creation throws.
	 */
	private final synchronized File createPageFile()
	{
		File result = null;
		final File outputDir = new File(directory);
		if (outputDir.exists() == false)
		{
			outputDir.mkdirs();
		}
		if (outputDir.exists())
		{
			result = new File(outputDir, String.format("PreviewPage_%d.skia",
					Integer.valueOf(pageIndex)));
			try
			{
				result.createNewFile();
			} catch (IOException ex)
			{
				Logger2.logException(ex);
				result = null;
			}
		}
		return result;
	}

	@Override
	public synchronized void endDocument()
	{
		// Marks the run failed and, when a job is attached, sets the errored flag that hasErrored
		// and attachJob report.
		failed = true;
		try
		{
			if (job != null)
			{
				errored = true;
				job.error();
			}
		} catch (RemoteException ex)
		{
			Logger2.logException(ex);
		}
	}

	@Override
	public final synchronized void endWrite()
	{
		this.complete = true;
		try
		{
			if (job != null)
			{
				job.endDoc();
			}
		} catch (RemoteException ex)
		{
			closed = true;
			Logger2.logException(ex);
		}
		if (Logger2.isEnabled())
		{
			final Date completionTime = new Date();
			Logger2.log("Print Preview Job Complete");
			final DateFormat formatter = DateFormat.getDateTimeInstance(
					DateFormat.LONG, DateFormat.LONG);
			Logger2.log("\tDate started:   " + formatter.format(startTime));
			Logger2.log("\tDate completed: " + formatter.format(completionTime));
			// Measures milliseconds since writeString; 2500 ms is logged as 2.5.
			final long durationMillis = (completionTime.getTime() - startTime
					.getTime());
			Logger2.log("\tDuration (s):   "
					+ Float.toString(durationMillis / 1000.0f));
		}
	}

	@Override
	public final void flush() throws IOException
	{
		if (currentPage != null)
		{
			currentPage.flush();
		}
	}

	public final boolean isComplete()
	{
		return complete;
	}

	public final boolean isRunning()
	{
		return complete == false && failed == false;
	}

	public final synchronized void reset()
	{
		// Clears the run flags only; errored, pages and pageIndex keep their values.
		complete = false;
		closed = false;
		failed = false;
	}

	@Override
	public final synchronized void writeString(final String data)
	{
		docName = data;
		startTime = new Date();
		pageIndex = 0;
		try
		{
			// The job is told of a new document only when no page has been recorded yet.
			if (pages.size() == 0 && job != null)
			{
				job.startDoc(docName, -1);
			}
		} catch (RemoteException ex)
		{
			closed = true;
			Logger2.logException(ex);
		}
	}

	/**
	 * Converts dots at a given resolution to micrometres using 25400 per inch: 1700 dots at 200
	 * per inch gives 215900.
	 */
	private static final int toMicrons(final float value, final int resolution)
	{
		return Math.round(25400f * value / (float) resolution);
	}

	private static final Size2 scaleSize(final Size3 inches,
			final Dimensions3 resolution)
	{
		return new Size2(toMicrons(inches.width, resolution.width),
				toMicrons(inches.height, resolution.height));
	}

	public final synchronized void attachJob(final IPrintPreviewJob job)
	{
		this.job = job;
		if (this.job != null)
		{
			// 1 = complete, 2 = failed, 0 = still in progress
			final int status = complete ? 1
					: (failed || errored) ? 2 : 0;
			// A run still in progress also hands over its open page, finished so the job gets its
			// descriptor; completed or failed runs send only the recorded pages.
			SourceDescriptor completedPage = null;
			if (currentPage != null && status == 0)
			{
				completedPage = currentPage.finish();
			}
			try
			{
				this.job.attach(pages, completedPage, status);
			} catch (RemoteException ex)
			{
				Logger2.logException(ex);
			}
		}
	}

	@Override
	public final synchronized void writeElement(final PageLayout3 node)
	{
		if (closed == false)
		{
			try
			{
				if (currentPage != null)
				{
					currentPage.close();
					currentPage = null;
				}
				// A canvas is opened only for an index not yet in the list; for a recorded index
				// no canvas is opened and the write methods drop its bytes.
				if (pageIndex >= pages.size())
				{
					final SourceDescriptor pageInfo = new SourceDescriptor(
							docName, scaleSize(node.viewport, node.roundedSize),
							pageIndex);
					currentPage = new PageCanvas(createPageFile(), pageInfo);
					if (job != null)
					{
						job.startPage(pageInfo);
					}
				}
			} catch (RemoteException ex)
			{
				closed = true;
				Logger2.logException(ex);
			} catch (FileNotFoundException ex)
			{
				closed = true;
				Logger2.logException(ex);
			}
		}
	}

	@Override
	public final synchronized void writeAttribute(final String name,
			final String arg1, final CacheEntry3 args)
	{
		// Both attribute writers restart the document under the given name.
		writeString(name);
	}

	@Override
	public final synchronized void writeNamedAttribute(final String nodeName,
			final CacheEntry3 arg0)
	{
		writeString(nodeName);
	}

	@Override
	public final void write(final byte[] data)
	{
		// Bytes that arrive while no page is open are dropped.
		if (currentPage != null)
		{
			currentPage.write(data);
		}
	}

	@Override
	public final void write(final byte[] data, final int length)
			throws IOException
	{
		if (currentPage != null)
		{
			currentPage.write(data, length);
		}
	}

	@Override
	public final void writeByte(final byte data) throws IOException
	{
		if (currentPage != null)
		{
			currentPage.writeByte(data);
		}
	}

	@Override
	public final synchronized void beginWrite()
	{
		if (currentPage != null)
		{
			// finish the current page
			currentPage.close();
			// Once closed is set, the page is closed but not recorded or reported.
			if (closed == false)
			{
				final SourceDescriptor pageInfo = currentPage.finish();
				if (pageInfo != null)
				{
					pages.add(pageInfo);
					try
					{
						if (job != null)
						{
							job.endPage(pageInfo);
						}
					} catch (RemoteException ex)
					{
						Logger2.logException(ex);
					}
				}
			}
			currentPage = null;
		}
		// Advances even when no page was open, so the next writeElement uses a fresh index.
		pageIndex++;
	}

	@Override
	public final void moveTo(int x, int y)
	{
	}

	public boolean hasErrored()
	{
		return errored;
	}
}
