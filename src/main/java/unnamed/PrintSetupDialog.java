/*
 * Shows and edits print settings for one printer, either as a dialog or embedded in an activity
 * container. onCreate resolves the printer from the arguments, preferring the stored record, and
 * builds a SetupController that holds the printer, job, job settings and capabilities; the
 * instance is retained, so the controller outlives recreated views. onCreateView binds each
 * control to a field, and onActivityCreated marks the fragment active and calls refreshUi, which
 * shows a progress view until capabilities exist and then fills the controls from
 * controller.jobSettings. readSettings reads the controls back into a clone of those settings, and
 * onDestroyView stores that clone so the next view starts from it. Results go to the target
 * fragment or to the hosting activity through deliverResult.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

public class PrintSetupDialog extends DialogFragment {
    /**
     * Null when onCreate found no printer or the constructor threw; onCreateView,
     * onActivityCreated and the pause, resume and destroy callbacks check for that before touching
     * it.
     */
    SetupController controller;

    /**
     * Button performing a print using the current setup.
     */
    private Button printButton;
    /**
     * Number of copies label.
     */
    private TextView copyCountLabel;
    /**
     * Number of copies edit box.
     */
    private EditText copyCountEdit;
    /**
     * Page ranges label.
     */
    private TextView pageRangesLabel;
    /**
     * Page ranges edit box.
     */
    EditText pageRangesEdit;
    /**
     * Duplex label.
     */
    private TextView duplexLabel;
    /**
     * Spinner holding the duplex options.
     */
    private Spinner duplexSpinner;
    /**
     * Flag set when duplex is enabled.
     */
    private boolean duplexEnabled;
    /**
     * Paper size label.
     */
    private TextView paperSizeLabel;
    /**
     * Spinner holding the supported paper sizes.
     */
    private Spinner paperSizeSpinner;
    /**
     * Flag set when paper size selection is enabled.
     */
    private boolean paperSizeEnabled;
    /**
     * Orientation label.
     */
    private TextView orientationLabel;
    /**
     * Spinner holding the landscape/portrait values.
     */
    private Spinner orientationSpinner;
    /**
     * Collation label.
     */
    private TextView collateLabel;
    /**
     * Collation description label.
     */
    private TextView collateDescription;
    /**
     * Collation container.
     */
    private View collateContainer;
    /**
     * Checkbox for collated printing.
     */
    private CheckBox collateCheckbox;
    /**
     * Set when collation is supported.
     */
    private boolean collateSupported;
    /**
     * PDF options label.
     */
    private View pdfOptionsLabel;
    /**
     * PDF options container.
     */
    private View pdfOptionsContainer;
    /**
     * PDF options checkbox.
     */
    private CheckBox pdfOptionsCheckbox;
    /**
     * Container for the dialog UI.
     */
    private View printSetupView;
    /**
     * Container for the progress screen.
     */
    private View getCapsView;
    /**
     * Active state is set when onActivityCreated is called.
     */
    private boolean active;
    /**
     * Reference to the printApp
     */
    PrintApp printApp;
    /**
     * Reference to the target fragment.
     */
    private Fragment targetFragment;
    /**
     * The printer name text view.
     */
    private TextView printerNameView;
    /**
     * The printer status text view.
     */
    private TextView printerStatusView;

    /**
     * Shared click listener for the collate checkbox and the PDF options label.
     */
    private static final View.OnClickListener SETTINGS_CLICK_LISTENER =
            new SettingsClickListener();

    /**
     * Returns 0 for the document types 0, 1, 4, 10 and 11 and 1 for all others.
     */
    static int getTypeGroup(int type) {
        // Every type not listed keeps the starting group 1: type 4 returns 0, type 2 returns 1.
        int group = 1;
        switch (type) {
        case 0:
        case 1:
        case 4:
        case 10:
        case 11:
            group = 0;
            break;
        default:
            break;
        }
        return group;
    }

    /**
     * Delivers the result to the target fragment or finishes the activity with it.
     */
    private void deliverResult(int resultCode, Intent data) {
        // Does nothing outside the span from onActivityCreated to onDestroyView, unless no
        // controller could be created in onCreate. A target fragment must implement
        // SetupResultTarget or the cast throws.
        // Without a target, the result goes to the hosting activity, which is then finished.
        if (active || controller == null) {
            // A shown dialog is dismissed; when embedded, popping the back stack undoes the
            // transaction from show(), which removed the target fragment, so the target is back in
            // place before it receives the result with the request code given to
            // setTargetFragment, 20563 when opened through show().
            if (targetFragment != null) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                    }
                }
                ((BackPressHandler) targetFragment).onActivityResult2(getTargetRequestCode(), resultCode, data);
            } else {
                // With no activity attached the result is dropped; otherwise data is attached only
                // when present.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    if (data != null) {
                        activity.setResult(resultCode, data);
                    } else {
                        activity.setResult(resultCode);
                    }
                    activity.finish();
                }
            }
        }
    }

    /**
     * Finishes with the given result.
     */
    final void finishWithCode(int code) {
        // Passes no data, so an activity receives only the code; onCreate uses code 1 when no
        // printer or controller is available.
        deliverResult(code, null);
    }

    /**
     * Updates the capabilities display.
     */
    final void refreshUi() {
        // Views are bound in onCreateView and the flag is true only after onActivityCreated, so
        // the call does nothing before that and after onDestroyView; each call rebuilds the
        // spinner adapters from the controller's current state.
        if (active) {
            // Without capabilities the progress view replaces the settings and the print button is
            // disabled, so no job can start from unfilled controls.
            if (!controller.hasCapabilities()) {
                getCapsView.setVisibility(View.VISIBLE);
                printSetupView.setVisibility(View.GONE);
                getActivity().setProgressBarIndeterminateVisibility(true);
                printButton.setEnabled(false);
            } else {
                getCapsView.setVisibility(View.GONE);
                printSetupView.setVisibility(View.VISIBLE);
                getActivity().setProgressBarIndeterminateVisibility(false);
                printButton.setEnabled(true);

                // setControlsEnabled must come last: it reads duplexEnabled, paperSizeEnabled,
                // collateSupported and the PDF checkbox, which the update calls above set.
                updateCopyCount();
                updatePageRanges();
                updateDuplex();
                updateCollate();
                updatePaperSize();
                updateOrientation();
                updatePdfOptions();
                setControlsEnabled();

                // start printing automatically once when requested
                if (controller.autoPrint && !controller.autoPrintDone) {
                    // The flag is set before performClick, so any later refreshUi, including one
                    // triggered while the click runs, does not print a second time.
                    controller.autoPrintDone = true;
                    printButton.performClick();
                }
            }
        }
    }

    /**
     * Updates the copy count to reflect the print job.
     */
    private void updateCopyCount() {
        copyCountLabel.setVisibility(View.VISIBLE);
        // Shows the stored count as text; readSettings parses it back and falls back to 1.
        copyCountEdit.setText(String.valueOf(controller.jobSettings
                .getCopies()));
    }

    /**
     * Updates the page ranges to reflect the print job.
     */
    private void updatePageRanges() {
        // Page ranges are offered only when the job is converted (spooled) for this printer. The stored
        // ranges are either a PrintDestination or a String; any other type makes the cast throw.
        boolean spoolable = controller.printJob.requiresConversion(controller.printer.getFormatting());
        pageRangesLabel.setVisibility(spoolable ? View.VISIBLE : View.GONE);
        pageRangesEdit.setVisibility(spoolable ? View.VISIBLE : View.GONE);
        if (spoolable) {
            String pageRanges;

            // A PrintDestination shows its key; this is the type readSettings stores when it is
            // given a destination.
            if (controller.jobSettings.getPageRanges() instanceof PrintDestination) {
                pageRanges = ((PrintDestination) controller.jobSettings.getPageRanges()).getKey();
            } else {
                pageRanges = (String) controller.jobSettings.getPageRanges();
            }

            pageRangesEdit.setText(pageRanges);
        }
    }

    /**
     * Retrieves the duplex options from the caps and enables or disables the
     * duplex controls as needed.
     */
    private void updateDuplex() {
        boolean duplexVisible;
        // Expected to hold DuplexOption items; each is cast when searching for the current value.
        Vector fillStyles = controller.getDuplexModes();

        // Document types 2, 3, 8, 9 and 16 never offer duplex and have it reset to 0 in the
        // settings, even if the printer lists options.
        switch (controller.documentType) {
        case 2:
        case 3:
        case 8:
        case 9:
        case 16:
            duplexVisible = false;
            controller.jobSettings.setDuplex(0);
            break;
        default:
            duplexVisible = true;
        }

        // The spinner is shown only with at least two options, since a single one leaves nothing
        // to choose.
        if (duplexVisible && ((fillStyles != null) && (fillStyles.size() > 1))) {
            int select = 0;
            // select grows with each item that does not match and the break skips the increment,
            // so it ends at the matching index; e.g. values 0, 1, 2 with duplex 2 give 2, while
            // duplex 5 runs off the end to 3 and is reset to 0.
            for (Iterator iterator = fillStyles.iterator(); iterator.hasNext(); select++) {
                DuplexOption dfs = (DuplexOption) iterator.next();
                if (dfs.value == controller.jobSettings.getDuplex())
                    break;
            }
            if (select >= fillStyles.size())
                select = 0;

            DuplexAdapter duplexAdapter = new DuplexAdapter(this, getActivity(),
                    android.R.layout.simple_spinner_item, fillStyles);
            duplexAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            duplexSpinner.setAdapter(duplexAdapter);
            duplexSpinner.setSelection(select);

            duplexSpinner.setVisibility(View.VISIBLE);
            duplexLabel.setVisibility(View.VISIBLE);
            duplexEnabled = true;
        } else {
            duplexSpinner.setVisibility(View.GONE);
            duplexLabel.setVisibility(View.GONE);
            duplexEnabled = false;
        }
    }

    /**
     * Returns true when the locale is United States.
     */
    private static boolean isUsLocale() {
        // Compares country codes only, so a default locale without a country counts as non-US.
        return Locale.getDefault().getCountry().compareTo(Locale.US.getCountry()) == 0;
    }

    /**
     * Shows the paper sizes if they are supported.
     */
    private void updatePaperSize() {
        boolean paperSizeSupported = controller.isPaperSizeSupported();
        String[] paperNames = getResources().getStringArray(R.array.papers);
        // The last index of the paper name array is passed along; the adapter receives the array
        // too.
        ArrayList paperSizesToUse = controller.getPaperSizes(paperNames.length - 1);
        if (paperSizeSupported && (paperSizesToUse != null)
                && (paperSizesToUse.size() > 0)) {
            PaperSizeAdapter paperSizeAdapter =
                    new PaperSizeAdapter(this, getActivity(), android.R.layout.simple_spinner_item,
                            paperSizesToUse, paperNames);
            paperSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            paperSizeSpinner.setAdapter(paperSizeAdapter);

            short paperSize = controller.jobSettings.getPaperSize();
            // The short autoboxes to Short, so a match needs the list to hold Short values, which
            // readSettings also assumes when it casts the selected item.
            int select = paperSizesToUse.indexOf(paperSize);
            if (-1 == select) {
                // default paper to A4 in Europe and 8,5x11 in the US:
                select = paperSizesToUse.indexOf(isUsLocale()
                        ? (short) 1
                        : (short) 9);
            }
            // If neither the stored size nor the locale default is offered, the spinner keeps its
            // own default selection.
            if (-1 != select) {
                paperSizeSpinner.setSelection(select);
            }
            paperSizeSpinner.setVisibility(View.VISIBLE);
            paperSizeLabel.setVisibility(View.VISIBLE);
            paperSizeEnabled = true;
        } else {
            paperSizeSpinner.setVisibility(View.GONE);
            paperSizeLabel.setVisibility(View.GONE);
            paperSizeEnabled = false;
        }
    }

    /**
     * Update the orientation bits.
     */
    private void updateOrientation() {
        boolean orientationVisible;
        // Orientation 2 is never left in place when the spinner is shown: types -1, 30, 31 and 33
        // map it to 0, and the listed single-item types resolve it from the first item, e.g. type
        // 3 with one landscape item sets 1.
        switch (controller.documentType) {
        case -1:
        case 30:
        case 31:
        case 33:
            if (controller.jobSettings.getOrientation() == 2) {
                controller.jobSettings.setOrientation(0);
            }
            orientationVisible = true;
            break;
        case 2:
        case 3:
        case 8:
        case 9:
        case 16:
            // With more or fewer than one item, 2 becomes 0 and the choice is hidden.
            if (controller.printJob.getCount() == 1) {
                // Only type 2 is measured with isImage set.
                boolean isImage = controller.documentType == 2;
                boolean landscape = PrintJob2.isLandscape(
                        controller.printJob,
                        0,
                        isImage);
                if (controller.jobSettings.getOrientation() == 2) {
                    controller.jobSettings
                            .setOrientation(landscape ? 1 : 0);
                }
                orientationVisible = true;
            } else {
                if (controller.jobSettings.getOrientation() == 2) {
                    controller.jobSettings
                            .setOrientation(0);
                }
                orientationVisible = false;
            }
            break;
        default:
            orientationVisible = false;
        }
        // Entries are added portrait then landscape, so positions 0 and 1 line up with the
        // orientation values readSettings derives from the selected item id.
        if (orientationVisible) {
            @SuppressWarnings("unchecked")
            ArrayAdapter<String> orientationAdapter = new ArrayAdapter(
                    getActivity(),
                    android.R.layout.simple_spinner_item);
            orientationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            orientationAdapter
                    .add(getString(R.string.orientation_portrait));
            orientationAdapter
                    .add(getString(R.string.orientation_landscape));
            orientationSpinner.setAdapter(orientationAdapter);
            // Any value other than 0 selects landscape.
            if (controller.jobSettings.getOrientation() == 0) {
                orientationSpinner.setSelection(0);
            } else {
                orientationSpinner.setSelection(1);
            }
            orientationSpinner.setVisibility(View.VISIBLE);
            orientationLabel.setVisibility(View.VISIBLE);
        } else {
            // A hidden spinner always leaves portrait (0) in the settings.
            controller.jobSettings.setOrientation(0);
            orientationSpinner.setVisibility(View.GONE);
            orientationLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Controls the Collate options.
     */
    private void updateCollate() {
        // Stored so setControlsEnabled touches the collate views only when they are shown.
        collateSupported = controller.isCollateSupported();
        if (collateSupported) {
            collateCheckbox.setChecked(controller.jobSettings.isCollated());
            collateContainer.setVisibility(View.VISIBLE);
        } else {
            collateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * @param doc
     *        the document type
     * @return true if the given type is supported by the device
     */
    private boolean hasCapability(int doc) {
        boolean supported;
        DeviceCapabilities caps = controller.printer.getBorder();

        // The caps are consulted only when isHidden() is true; otherwise every type counts as
        // unsupported.
        if (caps.isHidden()) {
            supported = caps.matches(doc,
                    controller.printJob.getVersion());
        } else {
            supported = false;
        }

        return supported;
    }

    /**
     * Controls the PDF options. Only visible if PDF printing is supported.
     */
    private void updatePdfOptions() {
        // Only document type 1 can show the PDF options, and only when the printer's caps match
        // it.
        if (controller.documentType == 1) {
            if (hasCapability(controller.documentType)) {
                pdfOptionsCheckbox.setChecked(controller.jobSettings.isPdfOptionSet());
                pdfOptionsCheckbox.setVisibility(View.VISIBLE);
                // A fresh listener is installed on each refresh, replacing the previous one.
                pdfOptionsCheckbox.setOnClickListener(new PdfClickListener(this));
                pdfOptionsContainer.setVisibility(View.VISIBLE);
                pdfOptionsLabel.setVisibility(View.VISIBLE);
                pdfOptionsLabel.setOnClickListener(SETTINGS_CLICK_LISTENER);
            } else {
                // Unchecking matters because setControlsEnabled disables the other controls
                // whenever this box is checked, even while it is hidden.
                pdfOptionsCheckbox.setChecked(false);
                pdfOptionsCheckbox.setVisibility(View.GONE);
                pdfOptionsContainer.setVisibility(View.GONE);
                pdfOptionsLabel.setVisibility(View.GONE);
            }
        } else {
            pdfOptionsCheckbox.setVisibility(View.GONE);
            pdfOptionsContainer.setVisibility(View.GONE);
            pdfOptionsLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Enables or disables the UI depending on whether the PDF options are
     * active.
     */
    final void setControlsEnabled() {
        // A checked PDF option disables copies, page ranges, paper size, duplex and collate;
        // orientation and the PDF box itself stay enabled, and controls hidden by the update
        // methods are left alone.
        boolean enabled = !pdfOptionsCheckbox.isChecked();
        copyCountLabel.setEnabled(enabled);
        copyCountEdit.setEnabled(enabled);
        pageRangesLabel.setEnabled(enabled);
        pageRangesEdit.setEnabled(enabled);
        if (paperSizeEnabled) {
            paperSizeSpinner.setEnabled(enabled);
            paperSizeLabel.setEnabled(enabled);
        }
        if (duplexEnabled) {
            duplexSpinner.setEnabled(enabled);
            duplexLabel.setEnabled(enabled);
        }
        if (collateSupported) {
            collateLabel.setEnabled(enabled);
            // The layout may have no description view.
            if (collateDescription != null) {
                collateDescription.setEnabled(enabled);
            }
            collateContainer.setEnabled(enabled);
            collateCheckbox.setEnabled(enabled);
        }
    }

    /**
     * Uses the same printer extra key that onCreate reads from its arguments, plus the settings
     * wrapped for serialization.
     */
    private static Intent buildResultIntent(Printer printer, JobCallback callback) {
        Intent result = new Intent();
        result.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new PrinterConnectionWrapper(printer));
        result.putExtra("com.syveza.printApp.JOB_SETTINGS", new SerializableSettings(callback));
        return result;
    }

    /**
     * Reads the control setup into a copy of the job settings.
     *
     * @param destination
     *        the spooled print destination or null.
     * @return the initialized setup.
     */
    JobCallback readSettings(PrintDestination destination) {
        // Edits a clone, so controller.jobSettings changes only when the caller stores the result;
        // with no capabilities or a hidden setup view the clone comes back unchanged.
        JobCallback setup = controller.jobSettings.clone();
        if (controller != null &&
            controller.hasCapabilities() &&
            printSetupView != null) {
            if (printSetupView.getVisibility() == View.VISIBLE) {
                // Only visible, enabled controls are read, so hidden options and those disabled by
                // the PDF option keep their cloned values.
                if (isVisibleAndEnabled(duplexSpinner)) {
                    DuplexOption dfs = (DuplexOption) duplexSpinner.getSelectedItem();
                    if (dfs != null) {
                        setup.setDuplex(dfs.value);
                    }
                }
                if (isVisibleAndEnabled(collateContainer)) {
                    setup.setCollated(collateCheckbox.isChecked());
                }
                if (isVisibleAndEnabled(paperSizeSpinner)) {
                    Short paperSize = (Short) paperSizeSpinner.getSelectedItem();
                    if (paperSize != null) {
                        setup.setPaperSize(paperSize.shortValue());
                    }
                }
                // Checked for visibility alone, since setControlsEnabled never disables the
                // orientation spinner; item id 0 means portrait (0), any other landscape (1).
                if (orientationSpinner.getVisibility() == View.VISIBLE) {
                    setup.setOrientation((orientationSpinner.getSelectedItemId() == 0)
                                    ? 0
                                    : 1);
                }
                // A given destination takes precedence over the typed page ranges.
                if (destination != null) {
                    setup.setPageRanges(destination);
                } else {
                    if (isVisibleAndEnabled(pageRangesEdit)) {
                        setup.setPageRanges(pageRangesEdit
                                .getEditableText().toString());
                    }
                }
                // Copies start at 1 and are replaced only by a positive number: "3" gives 3, while
                // "0", "-2", "abc" or an empty box give 1, as does a disabled box when the PDF
                // option is checked.
                setup.setCopies(1);
                if (isVisibleAndEnabled(copyCountEdit)) {
                    String copies = copyCountEdit.getEditableText()
                            .toString();
                    if (copies != null) {
                        try {
                            int iCopies = Integer.parseInt(copies);
                            if (iCopies > 0) {
                                setup.setCopies(iCopies);
                            }
                        } catch (NumberFormatException nfe) {
                            // Just to catch invalid values.
                        }
                    }
                }
                // Stored under the same conditions in which updatePdfOptions shows the checkbox.
                if (controller.documentType == 1) {
                    if (hasCapability(controller.documentType)) {
                        setup.setPdfOption(pdfOptionsCheckbox
                                        .isChecked());
                    }
                }
            }
        }

        return setup;
    }

    /**
     * Updates the UI with the given print job.
     */
    private void initPrinter() {
        // Name and status views are optional in the layout; the status text is built into a
        // StringBuilder by PrinterStatusFormatter.
        Printer printer = controller.printer;

        if (printerNameView != null) {
            printerNameView.setText(printer.getLabel());
        }

        if (printerStatusView != null) {
            StringBuilder builder = new StringBuilder();
            PrinterStatusFormatter.getPrinterStatus(printer, getActivity(), builder);
            printerStatusView.setText(builder);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // The retained instance keeps controller across activity recreation, which is why it is
        // built only when still null.
        setRetainInstance(true);
        targetFragment = getTargetFragment();

        Bundle args = getArguments();
        // Arguments are mandatory; show() always sets them.
        if (args == null) {
            throw new IllegalStateException("Expecting args!");
        }

        printApp = (PrintApp) getActivity().getApplication();
        ItemStore favourites = printApp.getDocument();
        PrinterConnectionWrapper printerHolder = (PrinterConnectionWrapper) args
                .getSerializable("com.syveza.printApp.PRINTER_CONNECTION");

        Printer printer;
        if (printerHolder != null) {
            printer = printerHolder.getPrinter();
            /*
             * Use the stored record for this printer.
             */
            if (favourites != null) {
                // The application's document resolves the deserialized printer to its stored
                // record.
                printer = favourites
                        .resolvePrinter(printer);
            }
        } else {
            printer = null;
        }

        if (printer != null) {
            if (controller == null) {
                // Any Throwable from the constructor is logged and ends the screen with code 1,
                // leaving controller null so the later callbacks skip their work.
                try {
                    controller = new SetupController(this, printer);
                } catch (Throwable th) {
                    // If something went wrong in the constructor the controller will be null.
                    Log.exception(th);
                    finishWithCode(1);
                    return;
                }
            }

            // The dialog style is applied only when a printer was found.
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogThemeSelector);
        } else {
            // A missing printer extra, or a null printer from it or from the stored record, ends
            // the screen with code 1.
            finishWithCode(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
        // With no controller there is nothing to show; onCreate has already delivered code 1.
        if (controller == null) {
            return null;
        }
        View content = inflater.inflate(R.layout.print_setup, container, false);

        FragmentActivity activity = getActivity();
        // Before Honeycomb the layout's button bar is handed to LayoutRendererHolder.render.
        if (!PrintAppBase.atLeastHoneycomb) {
            LinearLayout toolBar = (LinearLayout) content.findViewById(R.id.button_bar);
            LayoutRendererHolder.render(activity, toolBar);
        }
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(getString(R.string.print_label));
        IntentSources.appendSourceText(titleBuilder, controller.printJob);

        // A dialog gets the title directly; embedded, as show() adds it to a container, there is
        // no dialog and the activity title is used.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setTitle(titleBuilder.toString());
        } else {
            activity.setTitle(titleBuilder.toString());
        }

        printerNameView = (TextView) content.findViewById(R.id.printer_name);
        printerStatusView = (TextView) content.findViewById(R.id.printer_status);
        getCapsView = content.findViewById(R.id.get_caps);
        printSetupView = content.findViewById(R.id.print_setup);

        duplexSpinner = (Spinner) content.findViewById(R.id.spinner_duplex);
        duplexLabel = (TextView) content.findViewById(R.id.spinner_duplex_label);
        paperSizeSpinner = (Spinner) content.findViewById(R.id.spinner_paper_size);
        paperSizeLabel = (TextView) content.findViewById(R.id.spinner_paper_size_label);
        orientationSpinner = (Spinner) content.findViewById(R.id.spinner_orientation);
        orientationLabel = (TextView) content.findViewById(R.id.spinner_orientation_label);
        collateContainer = content.findViewById(R.id.collate_container);
        collateLabel = (TextView) content.findViewById(R.id.collate_label);
        collateDescription = (TextView) content.findViewById(R.id.collate_description);
        collateCheckbox = (CheckBox) content.findViewById(R.id.collate_checkbox);
        // The collate checkbox may be absent from the layout, so it is guarded; the PDF label gets
        // the same shared listener in updatePdfOptions.
        if (collateCheckbox != null) {
            collateCheckbox.setOnClickListener(SETTINGS_CLICK_LISTENER);
        }
        pdfOptionsContainer = content.findViewById(R.id.PDF_options_container);
        pdfOptionsLabel = content.findViewById(R.id.PDF_options_label);
        pdfOptionsCheckbox = (CheckBox) content.findViewById(R.id.PDF_options_checkbox);

        printButton = (Button) content.findViewById(R.id.print_button);
        printButton.setOnClickListener(new PrintClickListener(this));

        copyCountLabel = (TextView) content.findViewById(R.id.copy_count_label);
        copyCountEdit = (EditText) content.findViewById(R.id.copy_count);
        copyCountEdit.addTextChangedListener(new CopyCountWatcher(printButton));
        pageRangesLabel = (TextView) content.findViewById(R.id.page_ranges_label);
        pageRangesEdit = (EditText) content.findViewById(R.id.page_ranges);

        return content;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (controller == null) {
            return;
        }
        // active must be set before refreshUi, which does nothing while it is false; setOwner ties
        // the controller's listeners to this instance.
        active = true;
        controller.listeners.setOwner(this);
        refreshUi();
        initPrinter();
        // Keeps the soft keyboard hidden whenever the window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (controller != null) {
            // The controls are read before active is cleared, so a recreated view starts from what
            // the user had entered.
            controller.jobSettings = readSettings(null);
        }
        active = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (controller != null) {
            // Pending requests are cancelled and the owner set in onActivityCreated is cleared, so
            // the controller no longer refers to this fragment.
            controller.cancelRequests();
            controller.listeners.setOwner((PrintSetupDialog) null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (controller != null) {
            // Resume and pause are forwarded to the controller's listeners to match the fragment's
            // state.
            controller.listeners.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.listeners.pause();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.print_setup, menu);
    }

    public static void show(Fragment fragment, Intent intent, Printer printer) {
        if (fragment != null) {
            // Request code 20563 is the one handleResult checks and deliverResult passes to the
            // target.
            PrintSetupDialog dialog = new PrintSetupDialog();
            dialog.setTargetFragment(fragment, 20563);

            // The intent must be non-null; its extras are copied, and the printer wrapper is added
            // under the key onCreate reads.
            Bundle extras = intent.getExtras();
            Bundle dialogBundle;
            if (extras != null) {
                dialogBundle = new Bundle(extras);
            } else {
                dialogBundle = new Bundle();
            }
            dialogBundle.putSerializable("com.syveza.printApp.PRINTER_CONNECTION",
                    new PrinterConnectionWrapper(printer));

            dialog.setArguments(dialogBundle);

            // The caller is removed and the dialog added to details_frag in one back-stack entry,
            // so popping it, as deliverResult does, brings the caller back.
            FragmentTransaction fragmentTransaction = fragment.getFragmentManager().beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.add(R.id.details_frag, dialog).commit();

        }
    }

    public static boolean handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        // Only request 20563 with result code 2, 3 or 6 is forwarded to the activity, which then
        // finishes; anything else returns false for the caller to handle.
        if (20563 == requestCode &&
                (2 == resultCode || 3 == resultCode || 6 == resultCode)) {
            handled = true;
            activity.setResult(resultCode, data);
            activity.finish();
        }

        return handled;
    }

    private static boolean isVisibleAndEnabled(View view) {
        return (view.getVisibility() == View.VISIBLE) &&
                view.isEnabled();
    }
}
