/*
 * Ties a source document type to a target type and an optional task class, and turns files into
 * started background tasks. convertFile prepares a ResourceFile and calls convertPath only when
 * the two types differ. convertWithPrinter and convertWithSource then build a task for that file
 * and hand it to startThread. Both share one rule: if no task could be created or started, the
 * task or its resources are cleaned up and IllegalStateException is thrown, so any task they
 * return has been started. canConvert, canConvertTo and supportsFormat let callers choose a
 * converter for a device.
 */
package unnamed;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Converts a document from a source type to a target type and starts the task
 * that formats it on a separate thread.
 */
public class DocumentConverter extends PrinterOutputFactory {
	/**
	 * The bytes of the string "CompoundDocument".
	 */
	public static final byte[] COMPOUND_DOCUMENT_BYTES = "CompoundDocument".getBytes();

	/**
	 * The source type for this converter. This field is initialized by the constructor.
	 */
	final int sourceType;

	/**
	 * The task class that performs the conversion, or <code>null</code> if there is no implementation.
	 */
	private final Class implementationClass;

	/**
	 * The document format that is to be produced. This defaults to the {@link #sourceType source type}
	 * for this converter and can be set by the
	 * {@link #DocumentConverter(int, Class, int) parameterized constructor}.
	 */
	private final int targetType;

	/**
	 * Constructs the converter. The target type defaults to the {@link #sourceType source type}.
	 * 
	 * @param sourceType
	 *                                 The source type of the input type
	 * @param executor
	 *                                 The converter implementation or <code>null</code> if there is no implementation.
	 */
	public DocumentConverter(int sourceType, Class executor) {
		// Using sourceType as the target makes convertFile pass files through without calling
		// convertPath.
		this(sourceType, executor, sourceType);
	}

	/**
	 * @param sourceType
	 *                                 The source type of the input type
	 * @param executor
	 *                                 The converter implementation or <code>null</code> if there is no implementation.
	 * @param targetType
	 *                                 The target output format.
	 */
	public DocumentConverter(int sourceType, Class executor, int targetType) {
		super(sourceType, executor, targetType);
		this.sourceType = sourceType;
		implementationClass = executor;
		this.targetType = targetType;
	}

	/**
	 * Converts the file at the given path. This implementation always throws
	 * <code>UnsupportedOperationException</code>.
	 * 
	 * @param path
	 *               The path of the file to convert.
	 * @param options
	 *               The job settings.
	 * @return The path of the converted file
	 * @throws IOException
	 */
	protected String convertPath(String path, JobCallback options) throws IOException, ParserConfigurationException, SAXException, NamedText, DocumentException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Lets the registry's createDocumentFromPath convert through convertPath, with the job settings
	 * behind the print item.
	 */
	@Override
	protected String resolvePath(String path, PrintItem item) throws IOException, ParserConfigurationException, SAXException, InvalidFormatException, FormatException3 {
		try {
			return convertPath(path, ((PrintItemAdapter) item).getSettings());
		}
		catch (NamedText | DocumentException e) {
			throw new InvalidFormatException(e.getMessage());
		}
	}

	/**
	 * Creates a task from the implementation class and starts it on a new thread. If the task could not be
	 * created or started, it is cleaned up and an <code>IllegalStateException</code> is thrown.
	 *
	 * @param file
	 *               the file to convert
	 * @return The started <code>{@link BackgroundTask}</code>
	 */
	public BackgroundTask convertWithPrinter(ResourceFile file, RenderFactory e, JobCallback callback) {
		BackgroundTask task = null;
		try {

			// check whether we have an implementation
			if (file != null && implementationClass != null) {
				try {
					task = (BackgroundTask) implementationClass.newInstance();
					task.setConnection(e);
					task.setOutput(file, callback);
				}
				catch (Throwable e2) {
					Log.logThrowable(e2);
					task = null;
				}
			}
		}
		finally {

			// start the converter execution
			if (!startThread(task, file)) {
				if (task != null) {
					task.finish(true);
				}
				else {
					BackgroundTask.cleanup(true, e, null, file);
				}
				throw new IllegalStateException("The document could not be formatted");
			}
		}

		return task;
	}

	/**
	 * Creates a task that writes to the given output stream holder and starts it on a new thread. If the task
	 * could not be created or started, it is cleaned up and an <code>IllegalStateException</code> is thrown.
	 * 
	 * @param file
	 *                 The file to convert
	 * @param storage
	 *                 The sink
	 * @param callback
	 *                 The job settings
	 * @return The started <code>{@link BackgroundTask}</code>
	 */
	public BackgroundTask convertWithSource(ResourceFile file, OutputStreamHolder storage, JobCallback callback) {
		BackgroundTask task = null;
		try {
			// the task is only created when there is a file
			if (file != null) {
				try {
					// Unlike convertWithPrinter, no implementation class is needed: the task is a
					// PrinterConstants built from the code for the target type, and storage is set
					// as its output stream.
					task = new PrinterConstants(FileTypes.typeStringAt(getTargetType()));
					task.setOutputStream(storage);
					task.setOutput(file, callback);
				}
				catch (Throwable e2) {
					Log.logThrowable(e2);
					task = null;
				}
			}
		}
		finally {

			// start the converter execution
			if (!startThread(task, file)) {
				if (task != null) {
					task.finish(true);
				}
				else {
					// With no task, the sink and file are cleaned up instead, and null is passed
					// for the connection because this path has none.
					BackgroundTask.cleanup(true, null, storage, file);
				}
				throw new IllegalStateException("The document could not be formatted");
			}
		}
		return task;
	}

	/**
	 * Determines whether this converter can be used for the specified printer capabilities. There must be an
	 * implementation for this converter and the capabilities must allow it.
	 * 
	 * @param requestor
	 *                  The printer device capabilities
	 * @return <code>true</code> if this converter can be used with the specified capabilities; <code>false</code>
	 *           otherwise.
	 */
	public boolean canConvert(DeviceCapabilities requestor) {
		// Both conditions must hold: a task class must exist and the device's isHidden must return
		// true.
		return implementationClass != null && requestor.isHidden();
	}

	/**
	 * Determines whether this converter can produce a document for the specified destination format, either
	 * because the target format is supported or because {@link #canConvert(DeviceCapabilities)} holds.
	 * 
	 * @param can
	 *                           The destination capabilities
	 * @param targetMode
	 *                           The destination format
	 * @return <code>true</code> if this document can be converted for the given capabilities and destination format;
	 *           <code>false</code> otherwise.
	 */
	public boolean canConvertTo(DeviceCapabilities can, int targetMode) {
		// A null device always gives false. Otherwise the direct format match is tried first, and
		// canConvert is consulted only when that match fails.
		return can != null && (supportsFormat(can, targetMode) || canConvert(can));
	}

	/**
	 * Creates the resource file for the given source file, converting it first when the source and target
	 * types differ.
	 *
	 * @param sourceFilename
	 *                the path of the file to convert
	 * @param config 
	 *                the job settings
	 * @return the resource file, or <code>null</code> if the conversion gave no path
	 * @see #convertPath
	 */
	public final ResourceFile convertFile(String sourceFilename, JobCallback config) throws IOException, ParserConfigurationException, SAXException, NamedText, DocumentException {
		ResourceFile resultFileToConvert = null;

		// if the source and destination formats are different, then use the file conversion
		// method first.
		if (sourceType != getTargetType()) {

			final String outputFilename = convertPath(sourceFilename, config);
			if (outputFilename != null) {
				resultFileToConvert = new ResourceFile(this, outputFilename, config.getDisplayName(), config.getFileName(), true);
			}
			else {
				Log.logError("PrinterOutputThread.run() Converted file path is null: FilePath is " + sourceFilename);
			}
		}
		else {
			// just send through the file
			resultFileToConvert = new ResourceFile(this, sourceFilename, config.getDisplayName(), config.getFileName());
		}

		return resultFileToConvert;
	}

	/**
	 * Starts the specified task on a new thread if both the task and the file are present.
	 * 
	 * @param task
	 *                 The task to run
	 * @param file
	 *                 The file to convert
	 * @return <code>true</code> if the thread was started, <code>false</code> otherwise.
	 */
	private final boolean startThread(BackgroundTask task, ResourceFile file) {

		// success starts true and is cleared when either argument is null or when creating or
		// starting the thread throws, and each case is logged. On success the task runs on a new
		// thread named by getThreadName, and this method returns without waiting for it.
		boolean success = true;
		try {
			if (task != null) {
				if (file != null) {
					final Thread tTask = new Thread(task, task.getThreadName());
					tTask.start();
				}
				else {
					success = false;
					Log.logError("PrinterOutputThread.runPrinterOutputThread() print file is null");
				}
			}
			else {
				success = false;
				Log.logError("PrinterOutputThread.runPrinterOutputThread() print thread is null");
			}
		}
		catch (Throwable __) {
			success = false;
			Log.logError("PrinterOutputThread.run() Caught error: " + __.getMessage());
			Log.logThrowable(__);
		}
		return success;
	}

	/**
	 * Determines whether there is an implementation class for this converter.
	 * 
	 * @return <code>true</code> if there is an implementation object; <code>false</code> otherwise.
	 */
	public boolean hasImplementation() {
		return implementationClass != null;
	}

	/**
	 * Accessor for the type to which this converter converts.
	 * 
	 * @return The target type constant.
	 */
	public int getTargetType() {
		return targetType;
	}

	/**
	 * Determines whether the target format is accepted by the device.
	 * 
	 * @param can
	 *                           The destination printer capabilities
	 * @param targetMode
	 *                           The destination format.
	 * @return <code>true</code> if the capabilities match the target type and <code>targetMode</code>;
	 *           <code>false</code> otherwise.
	 */
	public boolean supportsFormat(DeviceCapabilities can, int targetMode) {
		// Delegates to the device, passing this converter's target type with the requested mode;
		// can must not be null because it is dereferenced directly.
		return can.matches(getTargetType(), targetMode);
	}
}
