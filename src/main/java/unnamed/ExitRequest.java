/*
 * Ends the app's process, so that its next start reads the settings anew ("Reload settings" of
 * the older favourites screen); PrintApp.shutdown runs the request that AppSettings holds.
 */
package unnamed;

import android.os.Process;

public class ExitRequest implements Runnable {
	@Override
	public void run() {
		Process.killProcess(Process.myPid());
	}
}
