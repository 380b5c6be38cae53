/*
 * Describes one file by path, display name and file name, and lets a DocumentConverter turn it
 * into a Resource. Both open methods pass this object to the converter, one with a RenderFactory
 * and one with an OutputStreamHolder, and both return null when there is no converter. delete
 * removes the file from disk only when it was built as temporary.
 */
package unnamed;

import java.io.File;

public class ResourceFile {
	private final DocumentConverter provider;

	private final String path;

	private final boolean temporary;

	private final String displayName;

	private final String fileName;

	public ResourceFile(DocumentConverter provider, String path, String displayName, String fileName) {
		this(provider, path, displayName, fileName, false);
	}

	public ResourceFile(DocumentConverter provider, String path, String displayName, String fileName, boolean temporary) {
		this.provider = provider;
		this.path = path;
		this.temporary = temporary;
		this.displayName = displayName;
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public Resource open(RenderFactory factory, JobCallback callback) {
		return provider != null ? provider.convertWithPrinter(this, factory, callback) : null;
	}

	public Resource open(OutputStreamHolder streamHolder, JobCallback callback) {
		return provider != null ? provider.convertWithSource(this, streamHolder, callback) : null;
	}

	public void delete() {

		if (path != null && temporary) {
			File file = new File(path);
			file.delete();
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getFileName() {
		return fileName;
	}
}
