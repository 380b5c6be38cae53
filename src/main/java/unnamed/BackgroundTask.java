/*
 * Runs a subclass's execute step on a thread and always releases its output afterwards. Callers
 * set one sink, either a RenderFactory connection or an OutputStreamHolder, because each setter
 * clears the other. setOutput adds a temp file and a listener. run calls execute only when a sink
 * exists, and finish then calls the subclass's prepare before cleanup closes the sink and may
 * delete the temp file.
 */
package unnamed;

import java.io.IOException;

public abstract class BackgroundTask implements Runnable, Resource {
	protected ResourceFile tempFile;
	protected OutputStreamHolder outputStream;
	protected RenderFactory connection;
	protected JobCallback listener;
	private final String threadName;

	BackgroundTask(String threadName) {
		super();
		this.threadName = threadName;
	}

	/**
	 * When aborting, the connection is aborted if there is one, and otherwise the output stream is
	 * cancelled. The temp file is deleted only while FontCatalog is not locked, and both sinks are
	 * closed whatever the outcome.
	 */
	public static final void cleanup(boolean abort, RenderFactory connection,
			OutputStreamHolder outputStream, ResourceFile tempFile) {
		if (abort)
			if (connection != null)
				connection.abort();
			else if (outputStream != null)
				outputStream.markError();
		if (!FontCatalog.isLocked() && tempFile != null)
			tempFile.delete();
		BackgroundTask.closeStream(outputStream);
		BackgroundTask.closeConnection(connection);
	}

	private static final void closeConnection(RenderFactory connection) {
		if (connection != null)
			connection.close();
	}

	private static final void closeStream(OutputStreamHolder outputStream) {
		if (outputStream != null)
			try {
				outputStream.close();
			} catch (IOException e) {
				Log.logThrowable(e);
			}
	}

	@Override
	public final void finish(boolean abort) {
		prepare();
		BackgroundTask.cleanup(abort, connection, outputStream, tempFile);
	}

	public void setConnection(RenderFactory connection) {
		this.connection = connection;
		outputStream = null;
	}

	public void setOutputStream(OutputStreamHolder outputStream) {
		this.outputStream = outputStream;
		connection = null;
	}

	public void setOutput(ResourceFile tempFile, JobCallback listener) {
		this.tempFile = tempFile;
		this.listener = listener;
	}

	public final String getThreadName() {
		return threadName;
	}

	protected abstract void prepare();

	@Override
	public final void run() {
		// Stays true unless execute returns normally, so any Throwable leads to finish(true). An
		// OutOfMemoryError also resets FontCatalog.
		boolean abort = true;
		try {
			if (connection != null || outputStream != null) {
				execute();
			}
			abort = false;
		} catch (OutOfMemoryError e) {
			Log.logThrowable(e);
			FontCatalog.reset();
		} catch (Throwable e) {
			Log.logThrowable(e);
		} finally {
			finish(abort);
		}
	}

	protected abstract void execute() throws IOException, ParseException,
			JobException;
}
