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

import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.AppDelegate;
import unnamed.AppListener;
import unnamed.AppCallbacks;
import unnamed.CacheManager;
import unnamed.ComponentRegistry;
import unnamed.ConfigRegistry;
import unnamed.ConfigSetup;
import unnamed.DateFormatter;
import unnamed.DeviceInfo;
import unnamed.DeviceInfoProvider;
import unnamed.DriverFactory;
import unnamed.DriverSetup;
import unnamed.EventDispatcher;
import unnamed.FileBackend;
import unnamed.FileFacade;
import unnamed.FontCatalog;
import unnamed.FontSetup;
import unnamed.GlyphMapper;
import unnamed.InitCallback;
import unnamed.InitThread;
import unnamed.JobCallback;
import unnamed.JobHandler;
import unnamed.JobHandlerRegistry;
import unnamed.Log;
import unnamed.LogSink;
import unnamed.LocaleSetup;
import unnamed.NativeLoader;
import unnamed.PhotoDecoder;
import unnamed.PhotoDecoderSetup;
import unnamed.PipelineFactory;
import unnamed.PowerControl;
import unnamed.PowerSetup;
import unnamed.PrintHistory;
import unnamed.PrintJob3;
import unnamed.Printer;
import unnamed.PrinterDiscovery;
import unnamed.PrinterJob;
import unnamed.PrinterStatus;
import unnamed.ProcessorRegistry;
import unnamed.ProcessorSetup;
import unnamed.ReaderRegistry;
import unnamed.ReaderSetup;
import unnamed.Registry;
import unnamed.ResourceLoader;
import unnamed.ResourceRegistry;
import unnamed.Serializer;
import unnamed.SerializerConfig;
import unnamed.ServiceManager;
import unnamed.SpoolJobFactory;
import unnamed.SpoolStorage;
import unnamed.StatusInvalidator;
import unnamed.StringRegistrar;
import unnamed.TaskQueue;
import unnamed.TempPathResolver;
import unnamed.TempPaths;
import unnamed.ConnectivityListener;
import unnamed.ToastHelper;
import unnamed.ThemeSetup;
import unnamed.WakeMode;

/**
 * Base application shared by the ":printPreview" process and any other process. Only a process
 * other than the preview one sets the delegate, and each kind prepares different storage.
 */
public abstract class PrintAppBase extends Application implements AppListener, InitCallback, AppCallbacks {
    protected static final Object keyPartA = new byte[4];
    protected static final Object keyPartB = new byte[21];
    
    /**
     * Runs once when the class loads, before any instance exists. keyPartA and keyPartB are
     * declared above this block, so they already hold their arrays when setKey reads them.
     */
    static
    {
	    // Any Throwable from loading, including a link error, leaves nativeAvailable false, and
	    // startup continues without native code.
	    boolean lastResort = false;
	    try 
	    {
	    	NativeLoader.load();
	    	lastResort = true;
	    }
	    catch (Throwable ex)
	    {
	    }
	    
	    // nativeAvailable is declared later without an initializer, so this assignment is not
	    // overwritten.
	    nativeAvailable = lastResort;
	    
        Log.setSink(new LogSink());
        
        AnalyticsTracker.registerEventClass(0, AnalyticsEvent.class);
        AnalyticsTracker.setKey(0, 0, keyPartA);
        AnalyticsTracker.setKey(0, 1, keyPartB);
        
        SpoolJobFactory.create();
        TempPaths.install(new TempPathResolver());
        DriverFactory.install(new DriverSetup());
        ResourceRegistry.install(new ResourceLoader());
        ProcessorRegistry.install(new ProcessorSetup());
        ReaderRegistry.install(new ReaderSetup());
        PhotoDecoder.install(new PhotoDecoderSetup());
        JobHandlerRegistry.install(new JobHandler());
        Serializer.install(new SerializerConfig());
	    FontCatalog.install(new FontSetup());
	    
        ConfigRegistry.install(new ConfigSetup());
        
        EventDispatcher.registerClassHandler(Printer.class, new PipelineFactory());
    }
    
    public static NetworkStatus getNetworkStatus(PrintAppBase app)
    {
        return app.networkStatus;
    }
    
    // Used to trigger creation of Print Job
    public static final PrintJob3 createJob(PrinterJob job,Printer printer,JobCallback jobProps)
    {
        PrintJob3 newJob = null;
        if (job != null && printer != null && delegate != null)
        {
            newJob = delegate.createJob(job, printer, jobProps);
        }
        return newJob;
    }
    
    public static Collection getHandlers(PrintAppBase app)
    {
    	return app.handlers;
    }

    /**
     * Does nothing in the preview process, because delegate is only set outside it. The same holds
     * for the other delegate-forwarding methods below.
     */
    public static final void registerListener(AppListener listener)
    {
        if (delegate != null)
        {
            delegate.addListener(listener);
        }
    }
    
    public static final void unregisterListener(AppListener listener)
    {
        if (delegate != null)
        {
            delegate.removeListener(listener);
        }
    }

    /**
     * The activity's application must be a PrintAppBase, or the cast throws.
     */
    public static final boolean isPrinterOnline(final Activity activity)
    {
        PrintAppBase app = (PrintAppBase)activity.getApplication();
        return PrinterStatus.isOnline(getNetworkStatus(app).getStatusCode());
    }
    
    public static final void dispatchToHandlers(final Vector handlers)
    {
        if (delegate != null)
        {
            delegate.dispatch(handlers);
        }
    }

    public static final void jobUpdated(final PrintJob3 job)
    {
        if (delegate != null)
        {
            delegate.jobChanged(job);
        }
    }

	public static boolean hasLocationPermission(Context context)
	{
		return context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
	}
    
    /**
     * For "com.example:printPreview" this returns "printPreview". A name with no colon or more
     * than one colon gives "", as does no matching process.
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
     * Returns null when the current pid is not among the running processes.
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

    
    protected abstract void onStartup();
    protected abstract void initApp();
    protected abstract void registerStrings(final GlyphMapper aTarget);
    
    /**
     * Returns at once with the current state when waitFor is 0 or less. The loop handles early
     * wake-ups: waiting 5000 ms and waking after 1200 ms leaves 3800 ms. An interrupt is logged
     * and the wait resumes with the time left.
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
		            Log.logError(ex);
	    		}
	    		waitFor -= (System.currentTimeMillis() - start);
	    	}
	    	return initialized;
    	}
    }
    
    public void addHandler(final Handler handler)
    {
        if (handler != null)
        {
        	// Locks the collection itself, the same object getHandlers hands out.
        	synchronized (handlers)
        	{
        		handlers.add(handler);
        	}
        }
    }

    /**
     * Each call starts a new thread, and nothing limits how many run at once.
     */
    public void invalidateStatus(WakeMode targetMode)
    {
    	(new Thread(new StatusInvalidator(this, targetMode),"InvalidateStatus")).start();
    }

	/**
	 * A driver type of 0 removes the printer's entry, and any other type is recorded with the
	 * current time. The key is the default name from the printer's favourites entry, so the
	 * printer must be found there. The history is saved on every call.
	 */
	public void updateHistory(Printer aPrinter, int aDriverType)
	{
		String key = getFavourites().find(aPrinter).getIdentity().getDefaultName();
		PrintHistory history = getHistory();
		if (aDriverType != 0)
		{
			history.record(key, aDriverType, Calendar.getInstance().getTimeInMillis());
		}
		else
		{
			history.remove(key);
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
			net = status.getNetworkId();
		}
		return net;
	}

    public int getStatusCode()
    {
        int statusCode = 0;
        NetworkStatus status = networkStatus;
        if (status != null)
        {
            statusCode = status.getStatusCode();
        }
        return statusCode;
    }
	
    public PrintHistory getHistory()
    {
    	return history;
    }
    
    /**
     * Waits for any earlier init thread to end, so two never run together. An interrupt during
     * that wait is ignored, and the old thread is dropped anyway.
     */
    protected void startInitThread(String pCurDriver, boolean pEnableLogging)
    {
		if (initThread != null)
		{
			try { initThread.join(); }
			catch (InterruptedException iex) {	}
			initThread = null;
		}
		
		initThread  = new InitThread(this, this, true, this, pCurDriver, pEnableLogging);
		initThread.start();
    }

    @Override
    public final void onCreate()
    {
		// FontCatalog was installed by the static block, so its setting is ready here.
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
    	
    	// onStartup runs before super.onCreate and before storage or the delegate are set up.
    	onStartup();
        super.onCreate();

        String processName = PrintAppBase.getProcessSuffix(this);
        previewMode = (processName != null && processName.compareTo("printPreview") == 0);
        
        // The preview process uses temporary storage and a separate file backend, and never sets
        // the delegate. A failure to prepare storage is logged and startup goes on.
        if (previewMode)
        {
            try 
            { 
            	SpoolStorage.prepareTemp(); 
            }
            catch (IOException exIO)
            {
                Log.logError(exIO);
            }
            FileFacade.setBackend(new FileBackend(".PrintPreviewTmp"));
        }
        else
        {
	    	delegate = ToastHelper.getDelegate();
	        try 
	        { 
	        	SpoolStorage.prepareSpool(); 
	        }
	        catch (IOException exIO)
	        {
	            Log.logError(exIO);
	        }
	        FileFacade.setBackend(new FileBackend());
        }
        
        DateFormatter.install(new LocaleSetup(this));
        DeviceInfo.install(new DeviceInfoProvider(this));
        ThemeSetup.install(DeviceInfo.getInstance());

        
        // Discovery and services start only if the network is up at this point. The listener and
        // receiver below are registered either way.
        if (networkStatus.isConnected())
        {
			CacheManager.flushCache();
			CacheManager.reset();
			PrinterDiscovery.start();
			Registry.start();
			ServiceManager.start();
        }

        networkStatus.addListener(connectivityListener, PrinterStatus.getDefault()); 

 		IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkStatus, filter);
        
        // Register all the strings we will want to substitute at run-time
        StringRegistrar mapper = new StringRegistrar(this);
        ComponentRegistry.register(mapper);
        registerStrings(mapper);
        
        PowerControl.setPowerManager(new PowerSetup(this));
        // Outside the preview process this adds the application as its own listener. Inside it,
        // the call does nothing.
        registerListener(this);
        initApp();
        // Set last and under the lock, so waitForInit callers wake only after initApp has
        // returned.
        synchronized(this)
        {
	        initialized = true;
	        this.notifyAll();
        }
	}
	
    public static boolean loggingEnabled;
    public static boolean analyticsEnabled;
    public static boolean strictMode;
    public static AppDelegate delegate;
    
    private InitThread initThread;
    
    protected boolean previewMode;
    public PrintHistory history;
    
    private final NetworkStatus networkStatus;
    private final TaskQueue tasks = new TaskQueue();
    private final Collection handlers = new Vector();

    protected static boolean nativeAvailable;
    private boolean initialized = false;
    
    private final ConnectivityListener connectivityListener;
    
    /**
     * networkStatus and the listener are built here because onCreate uses both.
     */
    public PrintAppBase()
    {
    	super();
        networkStatus = new NetworkStatus(this);
        connectivityListener = new ConnectivityListener(this, null);
	}
}
