/*
 * Scanning begins in onCreate, and then a MediaReceiver is registered for mounted, bad-removal and
 * unmounted events on file URIs. onDestroy stops every scanner but keeps the index, whereas
 * stopScanning also clears it. Static helpers that take the service instance expose scan start and
 * stop, the storage flag and handler registration. Changes of running state reach each registered
 * Handler as its own message, with arg1 1 for running and 2 for stopped. checkType also validates
 * a file by its leading bytes for certain type codes.
 */
package com.syveza.printApp;

import android.app.Service;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.syveza.content.PrintableProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import unnamed.MediaReceiver;
import unnamed.ServiceBinder;
import unnamed.FileScanner;
import unnamed.MotoStorage;
import unnamed.ScanMode;

/**
 * Service that runs a FileScanner over each mounted storage directory, reports its running state to
 * registered handlers and watches media events.
 */
public class PrintableScannerService extends Service
{
    /**
     * Read once at class load, so later calls return the path as it was then.
     */
    private static final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    
    /**
     * Set true whenever getStorageDirs finds a mounted directory and never reset there;
     * setHasStorage can store either value.
     */
    private boolean hasStorage;
    
    private final MediaReceiver mediaReceiver;
    
    private FileScanner scanTask;
    /**
     * Holds the scanners started before the last one when several directories are mounted; they
     * are stopped along with scanTask.
     */
    private final ArrayList otherTasks = new ArrayList();
    private final Vector listeners;
    
    private final ServiceBinder binder;
    
    private boolean running;

    
    public PrintableScannerService()
    {
    	super();
    	mediaReceiver = new MediaReceiver(this);
    	listeners = new Vector();
    	binder = new ServiceBinder(this);
    }
    
	/**
	 * arg1 is 1 while running and 2 once stopped, and every registered handler receives the
	 * message.
	 */
	private final void updateRunning(boolean isRunning)
	{
		running = isRunning;
		sendMessage(5264211, running ? 1 : 2, 0);
	}
	
    public static void setRunning(PrintableScannerService service, boolean isRunning)
    {
    	service.updateRunning(isRunning);
    }

    
    public static boolean hasStorage(PrintableScannerService service)
    {
    	return service.hasStorage;
    }

    public static boolean isRunning(PrintableScannerService service)
    {
    	return service.running;
    }

    /**
     * The handler gets the running messages that sendMessage posts, until it is removed.
     */
    public static void addHandler(PrintableScannerService service, Handler handler)
    {
    	synchronized (service.listeners)
    	{
    		// A handler already present is not added again, so it gets one message per state
    		// change.
    		if (!service.listeners.contains(handler))
    		{
    			service.listeners.add(handler);
    		}
    	}
    }

    public static void removeHandler(PrintableScannerService service, Handler handler)
    {
    	synchronized (service.listeners)
    	{
    		service.listeners.remove(handler);
    	}
    }

    /**
     * Codes 0, 10 and 12 get the 8-byte header check, and codes 4, 11 and 13 get the 4-byte check.
     * Any other code is accepted without reading the file.
     */
    private static boolean checkType(File valFile, int mimeType)
    {
    	boolean valid = true;
    	switch (mimeType)
    	{
    		case 0:
			case 10:
			case 12:
    		{
    			valid = isOleFile(valFile);
    		}
    		break;
    		case 4:
			case 11:
			case 13:
    		{
    			valid = isZipFile(valFile);
    		}
    		break;
    		default:
    		break;
    	}
    	return valid;
    }
    
	public static void startScan(PrintableScannerService service)
	{
		service.startScanning();
	}
	
    /**
     * Returns the value it stored.
     */
    public static boolean setHasStorage(PrintableScannerService service, boolean hasStorage) 
    { 
    	service.hasStorage = hasStorage; 
    	return hasStorage;
    }

    public static boolean isValidType(File valFile, int mimeType)
    {
    	return checkType(valFile, mimeType);
    }

    
	public static void stopScan(PrintableScannerService service)
	{
		service.stopScanning();
	}

    /**
     * Accepts the file only if its first 8 bytes equal one of two fixed sequences, the second
     * being the first in reverse order. A missing file or a read error rejects it. A file shorter
     * than 8 bytes leaves zero bytes in the buffer, which match none of the expected bytes, so it
     * is rejected too.
     */
    private static boolean isOleFile(File valFile)
    {
    	boolean oleFile = true;
    	byte[] header = new byte[8];
		try
		{
			FileInputStream fis = new FileInputStream(valFile);
			try
			{
				fis.read(header);
			}
			finally
			{
				fis.close();
			}
			if (!(((header[0] == (byte)0xe1) && 
					(header[1] == (byte)0x1a) && 
					(header[2] == (byte)0xb1) && 
					(header[3] == (byte)0xa1) && 
					(header[4] == (byte)0xe0) && 
					(header[5] == (byte)0x11) && 
					(header[6] == (byte)0xcf) &&
					(header[7] == (byte)0xd0))
				||
				((header[0] == (byte)0xd0) && 
					(header[1] == (byte)0xcf) && 
					(header[2] == (byte)0x11) && 
					(header[3] == (byte)0xe0) && 
					(header[4] == (byte)0xa1) && 
					(header[5] == (byte)0xb1) && 
					(header[6] == (byte)0x1a) &&
					(header[7] == (byte)0xe1))))
        	{
				oleFile = false;
        	}
		}
		catch (FileNotFoundException e)
		{
			oleFile = false;
		}
		catch (IOException ioex)
		{
			oleFile = false;
		}
		return oleFile; 
   }

    /**
     * Same scheme with a single 4-byte sequence; missing, unreadable or short files are rejected.
     */
    private static boolean isZipFile(File valFile)
    {
    	boolean zipFile = true;
    	byte[] header = new byte[4];
		try
		{
			FileInputStream fis = new FileInputStream(valFile);
			try
			{
				fis.read(header);
			}
			finally
			{
				fis.close();
			}
			if (!(
				(header[0] == 0x50) && 
				(header[1] == 0x4b) && 
				(header[2] == 0x03) && 
				(header[3] == 0x04)))
        	{
				zipFile = false;
        	}
		}
		catch (FileNotFoundException e)
		{
			zipFile = false;
		}
		catch (IOException ioex)
		{
			zipFile = false;
		}
		return zipFile; 
   }
    
    /**
     * Each handler gets its own Message from obtainMessage, because one Message object cannot be
     * queued on several handlers. The lock keeps the list fixed during the loop.
     */
    private final void sendMessage(int what, int arg1, int arg2)
    {
    	synchronized (listeners)
    	{
	    	//send message to everyone running 
	    	for (Object obj : listeners)
	    	{
	    		Handler handler = (Handler)obj;
	    		Message copy = handler.obtainMessage(what, arg1, arg2);
	    		handler.sendMessage(copy);
	    	}
    	}
    }
	/**
	 * Returns zero, one or two directories: the primary external storage first, then the alternate
	 * storage, each only when its state equals MEDIA_MOUNTED exactly.
	 */
	private final File[] getStorageDirs() 
	{		
		ArrayList storage = new ArrayList();
		//load storage directory from typical primary method
		String state = Environment.getExternalStorageState();
		if ((state != null) && (state.compareTo(Environment.MEDIA_MOUNTED) == 0))
		{
			File dir = Environment.getExternalStorageDirectory();
			if (dir != null)
			{
				storage.add(dir);
				this.hasStorage = true;
			}
		}
		
		//add the storage found via any other plausible means
		state = MotoStorage.getExternalAltStorageState();
		if ((state != null) && (state.compareTo(Environment.MEDIA_MOUNTED) == 0))
		{
			File dir = MotoStorage.getExternalAltStorageDirectory();
			if (dir != null)
			{
				storage.add(dir);
				this.hasStorage = true;
			}
		}
		return (File[])storage.toArray(new File[storage.size()]);
	}

	/**
	 * Does nothing while a task is held. The provider is updated before scanning. With several
	 * directories a task starts for each; the last stays in scanTask, the others in otherTasks.
	 */
	private final void startScanning()
	{
		// With no mounted storage nothing starts and scanTask stays null, so a later call tries
		// again.
		if (scanTask == null)
		{
			File[] dirs = this.getStorageDirs();
			//Only proceed if media is mounted
			if (dirs.length > 0) 
			{
				ContentResolver resolver = this.getContentResolver();
				resolver.update(PrintableProvider.CONTENT_URI, null, null, null);
	    		for (File dir : dirs)
	    		{
	    			if (scanTask != null)
	    			{
	    				otherTasks.add(scanTask);
	    			}
			    	scanTask = new FileScanner(this, dir, resolver, ScanMode.DEFAULT);
			    	scanTask.startScan();
	    		}
			}
		}
	}
	
	private void stopOtherTasks()
	{
		for (Object obj : otherTasks)
		{
			((FileScanner)obj).stop();
		}
		otherTasks.clear();
	}

	private final void releaseScan()
	{
		// Stops all scanners but keeps the index; onDestroy uses it. It does nothing without a
		// held scan, and other tasks exist only alongside one.
		if (scanTask != null)
		{
			stopOtherTasks();
	    	scanTask.stop();
	    	scanTask = null;
		}
	}
	
	/**
	 * Like releaseScan, but the last scanner also clears its index after it stops.
	 */
	private final void stopScanning() 
	{
		if (scanTask != null)
		{
			stopOtherTasks();
			scanTask.stop();
	    	scanTask.clearIndex();
	    	scanTask = null;
		}
	}

    public static String getExternalPath()
    {
        return externalPath;
    }
    
    @Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}
    
    @Override
    public void onCreate() 
    {
    	super.onCreate();
    	
    	// Scans whatever storage is mounted now; media changes after this point reach
    	// mediaReceiver.
    	this.startScanning();
    	
		IntentFilter mediaStatus = new IntentFilter();
		mediaStatus.addAction(android.content.Intent.ACTION_MEDIA_MOUNTED);
		mediaStatus.addAction(android.content.Intent.ACTION_MEDIA_BAD_REMOVAL);
		mediaStatus.addAction(android.content.Intent.ACTION_MEDIA_UNMOUNTED);
		mediaStatus.addDataScheme("file");
        this.registerReceiver(mediaReceiver, mediaStatus);
    }

    @Override
    public void onDestroy() 
    { 
    	// Stops the scanners without clearing the index, then unregisters the receiver registered
    	// in onCreate.
    	this.releaseScan();
        unregisterReceiver(mediaReceiver);
    }
}
