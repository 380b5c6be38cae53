package com.syveza.printPreview;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * This base class helps writing binaries in charge of generating print preview requests.
 */
public abstract class AbstractPreviewService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        String action = intent.getAction();
        // Binding succeeds only for the subclass's expected action. Returning null refuses any
        // other bind.
        if (action != null && action.equals(getExpectedAction())) {
            return previewBinder;
        }
        return null;
    }
    
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY asks the system to restart the service if it is killed after being started.
		return Service.START_STICKY;
	}
	
    /**
     * Provides an abstracted constant to identify what the implementer must provide in order to
     * receive events.
     * @return the action that a bind Intent must carry
     */
    abstract protected String getExpectedAction();
    
    /**
     * One static binder is shared by every instance and subclass in the process.
     */
    private static final PrintPreviewImpl previewBinder = new PrintPreviewImpl();
}
