/*
 * Sets up the app when it starts and then turns printer, USB and job events into system
 * notifications and screen messages. initApp chooses a feature provider from the installed shared
 * libraries, opens the printer database, restores the favourites, binds PrintNotificationService,
 * hands raw templates and strings to static holders, and builds the USB manager last. Every
 * notification goes through the binder that onServiceConnected stores, and events that arrive
 * while it is null are dropped. The favourites live in one store that is read from a file, or from
 * its backup, and written through a new file that is rotated into place. Screens register as
 * listeners in a Vector and are told when a printer changes.
 */
package com.syveza.printApp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import unnamed.PrinterDatabase;
import unnamed.PrinterListener;
import unnamed.PrinterConstants;
import unnamed.FileCopyThread;
import unnamed.PrinterConnectionHolder;
import unnamed.SerializableContext;
import unnamed.UsbPrinterManager;
import unnamed.ServiceLocator;
import unnamed.UsbDeviceInfo;
import unnamed.DeviceScanThread;
import unnamed.LayoutRendererHolder;
import unnamed.MotorolaHandsetCheck;
import unnamed.PrinterInfo;
import unnamed.AppStatus;
import unnamed.XmlFileParser;
import unnamed.PrintProgressFragment;
import unnamed.Log;
import unnamed.ConsoleLogger;
import unnamed.NoWifiDialog;
import unnamed.StringUtils;
import unnamed.ReadOnlyNotifier;
import unnamed.FullFeatureSet;
import unnamed.RawResource;
import unnamed.AddPrintersFragment;
import unnamed.ListenerRegistry;
import unnamed.PropertyStore;
import unnamed.CreatorInfo;
import unnamed.EmailTemplate;
import unnamed.CMapReader;
import unnamed.UpnpInfo;
import unnamed.SaveFavouritesTask;
import unnamed.Printer;
import unnamed.FontFileHandler;
import unnamed.PrintJobQueue;
import unnamed.PrintAppRunnable;
import unnamed.ObjectCache;
import unnamed.ServiceStatusNotifier;
import unnamed.PrintAppHost;
import unnamed.SessionKeyDecrypter;
import unnamed.NoStorageNotifier;
import unnamed.PrinterJob;
import unnamed.PrinterRegistry;
import unnamed.AnalyticsTracker;
import unnamed.ShowUsbDialogRunnable;
import unnamed.PrintTask;
import unnamed.LocationTracker;
import unnamed.UsbDevice;
import unnamed.JobCallback;
import unnamed.PrinterManagerProvider;
import unnamed.PrinterTestTemplate;
import unnamed.ProcessingFilter;
import unnamed.Bootstrap;
import unnamed.ItemStore;
import unnamed.NodeCollection;
import unnamed.JobInfo;
import unnamed.StringLookup;
import unnamed.StorageLocator;
import unnamed.TestedPrintersFile;
import unnamed.PrintNotificationBinder;

/**
 * Used as the application context: other code casts getApplicationContext() to PrintApp, and the
 * same object is the ServiceConnection for the notification service and the callback target for
 * USB and job events.
 */
public class PrintApp extends PrintAppBase implements ServiceConnection, PrintAppHost
{

  /** The jobs of the older screens (PreparePicture) and the queue screen that shows them. */
  public static final unnamed.PrintMonitor printMonitor = new unnamed.PrintMonitor();

  /** The job types that the older print setup screen asks about. */
  public static final unnamed.JobTypeRegistry registry = new unnamed.JobTypeRegistry();

  /**
   * Runs once when the class loads, before any instance method, so the two notification icon ids
   * are set before any notification is built.
   */
  static
  {
    // Notification icons
    PrintNotificationService.ongoingId = R.drawable.ic_app;
    PrintNotificationService.currentId = R.drawable.ic_app_excl;

    LayoutRendererHolder.setRenderer(new ConsoleLogger());
  }

  /**
   * Created and registered with ServiceLocator in initApp; stays null, and nothing is registered,
   * if the constructor throws.
   */
  private PrinterDatabase connectionManager;

  /**
   * Built as the last step of initApp; shutdown and onTerminate call releaseAll on it without a
   * null check, so they depend on initApp having finished.
   */
  public UsbPrinterManager usbPermissionManager;

  /**
   * Handed to the ObjectCache that getPrinterAdapter creates on first use.
   */
  private final PrinterManagerProvider managerProvider = new PrinterManagerProvider(this);
  private ObjectCache printerAdapter;

  /**
   * favourites and printerStore are one object seen through two types; the cast always succeeds
   * because the field is constructed as a PrinterRegistry.
   */
  private final ItemStore favourites = new PrinterRegistry();
  /** The favourites under the older screens' name. */
  public final PrinterRegistry printerStore = (PrinterRegistry) favourites;
  /**
   * Set by restoreFavourites even when neither file could be opened; countFavourites uses it to
   * choose between the in-memory size and a count read from the file.
   */
  private boolean favouritesLoaded;

  /**
   * Set by onServiceConnected and cleared by onServiceDisconnected; every notification method
   * checks it for null and does nothing while it is unset.
   */
  private PrintNotificationBinder notificationBinder;

  /**
   * Keep a list of listeners to fire events
   */
  private Vector listeners;

  /**
   * Move the first file over the second one, deleting the second one first.
   */
  private final void replaceFile(String target, String replacement)
  {
    // Both names are resolved in the app's private files directory. A failed delete, for example
    // when the replacement does not exist yet, is only logged, and the rename is still attempted;
    // attachDocument uses this to turn the current file into the backup.
    File targetFile = getFileStreamPath(target);
    File replacementFile = getFileStreamPath(replacement);
    if (!replacementFile.delete())
    {
      Log.warn("Unable to delete " + replacement);
    }
    if (!targetFile.renameTo(replacementFile))
    {
      Log.warn("Unable to rename " + target + " to " + replacement);
    }
  }

  /**
   * Copies localized strings into static fields of other classes, so it must run after resources
   * are available; initApp calls it once the templates are wired.
   */
  private void initStrings()
  {
    UpnpInfo.appVersion = getString(R.string.upnp_model_name);
    PrinterConstants.unknown = FileCopyThread.UNKNOWN = getString(R.string.unknown);

    PrintJobQueue.configure(getString(R.string.unknown), 3000, 3);

    CreatorInfo.softwareName = getString(R.string.creator_name);
    ServiceStatusNotifier.setStrings(getString(R.string.print_by_pc_name), getString(R.string.app_name), getString(R.string.service_not_running), getString(R.string.out_of_date));
  }

  /**
   * getSimSerialNumber can return null, for example with no SIM; only a non-null serial is
   * normalized and stored in the analytics slot.
   */
  private final void loadSimInfo()
  {
    TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    String stored = manager.getSimSerialNumber();
    if (stored != null)
    {
      String simSerial = StringUtils.normalize(stored);
      AnalyticsTracker.setSlot(0, 1, simSerial);
    }
  }

  /**
   * Maps a job failure reason to a message id: reason 1 gives print_job_queue_failed, reason 2
   * gives printer_unreachable, and any other value gives -1. Callers test for a value above 0 and
   * use their own default otherwise, so reason 7 gets the caller's default text.
   */
  public static final int errorMessageFor(int reason)
  {
    int id = -1;
    switch (reason)
    {
    case 1:
      id = R.string.print_job_queue_failed;
      break;
    case 2:
      id = R.string.printer_unreachable;
      break;
    }
    return id;
  }

  /**
   * Any failure while building the decrypter is logged and swallowed, so startup continues and
   * Bootstrap simply gets no key.
   */
  private static final void initBootstrap()
  {
    try
    {
      SessionKeyDecrypter decrypter = new SessionKeyDecrypter();
      Bootstrap.setPublicKey(decrypter);
    }
    catch (IOException e)
    {
      Log.error(e);
    }
    catch (Exception e)
    {
      Log.error(e);
    }
  }

  /**
   * With a label the result has the form geo:LAT,LNG?q=LABEL, with the label appended as given;
   * without one a zoom is added instead, so geoUri(51.5, -0.1, null) parses "geo:51.5,-0.1?z=18".
   */
  public static Uri geoUri(double latitude, double longitude, String label)
  {
    StringBuilder sb = new StringBuilder("geo:");
    sb.append(latitude);
    sb.append(",");
    sb.append(longitude);
    if (label != null)
    {
      sb.append("?q=");
      sb.append(label);
    }
    else
    {
      sb.append("?z=18");
    }
    String uriSpec = sb.toString();
    return Uri.parse(uriSpec);
  }

  @Override
  public final void onStartup()
  {
  }

  @Override
  public final void initApp()
  {
    // isSim starts true and becomes false only when one shared library path contains
    // "com.syveza.mot"; a missing library list or an exception while reading it leaves it true.
    boolean isSim = true;
    try
    {
      ApplicationInfo appInfo = getApplicationInfo();
      if (appInfo.sharedLibraryFiles != null)
      {
        for (String library : appInfo.sharedLibraryFiles)
        {
          if (library.contains("com.syveza.mot"))
          {
            isSim = false;
            break;
          }
        }
      }
    }
    catch (Exception e)
    {
      Log.error(e);
    }
    // The provider installed here is what AppStatus answers from afterwards: MotorolaHandsetCheck
    // when no matching library was found, FullFeatureSet otherwise.
    if (isSim)
    {
      AppStatus.setProvider(new MotorolaHandsetCheck());
    }
    else
    {
      AppStatus.setProvider(new FullFeatureSet());
    }

    // Layout flags come from resource booleans, so they follow the device configuration;
    // singlePane is derived from atLeastHoneycomb, not from dualPane.
    dualPane = getResources().getBoolean(R.bool.dualPane);
    atLeastHoneycomb = getResources().getBoolean(R.bool.atLeastHoneycomb);
    singlePane = !atLeastHoneycomb;
    // The app's own settings screen is used when no other activity answers the printer settings
    // action.
    useInternalSettings = getPackageManager().queryIntentActivities(new Intent(getString(R.string.printer_settings_intent)), 0).isEmpty();

    // Only logs the app name and version; a missing package is ignored because nothing depends on
    // the result.
    try
    {
      PackageManager packs = getPackageManager();
      if (packs != null)
      {
        PackageInfo appPkg = packs.getPackageInfo(getPackageName(), 0);
        if (appPkg != null)
        {
          Log.info(getString(R.string.app_name) + "_" + appPkg.versionName);
        }
      }
    }
    catch (PackageManager.NameNotFoundException e)
    {
    }

    try
    {
      connectionManager = new PrinterDatabase(this);
      ServiceLocator.register(connectionManager);
    }
    catch (Exception e)
    {
      Log.error(e);
    }

    // Favourites are restored before anything else in initApp can ask for them through getDocument
    // or countFavourites.
    restoreFavourites();
    loadSimInfo();
    controller = new LocationTracker(this);

    initBootstrap();

    // bindService returns at once and onServiceConnected runs later, so job and USB notifications
    // raised before then are skipped.
    Intent service = new Intent(this, PrintNotificationService.class);
    bindService(service, this, Context.BIND_AUTO_CREATE);

    PrintApp app = (PrintApp) getApplicationContext();

    // Each raw resource template is assigned to a static holder field, so these assignments must
    // happen before any document using them is rendered.
    XmlFileParser.sharedContext = new RawResource(app, R.raw.contact_template);
    EmailTemplate.textConverter = new RawResource(app, R.raw.email_template);
    FontFileHandler.regularFont = new RawResource(app, R.raw.calendar_event_template);
    FontFileHandler.tertiaryFont = new RawResource(app, R.raw.calendar_day_event_template);
    FontFileHandler.secondaryFont = new RawResource(app, R.raw.calendar_multiple_event_template);
    CMapReader.verticalEncoding = new RawResource(app, R.raw.image_template_portrait);
    CMapReader.horizontalEncoding = new RawResource(app, R.raw.image_template_landscape);
    ProcessingFilter.key = new RawResource(app, R.raw.plain_template);
    PrinterTestTemplate.templateSource = new RawResource(app, R.raw.printer_test_page_template);

    initStrings();

    // history must exist before the USB manager is built, because the manager is handed
    // it here.
    history = new TestedPrintersFile(this, getString(R.string.tested_printers_file));
    // this is passed in two roles, and the string id names the intent action used for USB
    // permission requests.
    usbPermissionManager = new UsbPrinterManager(history, this, this, R.string.usb_permission_intent);
  }

  /**
   * Created lazily on the first call and reused afterwards; the null check is not synchronized.
   */
  public final ObjectCache getPrinterAdapter()
  {
    if (printerAdapter == null)
    {
      printerAdapter = new ObjectCache(managerProvider);
    }
    return printerAdapter;
  }

  @Override
  public final ItemStore getDocument()
  {
    favourites.stopReader();
    return favourites;
  }

  /**
   * The favourites under the older store's names, once they are loaded.
   */
  public final NodeCollection getPrinters()
  {
    // Returns the same object as getDocument, so the reader is stopped first here too.
    return (NodeCollection) getDocument();
  }

  /**
   * Opens the main favourites file and falls back to the backup only when the main file is
   * missing. When both are missing the store is left as it was, and it is still marked as loaded.
   */
  public final void restoreFavourites()
  {
    boolean loaded = false;
    try
    {
      FileInputStream favouritesFile = openFileInput(getString(R.string.favourite_printers_file));
      favourites.startReader(favouritesFile);
      loaded = true;
    }
    catch (FileNotFoundException e)
    {
    }
    if (!loaded)
    {
      Log.warn("Restoring favourites from backup.");
      try
      {
        FileInputStream favouritesFile = openFileInput(getString(R.string.favourite_printers_file_backup));
        favourites.startReader(favouritesFile);
      }
      catch (FileNotFoundException e)
      {
      }
    }
    favouritesLoaded = true;
  }

  /**
   * Before restoreFavourites has run, the count is read from the file with readCount instead of
   * loading the store, using the same main-then-backup order. It is 0 when neither file exists.
   */
  public final int countFavourites()
  {
    int count = 0;
    if (favouritesLoaded)
    {
      count = favourites.getSize();
    }
    else
    {
      boolean loaded = false;
      try
      {
        FileInputStream favouritesFile = openFileInput(getString(R.string.favourite_printers_file));
        count = favourites.readCount(favouritesFile);
        loaded = true;
      }
      catch (FileNotFoundException e)
      {
      }
      if (!loaded)
      {
        Log.warn("Restoring favourites from backup.");
        try
        {
          FileInputStream favouritesFile = openFileInput(getString(R.string.favourite_printers_file_backup));
          count = favourites.readCount(favouritesFile);
        }
        catch (FileNotFoundException e)
        {
        }
      }
    }
    return count;
  }

  /**
   * Cancels the notification registered under ongoingId; onJobStarted calls it when it is given no
   * job.
   */
  public void refreshNotification()
  {
    if (notificationBinder != null)
    {
      PrintNotificationService notifier = notificationBinder.getNotifier();
      notifier.cancelNotification(PrintNotificationService.ongoingId);
    }
  }

  /**
   * Does nothing when no listener was ever added or this one is absent. Vector.remove drops only
   * the first match, and addListener allows duplicates, so a listener added twice must be removed
   * twice.
   */
  public void removeListener(PrinterListener listener)
  {
    if ((listeners != null) && (listeners.contains(listener)))
    {
      listeners.remove(listener);
    }
  }

  /**
   * Checks that the handset may print and then adds the job on a background
   * thread.
   */
  public final void checkAndAddPrinter(Activity parent, PrinterJob printJob, Printer printer, JobCallback settings)
  {
    // A null job is ignored. postModeRunnable returns true only when the storage mode needs no
    // warning. Only then is the progress screen posted to the UI thread, when there is a parent,
    // and the job handed to a PrintTask on a new thread named CheckAndAdd. A null parent still
    // prints, just without the progress step.
    if (printJob != null)
    {
      boolean validHandset = PrintApp.postModeRunnable(parent);
      if (validHandset)
      {
        if (parent != null)
        {
          Runnable progressActivator = new PrintAppRunnable(this, parent);
          parent.runOnUiThread(progressActivator);
        }

        PrintTask print = new PrintTask(this, printJob, printer, settings);
        (new Thread(print, "CheckAndAdd")).start();
      }
    }
  }

  @Override
  public void unsupportedConnection(PrinterConnectionHolder connection, String printerName)
  {
    // This host must never receive this call; unsupported USB printers are handled by
    // onPrinterConnected and showUnsupportedUsb.
    throw new IllegalStateException("Should not be called");
  }

  /**
   * The title is passed as both title and message, and the category comes from
   * print_job_notification.
   */
  public void notifyJob(Object key, String title, int appIcon, Intent target)
  {
    if (notificationBinder != null)
    {
      PrintNotificationService notifier = notificationBinder.getNotifier();
      String category = getString(R.string.print_job_notification);
      notifier.showNotification(key, title, category, title, appIcon, target);
    }
  }

  public void showUnsupportedUsb(Printer printer, String name, UsbDeviceInfo usbDevice)
  {
    Intent intent = new Intent(this, UnsupportedUSBActivity.class);
    // NEW_TASK is needed because the activity is started from the application context rather than
    // from an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_FROM_BACKGROUND);
    intent.putExtra("com.syveza.printApp.PRINTER_CONNECTION", new SerializableContext(printer));
    intent.putExtra("com.syveza.printApp.PRINTER_NAME", name);
    // usbDevice must be non-null; its id lets the activity tell which device it refers to.
    intent.putExtra("com.syveza.printApp.KEY_UNIQUE_USB_ID", usbDevice.getId());
    startActivity(intent);
  }

  /**
   * Post a message that indicates the given device has been connected and
   * provide the option to tap in for more detail.
   */
  @Override
  public void onPrinterConnected(UsbDevice device, Object connection, Object info, boolean supported)
  {
    // A null connection leaves shortName null, which notifyUsbConnected shows as an unrecognized
    // device. Otherwise a supported printer starts a scan for its id, and an unsupported one opens
    // UnsupportedUSBActivity. A notification is posted in every case.
    Printer connected = (Printer) connection;
    String shortName = null;
    if (connected != null)
    {
      PrinterInfo printerInfo = (PrinterInfo) info;
      shortName = printerInfo.getDisplayName();
      if (supported)
      {
        setUsbPrinter(new UsbDeviceInfo(device).getId(), supported);
      }
      else
      {
        UsbDeviceInfo usbInfo = new UsbDeviceInfo(device);
        showUnsupportedUsb(connected, shortName, usbInfo);
      }
    }
    notifyUsbConnected(device, shortName, supported);
  }

  @Override
  public void onSessionClosed(UsbDevice source)
  {
    // A null id makes the scan check the stored USB printers, as setUsbPrinter describes.
    setUsbPrinter(null, false);
  }

  /**
   * Adds the USB printer that is connected now, by its id, to the favourites; with none, checks the
   * stored USB printers. The listeners are told either way.
   */
  private void setUsbPrinter(String usbId, boolean supported)
  {
    // The scan runs on its own thread and gets this object in three roles; the supported argument
    // is not passed on.
    new DeviceScanThread(this, this, true, this, usbId, true).start();
  }

  private void notifyUsbConnected(UsbDevice device, String printerName, boolean supported)
  {
    if (notificationBinder != null)
    {
      // Three cases: no name means the device was not recognized; a supported printer gets an
      // ongoing notice with no target; an unsupported printer gets a notice that opens the
      // add-printers screen to install over Wi-Fi. For example, a known but unsupported printer
      // named "X" shows usb_printer_connected_not_supported filled with "X".
      if (printerName == null)
      {
        // No printer name: the connected device was not recognised
        Intent target = AddPrintersFragment.createAddPrintersIntent(this);
        String notifyAction = getString(R.string.install_using_wifi);
        String notifyTitle = getString(R.string.usb_printer_connected_not_recognized);
        PrintNotificationService notifier = notificationBinder.getNotifier();
        notifier.showNotification(device, notifyTitle, notifyTitle, notifyAction, PrintNotificationService.currentId, target);
      }
      else if (supported)
      {
        String notifyTitle = getString(R.string.usb_printer_connected, printerName);
        notifyJob(device, notifyTitle, PrintNotificationService.ongoingId, null);
      }
      else
      {
        Intent target = AddPrintersFragment.createAddPrintersIntent(this);
        String notifyAction = getString(R.string.install_using_wifi);
        String notifyTitle = getString(R.string.usb_printer_connected_not_supported, printerName);
        PrintNotificationService notifier = notificationBinder.getNotifier();
        notifier.showNotification(device, notifyTitle, notifyTitle, notifyAction, PrintNotificationService.currentId, target);
      }
    }
  }

  /**
   * Launch the given intent, showing a message if no activity can handle it.
   * 
   * @return true if succesful
   */
  public static boolean startActivitySafely(Context context, Intent target)
  {
    boolean launched = true;
    try
    {
      context.startActivity(target);
    }
    catch (ActivityNotFoundException e)
    {
      // The message is always maps_not_installed, whatever intent was being launched.
      Toast.makeText(context, R.string.maps_not_installed, Toast.LENGTH_LONG).show();
      launched = false;
    }
    return launched;
  }

  public static final void hideDialog(FragmentActivity host)
  {
    NoWifiDialog.dismissIfShown(host);
  }

  public static final void showDialog(FragmentActivity host, boolean usb, Handler postShow)
  {
    NoWifiDialog.showDialog(host, usb, postShow);
  }

  /** Opens the print queue (print status) in MainFrag. */
  public static final void openPrintQueue(Activity activity)
  {
    activity.startActivity(PrintProgressFragment.createStatusIntent(activity));
  }

  /**
   * The older screens' setup: the splash help (as at the first start, request 15), for request 16
   * when printers are to be added after it.
   */
  public static final void showSetupDialog(Activity activity, boolean addPrinters)
  {
    // Help is always opened with context 15; only the request code differs, 16 when printers are
    // to be added afterwards, so the result handler can tell the cases apart.
    Intent intent = new Intent(activity, Help.class);
    intent.putExtra(Help.HelpContext, 15);
    activity.startActivityForResult(intent, addPrinters ? 16 : 15);
  }

  /** Tells the screens that watch the favourites that a printer changed. */
  public static final void notifyPrinterChange(Context context)
  {
    // Iterates over a toArray copy, so a listener that removes itself inside reset does not
    // disturb the loop; a list that was never created means nobody is told.
    Vector watchers = ((PrintApp) context.getApplicationContext()).getListeners();
    if (watchers != null)
    {
      for (Object watcher : watchers.toArray())
        ((PrinterListener) watcher).reset();
    }
  }

  /** A screen that a document was handed to names it in its title, as the favourites dialog does. */
  public static final void handlePendingPrinter(Activity activity)
  {
    // Leaves the title unchanged when the activity was not given a document.
    PrinterJob document = unnamed.IntentSources.fromActivity(activity);
    if (document != null)
    {
      StringBuilder text = new StringBuilder(activity.getString(R.string.print_label));
      unnamed.IntentSources.appendSourceText(text, document);
      activity.setTitle(text.toString());
    }
  }

  /**
   * Releases the USB printers, as onTerminate does, and then runs the exit that a screen asked
   * for (AppSettings.requestExit), once the screen has finished.
   */
  public final void shutdown()
  {
    // The exit request is posted to the main looper instead of run directly, so it runs after the
    // current work on the main thread, such as the finishing screen.
    usbPermissionManager.releaseAll();
    if (unnamed.AppSettings.exitRequest != null)
      new Handler(android.os.Looper.getMainLooper()).post(unnamed.AppSettings.exitRequest);
  }

  /**
   * Storage modes 0, 1 and 3 warn that there is no storage, 2 shows the USB dialog, and 4 warns
   * that storage is read-only; any other mode needs no warning. The result is true only in that
   * last case and does not depend on parent. For example, mode 4 posts ReadOnlyNotifier and
   * returns false, so checkAndAddPrinter does not print.
   */
  public static final boolean postModeRunnable(Activity parent)
  {
    Runnable pendingTask = null;
    switch (StorageLocator.getMode())
    {
    case 0:
    case 1:
    case 3:
      pendingTask = new NoStorageNotifier(parent);
      break;
    case 2:
      pendingTask = new ShowUsbDialogRunnable(parent);
      break;
    case 4:
      pendingTask = new ReadOnlyNotifier(parent);
      break;
    }
    if ((parent != null) && (pendingTask != null))
    {
      parent.runOnUiThread(pendingTask);
    }
    return (pendingTask == null);
  }

  public final static void showToast(Context context, int messageId)
  {
    Toast.makeText(context, messageId, Toast.LENGTH_LONG).show();
  }

  public final static void showPrinterUnreachable(Context context)
  {
    final int messageId = R.string.printer_unreachable;
    showToast(context, messageId);
  }

  public final static void showInvalidPageRanges(Context context)
  {
    final int messageId = R.string.invalid_page_ranges;
    showToast(context, messageId);
  }

  public final static void showRemotePrintOnly(Context context)
  {
    // The remote_print_only text is a format string that gets the print_by_pc_name string
    // inserted.
    String message = String.format(context.getString(R.string.remote_print_only), context.getString(R.string.print_by_pc_name));
    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
  }

  public final static void showJobQueueing(Context context)
  {
    final int messageId = R.string.print_job_queueing;
    // Unlike the other toast helpers this one uses the short duration.
    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
  }

  /**
   * A close failure is logged and not rethrown, so a finally block that calls this cannot replace
   * the original exception.
   */
  private static final void closeQuietly(Closeable closeable)
  {
    if (closeable != null)
    {
      try
      {
        closeable.close();
      }
      catch (IOException e)
      {
        Log.error(e);
      }
    }
  }

  /**
   * Save the favourites to persistent storage, on a background thread if
   * requested.
   */
  @Override
  public final void attachDocument(ItemStore favourites, boolean async)
  {
    // The parameter shadows the favourites field. With async set, the save is left to
    // SaveFavouritesTask on its own thread; otherwise it runs here, synchronized on this so two
    // direct saves cannot interleave their file steps.
    if (favourites != null)
    {
      if (async)
      {
        SaveFavouritesTask writer = new SaveFavouritesTask(this, favourites);
        writer.start();
      }
      else
      {
        synchronized (this)
        {
          FileOutputStream favouritesFile = null;
          boolean written = false;
          try
          {
            // Order matters: the current file becomes the backup, any stale new file is removed,
            // the store is written and flushed to the new file, and only a successful write is
            // renamed over the current name. If the write fails or the process stops before that
            // rename, the main file is missing and restoreFavourites falls back to the backup.
            replaceFile(getString(R.string.favourite_printers_file), getString(R.string.favourite_printers_file_backup));
            deleteFile(getString(R.string.favourite_printers_file_new));
            favouritesFile = openFileOutput(getString(R.string.favourite_printers_file_new), Context.MODE_PRIVATE);
            favourites.save(favouritesFile);
            favouritesFile.flush();
            written = true;
          }
          catch (FileNotFoundException e)
          {
            Log.error(e);
          }
          catch (IOException e)
          {
            Log.error(e);
          }
          finally
          {
            closeQuietly(favouritesFile);
          }
          if (written)
          {
            replaceFile(getString(R.string.favourite_printers_file_new), getString(R.string.favourite_printers_file));
          }
        }
      }
    }
  }

  @Override
  public void onJobQueued(JobInfo job)
  {
    // Only state 3 produces a notification here; other states are left to onJobCompleted and
    // onJobStarted.
    if ((job != null) && (notificationBinder != null) && (3 == job.getState()))
    {
      int reason = job.getReason();
      String message = null;
      int failureText = errorMessageFor(reason);
      // errorMessageFor returns -1 for unknown reasons, so they fall back to
      // print_job_queue_failed.
      if (failureText > 0)
      {
        message = getString(failureText);
      }
      else
      {
        message = getString(R.string.print_job_queue_failed);
      }

      PrintNotificationService notifier = notificationBinder.getNotifier();
      Intent target = PrintProgressFragment.createStatusIntent(this);
      notifier.showNotification(job, message, job.getDisplayName(), message, PrintNotificationService.currentId, target);
    }
  }

  /**
   * Provide application-specific strings to the SDK.
   */
  @Override
  protected void registerStrings(StringLookup mapper)
  {
    // Each call passes a group key and a flat array alternating a numeric key and a string
    // resource id; pairs need not be in key order, as 14 before 13 shows.
    mapper.fillInts(1129270867, new int[] { 1, R.string.manage_printers_intent, 2, R.string.gmail_attachment, 3, R.string.email_attachment, 4, R.string.no_file_name, 5, R.string.contact_data, 6,
        R.string.text, 11, R.string.ok, 12, R.string.cancel, 14, R.string.printer_already_favourite, 13, R.string.duplicate_printer, 15, R.string.print_by_pc_name, 18, R.string.printer_not_found, 19,
        R.string.wifi_not_available, 7, R.string.location_not_available, 8, R.string.location_description_not_available, 9, R.string.location_updated, 10, R.string.no_location_services, 20,
        R.string.unable_to_confirm, 21, R.string.yes, 22, R.string.no, 23, R.string.skia_display_name });

    // Email labels
    mapper.fillInts(1162690889, new int[] { 5, R.string.subject_label, 7, R.string.date_label, 2, R.string.to_label, 1, R.string.from_label, 3, R.string.cc_label, 4, R.string.bcc_label, 9,
        R.string.attachments_label });

    mapper.fillInts(1229799751, new int[] { 1, R.string.printed_by_label });

    // Contact key-value pair labels
    mapper.fillInts(1128350548, new int[] { 1, R.string.contacts_label, 11, R.string.phone_number_label, 12, R.string.home_label, 13, R.string.mobile_label, 14, R.string.work_label, 15,
        R.string.work_fax_label, 16, R.string.home_fax_label, 17, R.string.pager_label, 18, R.string.other_label, 19, R.string.custom_label, 20, R.string.email_label, 30, R.string.addresses_label, 40,
        R.string.instant_messaging_label, 50, R.string.personal_information_label, 41, R.string.aim_label, 42, R.string.google_talk_label, 43, R.string.icq_label, 44, R.string.jabber_label, 45,
        R.string.msn_label, 46, R.string.qq_label, 47, R.string.skype_label, 48, R.string.yahoo_label, 51, R.string.birthday_label, 52, R.string.nickname_label, 53, R.string.website_label });

    mapper.fillInts(1229144404, new int[] { 1, R.string.calendar_event_label, 9, R.string.calendar_multiple_event_label, 2, R.string.calendar_summary_label, 3, R.string.calendar_description_label, 4,
        R.string.calendar_when_label, 5, R.string.calendar_where_label, 6, R.string.calendar_who_label, 8, R.string.calendar_recurrence_label });

    mapper.fillInts(1229144387,
        new int[] { 1, R.string.calendar_monday, 2, R.string.calendar_tuesday, 3, R.string.calendar_wednesday, 4, R.string.calendar_thursday, 5, R.string.calendar_friday, 6, R.string.calendar_saturday,
            7, R.string.calendar_sunday, 8, R.string.calendar_second, 9, R.string.calendar_minute, 10, R.string.calendar_hour, 11, R.string.calendar_day, 12, R.string.calendar_week, 13,
            R.string.calendar_month, 14, R.string.calendar_year, 15, R.string.calendar_second_s, 16, R.string.calendar_minute_s, 17, R.string.calendar_hour_s, 18, R.string.calendar_day_s, 19,
            R.string.calendar_week_s, 20, R.string.calendar_month_s, 21, R.string.calendar_year_s, 22, R.string.calendar_january, 23, R.string.calendar_february, 24, R.string.calendar_march, 25,
            R.string.calendar_april, 26, R.string.calendar_may, 27, R.string.calendar_june, 28, R.string.calendar_july, 29, R.string.calendar_august, 30, R.string.calendar_september, 31,
            R.string.calendar_october, 32, R.string.calendar_november, 33, R.string.calendar_december, 34, R.string.calendar_format_freq_singular, 35, R.string.calendar_format_freq_plural, 36,
            R.string.calendar_format_bymonth, 37, R.string.calendar_format_byweekno, 38, R.string.calendar_format_byyearday, 39, R.string.calendar_format_bymonthday, 40, R.string.calendar_format_byday,
            41, R.string.calendar_format_occurrence, 42, R.string.calendar_format_byweekstart, 43, R.string.calendar_format_until, 44, R.string.calendar_format_count, 45,
            R.string.calendar_format_include_dates, 46, R.string.calendar_format_exlude_dates, 47, R.string.calendar_format_n_tolast, 48, R.string.calendar_format_n_tothelast, 49,
            R.string.calendar_format_n_day, 50, R.string.calendar_n_tolastday, 51, R.string.calendar_format_day_dayno, 52, R.string.calendar_format_day_dayno_month, 53,
            R.string.calendar_format_day_dayno_month_year, 54, R.string.calendar_format_day_dayno_year, 55, R.string.calendar_no_title });

    mapper.fillInts(1347702855, new int[] { 1, R.string.test_page_printer_label, 2, R.string.test_page_address_label, 3, R.string.test_page_date_label, 5, R.string.test_page_body_text, 6,
        R.string.test_page_header });

  }

  /**
   * The Vector is created on the first add; duplicates are not checked.
   */
  public void addListener(PrinterListener listener)
  {
    if (listeners == null)
    {
      listeners = new Vector();
    }
    listeners.add(listener);
  }

  @Override
  public void onJobCompleted(JobInfo job)
  {
    if ((job != null) && (notificationBinder != null))
    {
      String message;
      String title;
      boolean display = false;
      int iconRef = PrintNotificationService.currentId;
      // Failures (states 3 and 9) use the alert icon and an errorMessageFor text or
      // notify_job_failed. States 4 and 5 show progress with no title and the ongoing icon; for
      // example getPriorityLevel 3 gives printing_page_n filled with "3", while 0 or less gives
      // plain printing. Other states map to fixed texts, and any state not listed shows nothing.
      switch (job.getState())
      {
      case 3:
      case 9:
        int failureText = errorMessageFor(job.getReason());
        if (failureText > 0)
        {
          message = getString(failureText);
        }
        else
        {
          message = getString(R.string.notify_job_failed);
        }
        title = message;
        display = true;
        break;
      case 4:
      case 5:
        int page = job.getPriorityLevel();
        if (page > 0)
        {
          StringBuilder buffer = new StringBuilder();
          buffer.append(page);
          message = getString(R.string.printing_page_n, buffer.toString());
        }
        else
        {
          message = getString(R.string.printing);
        }
        title = null;
        iconRef = PrintNotificationService.ongoingId;
        display = true;
        break;
      case 8:
        message = getString(R.string.notify_job_completed);
        title = message;
        iconRef = PrintNotificationService.ongoingId;
        display = true;
        break;
      case 11:
        message = getString(R.string.notify_job_aborted);
        title = message;
        display = true;
        break;
      case 12:
        message = getString(R.string.notify_job_aborted_incompatible_printer);
        title = message;
        display = true;
        break;
      case 13:
        message = getString(R.string.notify_job_sent);
        title = message;
        iconRef = PrintNotificationService.ongoingId;
        display = true;
        break;
      case 15:
        message = getString(R.string.notify_job_cancelled, job.getDisplayName());
        title = message;
        iconRef = PrintNotificationService.ongoingId;
        display = true;
        break;
      default:
        message = "";
        title = "";
        break;
      }

      if (display)
      {
        PrintNotificationService notifier = notificationBinder.getNotifier();
        Intent target = PrintProgressFragment.createStatusIntent(this);
        notifier.showNotification(job, title, job.getDisplayName(), message, iconRef, target);
      }
    }
  }

  @Override
  public void onJobStarted(JobInfo job)
  {
    // A null job means nothing is printing, so the ongoing notification is cancelled instead of
    // shown.
    if (notificationBinder != null)
    {
      if (job != null)
      {
        String message = getString(R.string.printing);
        PrintNotificationService notifier = notificationBinder.getNotifier();
        Intent target = PrintProgressFragment.createStatusIntent(this);
        notifier.showNotification(job, null, job.getDisplayName(), message, PrintNotificationService.ongoingId, target);
      }
      else
      {
        refreshNotification();
      }
    }
  }

  public void dismissJobNotification(JobInfo job)
  {
    if ((job != null) && (notificationBinder != null))
    {
      PrintNotificationService notifier = notificationBinder.getNotifier();
      // Cancels the notification that was posted with this job as its key.
      notifier.cancelOwned(job);
    }
  }

  /**
   * Flag the stored favourite for a status refresh and save the favourites
   * again.
   */
  public void refreshPrinter(Printer target)
  {
    // Through getDocument, so the stored reader is stopped before the lookup.
    ItemStore favourites = getDocument();

    Printer printer = favourites.resolvePrinter(target);
    // Nothing happens unless the stored copy is found (resolvePrinter marks it registered). In that
    // case the flag is stored under the printer's key, the entry stays listed, and the store is saved
    // on a background thread.
    if ((printer != null) && printer.isRegistered())
    {
      PropertyStore registry = ListenerRegistry.getOrCreate(printer.getFormatting());
      registry.setProperty("com.syveza.printApp.REFRESH_STATUS", new Boolean(true));
      favourites.addPrinter(printer);
      attachDocument(favourites, true);
    }
  }

  @Override
  public void onServiceConnected(ComponentName componentName, IBinder binder)
  {
    // Binders of another type are ignored, leaving any earlier binder in place.
    if ((binder != null) && (binder instanceof PrintNotificationBinder))
    {
      notificationBinder = (PrintNotificationBinder) binder;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName)
  {
    // Cleared so that later events stop reaching the service until it connects again.
    notificationBinder = null;
  }

  /**
   * Releases the USB printers through the manager built in initApp.
   */
  @Override
  public void onTerminate()
  {
    // Clean up all connections on app close.
    usbPermissionManager.releaseAll();
  }

  /**
   * Returns the live Vector, not a copy, and null until the first addListener.
   */
  @Override
  public Vector getListeners()
  {
    return listeners;
  }

  /**
   * Created in initApp; null before it runs.
   */
  private LocationTracker controller;

  @Override
  public LocationTracker getController()
  {
    return controller;
  }
}
