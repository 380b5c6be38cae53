/*
 * The documents that the older print setup screen prints: the PrinterJob that the screen's intent
 * hands over (RepositoryFactory), its entries counted by getSize and taken one at a time by getEntry.
 * Its host id is the documents' file extension, which names their type (HostIdHelper).
 */
package unnamed;

import java.io.IOException;

public class DocumentRepository {
	public final PrinterJob job;

	DocumentRepository(PrinterJob job) {
		this.job = job;
	}

	public int getSize() {
		return job.getCount();
	}

	public String getHostId() {
		return job.getFileExtension();
	}

	/** The entry at index; there is none past the last. */
	public Entry getEntry(int index) throws IOException {
		if (index < 0 || index >= job.getCount())
			throw new IOException("No entry " + index);
		return new Entry(job, index);
	}

	/** One document of the job. */
	public static final class Entry {
		public final PrinterJob job;
		public final int index;

		Entry(PrinterJob job, int index) {
			this.job = job;
			this.index = index;
		}
	}
}
