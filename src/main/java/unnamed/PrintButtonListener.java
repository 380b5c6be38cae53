/*
 * The print setup screen's Print button. Page ranges that are no page ranges are refused and their
 * field takes the focus. Otherwise the settings are saved; a screen opened for its settings
 * returns them (result 12), any other prints the documents on the printer, as PrintClickListener
 * does, and ends with result 11, with the printer and settings in its result.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintSetup;

public class PrintButtonListener implements View.OnClickListener {
	private final PrintSetup setup;

	public PrintButtonListener(PrintSetup setup, Object unused) {
		this.setup = setup;
	}

	public void onClick(View view) {
		EditText field = PrintSetup.getPageRanges(setup);
		PageRange range = PageRange.parse((field.getVisibility() == View.VISIBLE) ? field.getEditableText().toString() : "");
		if (range == null) {
			PrintApp.showInvalidPageRanges(setup);
			field.requestFocus();
			return;
		}
		PrintSetup.saveSettings(setup, range);
		SetupState state = PrintSetup.getState(setup);
		JobSettings settings = state.settings;
		if (!state.setupIntent) {
			PrinterJob job = state.getRepository().job;
			JobCallback callback = new PersistentItem();
			job.applyJobSettings(callback);
			callback.setCopies(settings.copies);
			callback.setDuplex(settings.duplexMode);
			callback.setCollated(settings.collate);
			if (settings.paperSize != null)
				callback.setPaperSize(settings.paperSize.shortValue());
			callback.setOrientation(settings.orientation);
			callback.setPageRanges(PrintPageRanges.parseRanges(range.asText()));
			callback.setPdfOption(settings.pdfOption);
			PrintSetup.getApp(setup).checkAndAddPrinter(setup, job, state.printerItem, callback);
		}
		setup.setResult(state.setupIntent ? 12 : 11, PrintSetup.createSetupIntent(setup, state.printerItem, settings));
		setup.finish();
	}
}
