/*
 * Carries a job's settings in an Intent extra ("com.syveza.printApp.JOB_SETTINGS"), as
 * PrinterConnectionWrapper carries its printer.
 */
package unnamed;

import java.io.Serializable;

public class JobSettingsWrapper implements Serializable {
	private static final long serialVersionUID = 1L;

	public final JobSettings settings;

	public JobSettingsWrapper(JobSettings settings) {
		this.settings = settings;
	}
}
