/*
 * The print setup screen's Cancel button: the screen closes without printing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.syveza.printApp.PrintSetup;

public class CancelClickListener implements View.OnClickListener {
	private final PrintSetup setup;

	public CancelClickListener(PrintSetup setup, Object unused) {
		this.setup = setup;
	}

	public void onClick(View view) {
		setup.setResult(Activity.RESULT_CANCELED);
		setup.finish();
	}
}
