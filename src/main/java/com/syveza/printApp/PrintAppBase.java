/*
 * Application base that sets up the app's static service facades once, when the class loads. At
 * onCreate it uses the process name to decide whether it runs as the print-preview process or as
 * the main print process. Only the main process creates the ConnectionCallbacks delegate, so the
 * static job and listener helpers do nothing in the preview process. onCreate installs the
 * network, strings and power facades, starts connectivity listening and an InitThread, and then
 * sets the initialized flag that waitForInit waits on. Subclasses supply onStartup,
 * registerStrings and initApp, which onCreate calls in that order.
 */
package com.syveza.printApp;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.syveza.android.io.net.NetworkStatus;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import unnamed.AnalyticsTracker;
import unnamed.AppCallbacks;
import unnamed.BitmapDecoder;
import unnamed.BitmapRasterizer;
import unnamed.Checker;
import unnamed.ConfigFileLogger;
import unnamed.ConfigHolder;
import unnamed.ConnectionCallbacks;
import unnamed.ConnectivityListener;
import unnamed.DateFormatter;
import unnamed.DnsConfig;
import unnamed.EventDispatcher;
import unnamed.FileBackend;
import unnamed.FileFacade;
import unnamed.FileStore;
import unnamed.FontCatalog;
import unnamed.FontRegistry2;
import unnamed.ImplementationFacade;
import unnamed.InflaterDecoder;
import unnamed.InitCallback;
import unnamed.InitThread;
import unnamed.JobInfo;
import unnamed.Log;
import unnamed.Logger2;
import unnamed.MacAddressCache;
import unnamed.NativeLoader;
import unnamed.NbCacheManager;
import unnamed.NetworkFacade;
import unnamed.NetworkObserver;
import unnamed.ObjectPersister;
import unnamed.PasswordCipher;
import unnamed.PhotoDecoder;
import unnamed.PictureCache;
import unnamed.PipelineFactory;
import unnamed.Platform;
import unnamed.PowerManagerFacade;
import unnamed.PreferenceStore;
import unnamed.PrintConfig;
import unnamed.PrinterConfig;
import unnamed.JobCallback;
import unnamed.PrintJob;
import unnamed.PrintJobQueue;
import unnamed.Printer;
import unnamed.PrinterStatus;
import unnamed.QueueListener;
import unnamed.RecordFactory2;
import unnamed.PrinterJob;
import unnamed.ResourceStringLookup;
import unnamed.ResourceStrings2;
import unnamed.SerializerConfig;
import unnamed.Serializer;
import unnamed.ObjectFactory;
import unnamed.CurrentContext;
import unnamed.PathFontFactory;
import unnamed.ServiceManager;
import unnamed.SingletonHolder;
import unnamed.SoapHelper;
import unnamed.SpoolStorage;
import unnamed.StatusInvalidator;
import unnamed.StreamFilters;
import unnamed.StreamOpener;
import unnamed.StringLookup;
import unnamed.StringsFacade;
import unnamed.SystemDateFormatter;
import unnamed.TaskQueue;
import unnamed.TempFileStore;
import unnamed.TempPathResolver;
import unnamed.WakeLockHolder;
import unnamed.WakeMode;
import unnamed.WifiNetConnection;
import unnamed.XmlResourceLoader;

public abstract class PrintAppBase extends Application implements QueueListener, InitCallback, AppCallbacks {
    /**
     * Handed to AnalyticsTracker as entries 0 and 1 of slot 0 by the static initializer, with
     * PasswordCipher as that slot's cipher class.
     */
    protected static final Object keyPartA = new byte[4];
    protected static final Object keyPartB = new byte[21];
    
    /**
     * Runs once at class load, before any instance exists, so the facades set here are in place
     * before the constructor and onCreate run.
     */
    static
    {
	    // Stays false if loading the native code throws anything, errors included. nativeAvailable
	    // then tells onCreate whether it may switch NativeLoader on or off.
	    boolean lastResort = false;
	    try 
	    {
	    	NativeLoader.load();
	    	lastResort = true;
	    }
	    catch (Throwable ex)
	    {
	    }
	    
	    nativeAvailable = lastResort;
	    
        CurrentContext.setCurrent(new PathFontFactory());
        // One logger instance serves both logging front ends.
        ConfigFileLogger logger = new ConfigFileLogger();
        Logger2.setLogger(logger);
        Log.setLogger(logger);
        
        AnalyticsTracker.setCipherClass(0, PasswordCipher.class);
        AnalyticsTracker.setSlot(0, 0, keyPartA);
        AnalyticsTracker.setSlot(0, 1, keyPartB);
        
        ImplementationFacade.create();
        Platform.setImplementation(new TempPathResolver());
        FileStore.setBackend(new TempFileStore());
        FontRegistry2.setFontReader(new StreamOpener());
        SingletonHolder.setInstance(new RecordFactory2());
        SoapHelper.setSoapContext(new XmlResourceLoader());
        ConfigHolder.setSharedConfig(new BitmapRasterizer());
        StreamFilters.setFilter(new InflaterDecoder());
        PhotoDecoder.setCodec(new BitmapDecoder());
        ObjectPersister.setImplementation(new SerializerConfig());
        Serializer.install(new ObjectFactory());
	    FontCatalog.setBackend(new PrintConfig());
	    
        ResourceStrings2.setProvider(new DnsConfig());
        
        EventDispatcher.registerClassHandler(Printer.class, new PipelineFactory());
    }
    
    public static NetworkStatus getNetworkStatus(PrintAppBase app)
    {
        return app.networkStatus;
    }
    
    // Used to trigger creation of Print Job
    public static final JobInfo createPrintJob(PrinterJob job,Printer printer,JobCallback jobProps)
    {
        // Returns null when job or printer is null or when there is no delegate. There is no
        // delegate in the preview process or before onCreate has run.
        JobInfo newJob = null;
        if (job != null && printer != null && delegate != null)
        {
            newJob = delegate.createSession(job, printer, jobProps);
        }
        return newJob;
    }
    
    public PictureCache getPictureCache()
    {
        return pictureCache;
    }

    /**
     * Returns the live handler collection, not a copy; addHandler and removeHandler lock on this
     * same object.
     */
    public static Collection getHandlers(PrintAppBase app)
    {
    	return app.handlers;
    }

    /**
     * Ignored while there is no delegate, so a listener registered in the preview process is not
     * added anywhere.
     */
    public static final void registerListener(QueueListener listener)
    {
        if (delegate != null)
        {
            delegate.addListener(listener);
        }
    }
    
    public static final void unregisterListener(QueueListener listener)
    {
        if (delegate != null)
        {
            delegate.removeListener(listener);
        }
    }

    /**
     * The activity's Application must be a PrintAppBase, or the cast throws ClassCastException.
     * The answer comes from testing the current connection mask with PrinterStatus.hasMask.
     */
    public static final boolean isPrinterOnline(final Activity activity)
    {
        PrintAppBase app = (PrintAppBase)activity.getApplication();
        return PrinterStatus.hasMask(getNetworkStatus(app).getConnectionMask());
    }
    
    public static final void dispatchToHandlers(final Vector handlers)
    {
        if (delegate != null)
        {
            delegate.updateDevices(handlers);
        }
    }

    /**
     * Forwards the job to the delegate's setSession; without a delegate nothing happens.
     */
    public static final void cancelJob(final JobInfo job)
    {
        if (delegate != null)
        {
            delegate.setSession(job);
        }
    }

	public static boolean hasLocationPermission(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}
    
    /**
     * Returns the text after the colon when the process name holds exactly one colon, otherwise an
     * empty string, never null. For example, "com.example.app:printPreview" gives "printPreview".
     * "com.example.app" gives "", and so does "a:b:c", because it splits into three parts.
     */
    private static final String getProcessSuffix(Context ctx)
    {
        String suffix = "";
        String procName = getProcessName(ctx);
        if ((procName != null) && (procName.length() > 0))
        {
        	String[] parts = procName.split(":");
        	if (parts.length == 2)
        	{
        		suffix = parts[1];
        	}
        }
        return suffix;
    }

    /**
     * Matches this process's pid against the running app processes and returns null when no entry
     * has that pid.
     */
    private static final String getProcessName(Context ctx)
    {
        // Try to work out what process this is
        String processName = null;
        int pid = android.os.Process.myPid();

        ActivityManager amgr = (ActivityManager)ctx.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procs = amgr.getRunningAppProcesses();
        for(ActivityManager.RunningAppProcessInfo procInfo : procs)
        {
            if (procInfo.pid == pid)
            {
                processName = procInfo.processName;
                break;
            }
        }
        return processName;
    }

    
    /**
     * Called at the very start of onCreate, before super.onCreate and before any facade that
     * onCreate installs.
     */
    protected abstract void onStartup();
    /**
     * Called near the end of onCreate, after the strings, the power facade and the queue listener
     * are set up and just before the init thread starts.
     */
    protected abstract void initApp();
    /**
     * Receives the ResourceStringLookup that onCreate has already installed as the StringsFacade
     * delegate.
     */
    protected abstract void registerStrings(final StringLookup aTarget);
    
    /**
     * Blocks for at most waitFor milliseconds until onCreate sets initialized, then returns the
     * flag. The time spent in each wait is subtracted, so a spurious wake-up or an interrupt does
     * not restart the full timeout. For example, with waitFor 500 and a wake after 200 ms, the
     * loop waits again for about 300 ms. A waitFor of zero or less returns at once.
     */
    public final boolean waitForInit(long waitFor)
    {
    	synchronized(this)
    	{
	    	while (!initialized && (waitFor > 0))
	    	{
	    		long start = System.currentTimeMillis();
	    		try
	    		{
	    			this.wait(waitFor);
	    		}
	    		catch (InterruptedException ex)
	    		{
		            // The interrupt is only logged, and the loop goes on waiting for the time that
		            // remains.
		            Log.error(ex);
	    		}
	    		waitFor -= (System.currentTimeMillis() - start);
	    	}
	    	return initialized;
    	}
    }
    
    /**
     * Ignores null. The Vector does not check for duplicates, so the same handler can be added
     * more than once, and each removeHandler call removes one occurrence.
     */
    public void addHandler(final Handler handler)
    {
        if (handler != null)
        {
        	synchronized (handlers)
        	{
        		handlers.add(handler);
        	}
        }
    }

    /**
     * Starts a new thread on each call, so the StatusInvalidator runs off the caller's thread, and
     * calls made close together can run at the same time.
     */
    public void invalidateStatus(WakeMode targetMode)
    {
    	(new Thread(new StatusInvalidator(this, targetMode),"InvalidateStatus")).start();
    }

	public void updateHistory(Printer aPrinter, int aDriverType)
	{
		// The history key is the default name of the printer as resolved through getDocument.
		String key = getDocument().resolvePrinter(aPrinter).getFormatting().getDefaultName();
		PreferenceStore history = getHistory();
		if (aDriverType != 0)
		{
			// A non-zero driver type is stored with the current time in milliseconds; the store is
			// saved after either branch.
			history.putRecord(key, aDriverType, Calendar.getInstance().getTimeInMillis());
		}
		else
		{
			history.getBoolean(key);
		}
		history.save();
	}
    
    public void removeHandler(final Handler handler)
    {
        if (handler != null)
        {
        	synchronized (handlers)
        	{
        		handlers.remove(handler);
        	}
        }
    }
    
    public final TaskQueue getTasks() 
    { 
    	return tasks; 
    }

	public String getNetworkId()
	{
		String net = "";
		NetworkStatus status = networkStatus;
		if (status != null)
		{
			net = status.getNetworkDescription();
		}
		return net;
	}

    public int getStatusCode()
    {
        int statusCode = 0;
        NetworkStatus status = networkStatus;
        if (status != null)
        {
            statusCode = status.getConnectionMask();
        }
        return statusCode;
    }
	
    public PreferenceStore getHistory()
    {
    	return history;
    }
    
    /**
     * Waits for any earlier init thread to end before starting a new one. If that join is
     * interrupted, the interrupt is dropped and the new thread starts even though the old one may
     * still be running.
     */
    protected void startInitThread(String pCurDriver, boolean pEnableLogging)
    {
		if (initThread != null)
		{
			try { initThread.join(); }
			catch (InterruptedException iex) {	}
			initThread = null;
		}
		
		// The ":printPreview" process starts the preview engine, any other the print engine.
		initThread  = new InitThread(this, this, !previewMode, this, pCurDriver, pEnableLogging);
		initThread.start();
    }

    /**
     * The order of steps matters. Native code is switched first, and onStartup runs before the
     * framework's onCreate. previewMode must be known before the storage backend and delegate are
     * chosen. initialized is set last, so waitForInit callers proceed only after the init thread
     * has been started.
     */
    @Override
    public final void onCreate()
    {
		// Only when the native library loaded in the static initializer; FontCatalog.isEnabled
		// then chooses between enabling and disabling it.
		if (nativeAvailable)
		{
	        if (FontCatalog.isEnabled())
	        {
	        	NativeLoader.enable();
	        }
	        else
	        {
	        	NativeLoader.disable();
	        }
	        
		}
    	
    	onStartup();
        super.onCreate();

        String processName = PrintAppBase.getProcessSuffix(this);
        // True only when the suffix after the single colon is exactly printPreview.
        previewMode = (processName != null && processName.compareTo("printPreview") == 0);
        
        if (previewMode)
        {
            try 
            { 
            	SpoolStorage.prepareTemp(); 
            }
            catch (IOException exIO)
            {
                // A failed temp preparation is logged, and startup continues with the preview file
                // backend.
                Log.error(exIO);
            }
            FileFacade.setBackend(new FileBackend(".PrintPreviewTmp"));
        }
        else
        {
	    	// The job queue delegate is created only outside the preview process; each static
	    	// helper that checks delegate depends on this.
	    	delegate = PrintJobQueue.create();
	        try 
	        { 
	        	SpoolStorage.prepareSpool(); 
	        }
	        catch (IOException exIO)
	        {
	            Log.error(exIO);
	        }
	        FileFacade.setBackend(new FileBackend());
        }
        
        DateFormatter.install(new SystemDateFormatter(this));
        NetworkFacade.setDelegate(new WifiNetConnection(this));
        Checker.setConfig(new PrinterConfig());

        
        // Discovery and scanning start only when refreshConnectivity reports true at startup.
        if (networkStatus.refreshConnectivity())
        {
			MacAddressCache.flushCache();
			MacAddressCache.startSearch();
			NbCacheManager.start();
			NetworkFacade.startScan();
			ServiceManager.start();
        }

        networkStatus.addListener(connectivityListener, PrinterStatus.defaultMask()); 

 		IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The NetworkStatus object is itself the broadcast receiver, so connectivity broadcasts
        // reach the same instance the listener was added to.
        registerReceiver(networkStatus, filter);
        
        // Register all the strings we will want to substitute at run-time
        ResourceStringLookup mapper = new ResourceStringLookup(this);
        StringsFacade.setDelegate(mapper);
        registerStrings(mapper);
        
        PowerManagerFacade.setImplementation(new WakeLockHolder(this));
        // Registers this app as a queue listener; in the preview process there is no delegate, so
        // the call does nothing.
        registerListener(this);
        initApp();
        startInitThread(null, loggingEnabled);
        // Set under the app's monitor and followed by notifyAll, which wakes the threads blocked
        // in waitForInit; the init thread has started but may still be running.
        synchronized(this)
        {
	        initialized = true;
	        this.notifyAll();
        }
	}
	
    public static boolean loggingEnabled;
    public static boolean analyticsEnabled;
    public static boolean strictMode;
    public static boolean dualPane;
    public static boolean atLeastHoneycomb;
    public static boolean singlePane;
    public static boolean useInternalSettings;
    /**
     * Assigned in onCreate only outside the preview process; each static helper that uses it does
     * nothing while it is null.
     */
    public static ConnectionCallbacks delegate;
    /** Told of each network change by PrintAppHandler; none is set in this version. */
    public static NetworkObserver networkObserver;
    
    /**
     * The last init thread started; startInitThread joins it before replacing it.
     */
    private InitThread initThread;
    
    /**
     * True in the printPreview process. It decides the storage backend, whether a delegate is
     * created and which engine InitThread starts.
     */
    protected boolean previewMode;
    public PreferenceStore history;
    
    private final NetworkStatus networkStatus;
    private final TaskQueue tasks = new TaskQueue();
    private final PictureCache pictureCache = new PictureCache();
    /**
     * Holds android.os.Handler objects; addHandler and removeHandler lock on it.
     */
    private final Collection handlers = new Vector();

    /**
     * Set by the static initializer from whether NativeLoader.load succeeded.
     */
    protected static boolean nativeAvailable;
    /**
     * Guarded by the app's monitor; written in onCreate and read in waitForInit.
     */
    private boolean initialized = false;
    
    private final ConnectivityListener connectivityListener;
    
    /**
     * Both helpers are built here because the fields are final and onCreate needs them.
     */
    public PrintAppBase()
    {
    	super();
        networkStatus = new NetworkStatus(this);
        connectivityListener = new ConnectivityListener(this, null);
	}
}
