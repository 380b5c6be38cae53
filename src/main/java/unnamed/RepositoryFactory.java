/*
 * Makes the print setup screen's documents from its intent (IntentSources), and writes their title.
 */
package unnamed;

import android.app.Activity;

public class RepositoryFactory {
	/** Null when the intent hands over no document. */
	public static DocumentRepository create(Activity activity) {
		PrinterJob job = IntentSources.fromActivity(activity);
		return (job != null) ? new DocumentRepository(job) : null;
	}

	public static void appendTitle(StringBuilder title, DocumentRepository repository) {
		IntentSources.appendSourceText(title, repository.job);
	}
}
