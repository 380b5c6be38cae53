/*
 * The print setup screen's printer spinner: choosing another printer keeps the settings shown so
 * far and reads the new printer's capabilities.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syveza.printApp.PrintSetup;

public class PrinterSelectedListener implements AdapterView.OnItemSelectedListener {
	private final PrintSetup setup;

	public PrinterSelectedListener(PrintSetup setup, Object unused) {
		this.setup = setup;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		PrinterItem printer = (PrinterItem) parent.getItemAtPosition(position);
		SetupState state = PrintSetup.getState(setup);
		if (printer != state.printerItem) {
			PrintSetup.saveSettings(setup, null);
			state.selectPrinter(printer);
			PrintSetup.updateViews(setup);
		}
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}
}
