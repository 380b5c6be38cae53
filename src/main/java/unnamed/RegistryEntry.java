/*
 * What the type registry (PrintApp.registry) knows of a job type: the version of a document of that
 * type (a PDF's version), which a printer's capabilities are matched against.
 */
package unnamed;

import java.io.IOException;

public class RegistryEntry {
	public int resolve(DocumentRepository.Entry entry, int jobType) throws IOException {
		return entry.job.getVersion();
	}
}
