/*
 * Lets the user choose a printer and job options before printing. onCreate resolves the printer
 * from the intent, creates or reuses a SetupState holding the repository and settings, and builds
 * the views. updateViews shows a progress view until the state is loaded; after that it shows only
 * the controls that fit the job type and the printer's capabilities. saveSettings reads the
 * visible controls back into state.settings, and listener classes reach this activity through the
 * static accessors. The state outlives configuration changes and is released only when the
 * activity finishes; start and handleResult launch this activity for a result and pass its outcome
 * back.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Vector;

import unnamed.ButtonBarHelper;
import unnamed.DebugLog;
import unnamed.DuplexAdapter;
import unnamed.HostIdHelper;
import unnamed.JobSettingsWrapper;
import unnamed.RegistryEntry;
import unnamed.DuplexSupport;
import unnamed.DuplexOption;
import unnamed.RepositoryFactory;
import unnamed.JobSettings;
import unnamed.PageRange;
import unnamed.PrinterConnectionWrapper;
import unnamed.CopyCountWatcher;
import unnamed.PrinterStatus;
import unnamed.PaperSizeAdapter;
import unnamed.PrintButtonListener;
import unnamed.StartupGuard;
import unnamed.PrinterItem;
import unnamed.PrinterSelectedListener;
import unnamed.CancelClickListener;
import unnamed.PrinterRegistry;
import unnamed.SetupState;

public class PrintSetup extends Activity {

  private PrintApp app;

  /**
   * Holds the job settings, the printer choice and the capability loading. Keeping them here
   * rather than in the activity lets them survive recreation through
   * onRetainNonConfigurationInstance.
   */
  private SetupState state;

  private Spinner printerSpinner;

  private View capsView, setupView;

  private Spinner duplexSpinner;

  private TextView duplexLabel;

  private Spinner paperSizeSpinner;

  private TextView paperSizeLabel;

  private Spinner orientationSpinner;

  private TextView orientationLabel;

  private View collateContainer;

  private CheckBox collateCheckbox;

  private View pdfOptionsContainer;

  private CheckBox pdfOptionsCheckbox;

  private Button printButton;

  private Button cancelButton;

  private EditText copyCount;

  private TextView pageRangesLabel;

  private EditText pageRanges;

  private MenuItem helpItem;

  /**
   * These static accessors and wrappers let the listener classes, which receive this activity,
   * reach its private state and methods.
   */
  public static SetupState getState (final PrintSetup setup) {
    return (setup.state);
  }

  public static void saveSettings (final PrintSetup setup, final PageRange range) {
    setup.saveSettings (range);
  }

  /**
   * Applies the same test as isSupportedStatus to a job type.
   */
  public static boolean isSupportedJobType (final int jobType) {
    return (isSupportedStatus (jobType));
  }

  public static void updateViews (final PrintSetup setup) {
    setup.updateViews ();
  }

  public static EditText getPageRanges (final PrintSetup setup) {
    return (setup.pageRanges);
  }

  public static PrintApp getApp (final PrintSetup setup) {
    return (setup.app);
  }

  public static Spinner getPrinterSpinner (final PrintSetup setup) {
    return (setup.printerSpinner);
  }

  /**
   * Returns false for codes 0, 1, 4 and 10 to 13, and true for every other value. updatePaperSize
   * uses it to decide whether the paper size control appears.
   */
  private static boolean isSupportedStatus (final int status) {
    boolean supported = true;
    switch (status) {
    case 0:
    case 1:
    case 4:
    case 10:
    case 11:
    case 12:
    case 13:
      supported = false;
    break;
    default:
    }
    return (supported);
  }

  /**
   * Asks DuplexSupport about the repository entry at the given index. If reading the entry throws,
   * the answer defaults to true.
   */
  private boolean isSidesAvailable (final int side) {
    boolean ok = true;
    try {
      ok = DuplexSupport.supports (state.getRepository ().getEntry (side));
    }
    catch (final IOException e) {}
    return (ok);
  }

  /**
   * Only a printer with capabilities can support a feature. The value checked is resolved from the
   * registry entry for the job type against repository entry 0, or is 0 when no registry entry
   * exists. An IOException counts as unsupported.
   */
  private boolean isFeatureSupported (final int jobType) {
    boolean supported = false;

    final PrinterItem printer = state.printerItem;
    if (printer.hasCapabilities ()) {
      final RegistryEntry registry = PrintApp.registry.getEntry (jobType);
      try {
        supported = printer.supportsValue (jobType, (registry != null) ? registry.resolve (state.getRepository ().getEntry (0), jobType) : 0);
      }
      catch (final IOException e) {
        if (DebugLog.isEnabled ()) DebugLog.log (e);
        supported = false;
      }
    }
    return (supported);
  }

  private void updateCopyCount () {
    copyCount.setText (String.valueOf (state.settings.copies));
  }

  /**
   * Page ranges apply only to job types 0 and 4. The stored range may be a parsed PageRange or raw
   * text, so both forms are turned back into text.
   */
  private void updateRangeFields () {
    boolean visible = false;
    switch (state.getJobType ()) {
    case 0:
    case 4:
      visible = true;
    break;
    default:
    }
    final int visibility = (visible) ? View.VISIBLE : View.GONE;
    pageRangesLabel.setVisibility (visibility);
    pageRanges.setVisibility (visibility);
    if (visible) {
      final String text = (state.settings.pageRange instanceof PageRange) ? ((PageRange)(state.settings.pageRange)).asText () : (String)(state.settings.pageRange);
      pageRanges.setText (text);
    }
  }

  /**
   * Job types 2, 3, 8 and 9 hide duplex and force duplexMode to 0. The control also stays hidden
   * when there are no options or only one, since then there is nothing to choose.
   */
  private void updateDuplexSpinner () {
    final Vector<DuplexOption> modes = state.getDuplexOptions ();

    boolean visible = false;
    switch (state.getJobType ()) {
    case 2:
    case 3:
    case 8:
    case 9:
      visible = false;
      state.settings.duplexMode = 0;
    break;
    default:
      visible = true;
    }

    if ((!visible)||(modes == null)||(modes.size () <= 1)) {
      duplexSpinner.setVisibility (View.GONE);
      duplexLabel.setVisibility (View.GONE);
    }
    else {
      // If no option matches duplexMode, the first option is selected.
      int index = 0;
      for (final DuplexOption opt: modes) {
        if (opt.value == state.settings.duplexMode) break;
        index++;
      }
      if (index >= modes.size ()) index = 0;
      final DuplexAdapter adapter = new DuplexAdapter (this, this, android.R.layout.simple_spinner_item, modes);
      adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
      duplexSpinner.setAdapter (adapter);
      duplexSpinner.setSelection (index);
      duplexSpinner.setVisibility (View.VISIBLE);
      duplexLabel.setVisibility (View.VISIBLE);
    }
  }

  private void updateCollate () {
    final boolean hasCollate = state.hasCollate ();
    if (hasCollate) {
      collateCheckbox.setChecked (state.settings.collate);
      collateContainer.setVisibility (View.VISIBLE);
    }
    else {
      collateContainer.setVisibility (View.GONE);
    }
  }

  /**
   * Shows the PDF option checkbox for job type 1 and enables it only if the printer supports it.
   */
  private void updatePdfOptions () {
    if (state.getJobType () == 1) {
      if (isFeatureSupported (state.getJobType ())) {
        pdfOptionsCheckbox.setChecked (state.settings.pdfOption);
        pdfOptionsCheckbox.setEnabled (true);
        pdfOptionsContainer.setEnabled (true);
      } else {
        // An unsupported option is shown unchecked and disabled rather than hidden.
        pdfOptionsCheckbox.setChecked (false);
        pdfOptionsCheckbox.setEnabled (false);
        pdfOptionsContainer.setEnabled (false);
      }
      pdfOptionsCheckbox.setVisibility (View.VISIBLE);
      pdfOptionsContainer.setVisibility (View.VISIBLE);
    } else {
      pdfOptionsCheckbox.setVisibility (View.GONE);
      pdfOptionsContainer.setVisibility (View.GONE);
    }
  }

  /**
   * Compares only the default locale's country code with that of Locale.US; the language is
   * ignored.
   */
  private boolean isUsLocale () {
    final Locale locale = Locale.getDefault ();
    if (locale.getCountry ().compareTo (Locale.US.getCountry ()) == 0) return (true);
    return (false);
  }

  /**
   * The paper list is asked for with the number of paper strings minus one, so ten strings pass 9
   * to state.getPaperSizes.
   */
  private void updatePaperSize () {
    boolean visible = isSupportedStatus (state.getJobType ());

    final String[] paperStrings = getResources ().getStringArray (R.array.papers);
    final ArrayList<Short> paperSizes = state.getPaperSizes (paperStrings.length - 1);
    if (visible&&(paperSizes != null)&&(paperSizes.size () > 0)) {
      final PaperSizeAdapter adapter = new PaperSizeAdapter (this, this, android.R.layout.simple_spinner_item, paperSizes, paperStrings);
      adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
      paperSizeSpinner.setAdapter (adapter);

      // select the preferred default
      int index = paperSizes.indexOf (state.settings.paperSize);
      // When the saved size is not in the printer's list, a US locale prefers value 1 and any
      // other locale prefers 9. If that value is missing too, the spinner keeps its default
      // selection.
      if (index == -1) {
        if (isUsLocale ()) index = paperSizes.indexOf ((short)(1));
        else index = paperSizes.indexOf ((short)(9));
      }
      if (index != -1) paperSizeSpinner.setSelection (index);

      paperSizeSpinner.setVisibility (View.VISIBLE);
      paperSizeLabel.setVisibility (View.VISIBLE);
    }
    else {
      paperSizeSpinner.setVisibility (View.GONE);
      paperSizeLabel.setVisibility (View.GONE);
    }
  }

  /**
   * Job type 2 shows the control only for a one-entry repository, and it replaces orientation
   * value 2 with 1 if the sides check on entry 0 passes, else with 0. Types 3, 8 and 9 map 2 to 1.
   * Types 30 to 32 always show the control and map 2 to 0. Every hidden case resets orientation to
   * 0.
   */
  private void updateOrientation () {
    boolean visible = false;
    switch (state.getJobType ()) {
    case 2:
      visible = (state.getRepository ().getSize () == 1) ? true : false;
      if (state.settings.orientation == 2) {
        state.settings.orientation = (isSidesAvailable (0)) ? 1 : 0;
      }
    break;
    case 3:
    case 8:
    case 9:
      visible = (state.getRepository ().getSize () == 1) ? true : false;
      if (state.settings.orientation == 2) {
        state.settings.orientation = 1;
      }
    break;
    case 30:
    case 31:
    case 32:
      if (state.settings.orientation == 2) {
        state.settings.orientation = 0;
      }
      visible = true;
    break;
    default:
      visible = false;
    }
    if (visible) {
      final ArrayAdapter<String> adapter = new ArrayAdapter<String> (this, android.R.layout.simple_spinner_item);
      adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
      adapter.add (getString (R.string.orientation_portrait));
      adapter.add (getString (R.string.orientation_landscape));
      orientationSpinner.setAdapter (adapter);
      // Any orientation other than 0 selects the second entry.
      if (state.settings.orientation == 0) orientationSpinner.setSelection (0);
      else orientationSpinner.setSelection (1);
      orientationSpinner.setVisibility (View.VISIBLE);
      orientationLabel.setVisibility (View.VISIBLE);
    }
    else {
      state.settings.orientation = 0;
      orientationSpinner.setVisibility (View.GONE);
      orientationLabel.setVisibility (View.GONE);
    }
  }

  /**
   * Until capabilities are loaded, only the progress view is shown and printing is blocked. Once
   * loaded, each control is refreshed from state.settings. When the intent asked to force
   * printing, the print button is clicked once; autoPrinted prevents a repeat on later refreshes
   * or after recreation.
   */
  private void updateViews () {
    final boolean loaded = state.isLoaded ();
    if (loaded) {
      capsView.setVisibility (View.GONE);
      setupView.setVisibility (View.VISIBLE);
      setProgressBarIndeterminateVisibility (false);
      printButton.setEnabled (true);

      updateCopyCount ();
      updateRangeFields ();
      updateDuplexSpinner ();
      updateCollate ();
      updatePaperSize ();
      updateOrientation ();
      updatePdfOptions ();
      if (state.forcePrint && !state.autoPrinted) {
        state.autoPrinted = true;
        printButton.performClick ();
      }
    }
    else {
      capsView.setVisibility (View.VISIBLE);
      setupView.setVisibility (View.GONE);
      setProgressBarIndeterminateVisibility (true);
      printButton.setEnabled (false);
    }
  }

  /**
   * Copies the visible controls back into state.settings. Hidden controls leave their stored
   * values untouched, and nothing happens before loading. A non-null range overrides the
   * page-range text. An empty or non-numeric copy count, or one below 1, keeps the old count.
   */
  private void saveSettings (final PageRange range) {
 // update the settings from the view
    if (state != null)
      if (state.isLoaded ())
        if (setupView != null) {
          if (setupView.getVisibility () == View.VISIBLE) {
            if (duplexSpinner.getVisibility () == View.VISIBLE) {
              final DuplexOption option = (DuplexOption)(duplexSpinner.getSelectedItem ());
              if (option != null) state.settings.duplexMode = option.value;
            }
            if (collateContainer.getVisibility () == View.VISIBLE) state.settings.collate = collateCheckbox.isChecked ();
            if (paperSizeSpinner.getVisibility () == View.VISIBLE) {
              final Short option = (Short)(paperSizeSpinner.getSelectedItem ());
              if (option != null) state.settings.paperSize = option;
            }
            if (orientationSpinner.getVisibility () == View.VISIBLE) {
              // An ArrayAdapter's item id equals its position, so 0 means the first entry,
              // portrait.
              state.settings.orientation = (orientationSpinner.getSelectedItemId () == 0) ? 0 : 1;
            }
            if (range != null) state.settings.pageRange = range;
            else if (pageRanges.getVisibility () == View.VISIBLE) state.settings.pageRange = pageRanges.getEditableText ().toString ();
            final String copyCountStr = copyCount.getEditableText ().toString ();
            if (copyCountStr != null) try {
              final int copies = Integer.parseInt (copyCountStr);
              if (copies > 0) state.settings.copies = copies;
            }
            catch (final NumberFormatException e) {}
            // The PDF option is read back only when its checkbox was enabled.
            if (state.getJobType () == 1)
              if (isFeatureSupported (state.getJobType ()))
                state.settings.pdfOption = pdfOptionsCheckbox.isChecked ();
          }
        }
  }

  /**
   * The selected printer is always listed; it is added first if it is not registered. Other
   * registered printers are skipped when their status is not OK and has one of the listed codes,
   * or when they are flagged as incompatible with the content.
   */
  private void populatePrinterSpinner () {
    final PrinterRegistry manager = app.printerStore;
    final PrinterItem printer = state.printerItem;
    final ArrayAdapter<Object> adapter = new ArrayAdapter<Object> (this, R.layout.custom_spinner_item);
    adapter.setDropDownViewResource (android.R.layout.simple_spinner_dropdown_item);
    if (!printer.isRegistered ()) adapter.add (printer);
    for (final PrinterItem item: (Vector<PrinterItem>)(manager.getPrinters ())) {
      final PrinterStatus status = item.getStatus ();
      if (item.matches (printer)) {
        adapter.add (item);
        continue;
      }
      if (!status.isOk ()) switch (status.code) {
      case -6:
      case -5:
      case -4:
      case -3:
      case -2:
      case 508:
        continue;
      }
      final Boolean incompatible = (Boolean)(item.getProperty ("com.syveza.printApp.INCOMPATIBLE_PRINTER_FOR_CONTENT"));
      if ((incompatible != null) && incompatible.booleanValue ()) continue;
      adapter.add (item);
    }
    printerSpinner.setAdapter (adapter);
    printerSpinner.setSelection (adapter.getPosition (state.printerItem));
    final PrinterSelectedListener selectedListener = new PrinterSelectedListener (this, null);
    printerSpinner.setOnItemSelectedListener (selectedListener);
  }

  /**
   * Builds an intent carrying the printer and settings in serializable wrappers, under the same
   * keys that PreparePicture reads.
   */
  public static Intent createSetupIntent (final Context context, final PrinterItem printer, final JobSettings settings) {
    final Intent intent = new Intent ();
    final PrinterConnectionWrapper p = new PrinterConnectionWrapper (printer);
    intent.putExtra ("com.syveza.printApp.PRINTER_CONNECTION", p);
    final JobSettingsWrapper s = new JobSettingsWrapper (settings);
    intent.putExtra ("com.syveza.printApp.JOB_SETTINGS", s);
    return (intent);
  }

  /**
   * Copies the caller's intent, keeping its action, data and extras, then redirects it here and
   * adds the printer. The request code lets handleResult recognise the reply.
   */
  public static void start (final Activity context, final Intent intent, final PrinterItem printer) {
    final Intent copy = new Intent (intent);
    copy.setClass (context, PrintSetup.class);
    final PrinterConnectionWrapper p = new PrinterConnectionWrapper (printer);
    copy.putExtra ("com.syveza.printApp.PRINTER_CONNECTION", p);
    context.startActivityForResult (copy, 5264193);
  }

  /**
   * For this request, only result codes 11 and 12 are passed on to the calling activity's own
   * caller, and the calling activity then finishes. Other results return false, so the caller
   * handles them itself.
   */
  public static boolean handleResult (final Activity context, final int requestCode, final int resultCode, final Intent data) {
    boolean handled = false;
    if (5264193 == requestCode) {
      if ((11 == resultCode) || (12 == resultCode)) {
        handled = true;
        context.setResult (resultCode, data);
        context.finish ();
      }
    }
    return (handled);
  }

  @Override
  protected void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);

    app = (PrintApp)(getApplication ());

    // Startup failure, a missing printer and a missing repository all end with result code 10.
    if (StartupGuard.check (getApplicationContext ()) != 0) {
      setResult (10);
      finish ();
      return;
    }

    final Intent intent = getIntent ();

    PrinterItem printer = null;
    final PrinterRegistry printManager = app.printerStore;
    final PrinterConnectionWrapper connectionWrapper = (PrinterConnectionWrapper)(intent.getSerializableExtra ("com.syveza.printApp.PRINTER_CONNECTION"));
    if (connectionWrapper != null) {
      printer = (PrinterItem)(connectionWrapper.getPrinter ());
      // When a registry exists, the printer from the intent is swapped for the registry's matching
      // instance.
      if (printManager != null) printer = printManager.resolve (printer);
    }

    if (printer == null) {
      setResult (10);
      finish ();
      return;
    }

    // A retained state skips repository creation and keeps the settings the user already edited.
    state = (SetupState)(getLastNonConfigurationInstance ());
    if (state == null) {
      state = new SetupState (null);
      state.setRepository (RepositoryFactory.create (this));
      if (state.getRepository () == null) {
        setResult (10);
        finish ();
        return;
      }
      else {
        state.setHost (HostIdHelper.create (state.getRepository ().getHostId ()));
        state.selectPrinter (printer);
        // The page range starts as empty text.
        state.settings.pageRange = "";
        state.forcePrint = intent.getBooleanExtra ("ForcePrintButton", false);
        // An intent with no action is not a setup intent.
        state.setupIntent = getString (R.string.print_setup_intent).equals (intent.getAction ());
      }
    }
    // Binds the state to this instance, including after recreation.
    state.setActivity (this);

    requestWindowFeature (Window.FEATURE_INDETERMINATE_PROGRESS);
    setContentView (R.layout.print_setup);

    final LinearLayout buttonRoot = (LinearLayout)(findViewById (R.id.button_bar));
    ButtonBarHelper.layoutButtons (this, buttonRoot);

    final StringBuilder title = new StringBuilder ();
    title.append (getString (R.string.print_label));
    RepositoryFactory.appendTitle (title, state.getRepository ());
    setTitle (title.toString ());

    printerSpinner = (Spinner)(findViewById (R.id.spinner_printer));

    capsView = findViewById (R.id.get_caps);

    setupView = findViewById (R.id.print_setup);

    duplexSpinner = (Spinner)(findViewById (R.id.spinner_duplex));

    duplexLabel = (TextView)(findViewById (R.id.spinner_duplex_label));

    paperSizeSpinner = (Spinner)(findViewById (R.id.spinner_paper_size));

    paperSizeLabel = (TextView)(findViewById (R.id.spinner_paper_size_label));

    orientationSpinner = (Spinner)(findViewById (R.id.spinner_orientation));

    orientationLabel = (TextView)(findViewById (R.id.spinner_orientation_label));

    collateContainer = findViewById (R.id.collate_container);

    collateCheckbox = (CheckBox)(findViewById (R.id.collate_checkbox));

    pdfOptionsContainer = findViewById (R.id.PDF_options_container);

    pdfOptionsCheckbox = (CheckBox)(findViewById (R.id.PDF_options_checkbox));

    printButton = (Button)(findViewById (R.id.print_button));

    final PrintButtonListener printButtonListener = new PrintButtonListener (this, null);
    printButton.setOnClickListener (printButtonListener);

    cancelButton = (Button)(findViewById (R.id.cancel_button));

    final CancelClickListener cancelClickListener = new CancelClickListener (this, null);
    cancelButton.setOnClickListener (cancelClickListener);

    copyCount = (EditText)(findViewById (R.id.copy_count));
    // The watcher receives the print button, tying the button to the copy count text.
    final CopyCountWatcher watcher = new CopyCountWatcher (printButton);
    copyCount.addTextChangedListener (watcher);

    pageRangesLabel = (TextView)(findViewById (R.id.page_ranges_label));

    pageRanges = (EditText)(findViewById (R.id.page_ranges));

    // The views are drawn from the current state first, and the printer list is filled after them.
    updateViews ();
    populatePrinterSpinner ();

    getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override
  public boolean onCreateOptionsMenu (final Menu menu) {
    helpItem = menu.add (R.string.help_menu);
    return (true);
  }

  @Override
  protected void onDestroy () {
    super.onDestroy ();
    // Only the bound activity detaches itself. The state is released only when the activity is
    // really finishing, not on a configuration change.
    if (state != null) {
      if (this == state.getActivity ()) state.setActivity (null);
      if (isFinishing ()) state.release ();
    }
  }

  @Override
  public boolean onOptionsItemSelected (final MenuItem item) {
    boolean selected = false;
    if (helpItem == item) {
      final Intent intent = new Intent (this, Help.class);
      intent.putExtra ("HelpContext", 10);
      startActivity (intent);
      selected = true;
    }
    return (selected);
  }

  @Override
  public final Object onRetainNonConfigurationInstance () {
    // Saves the control values first, so the new instance shows what the user entered.
    saveSettings (null);
    return (state);
  }

}
