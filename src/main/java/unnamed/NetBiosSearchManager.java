/*
 * Runs a NetBIOS name search over searchers built from a base name. lockMulticast replays cached
 * addresses to searchListener, sends a query per searcher and schedules retries on a new Timer.
 * unlockMulticast cancels the timer and the searchers and clears pendingResults. unlockAsync runs
 * unlockMulticast on its own thread.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Timer;
import java.util.Vector;

public class NetBiosSearchManager {
	/**
	 * Retry delays in milliseconds. Each is scheduled from the same moment, so retries fire about
	 * 250, 500, 1000, 2000 and 4000 ms after startTimer, not one after another.
	 */
	private static final long[] retryDelays = { 250L, 500L, 1000L, 2000L, 4000L };
	private final Vector searchers = new Vector();
	final ResultListener2 owner;
	final NetBiosSearchListener searchListener = new NetBiosSearchListener(this);
	boolean locked;
	final Vector pendingResults = new Vector();

	private Timer timer;

	public NetBiosSearchManager(ResultListener2 paramResultListener, NetBiosName paramNetBiosName,
			int[] paramArrayOfInt, int paramInt) {
		this.owner = paramResultListener;
		// Each int is combined with the base name into its own searcher. With a null array, one
		// searcher uses the base name. A null from createSearcher is skipped, so the list can end
		// up empty.
		if (paramArrayOfInt != null) {
			int i = paramArrayOfInt.length;
			for (int j = 0; j < i; j++) {
				int k = paramArrayOfInt[j];
				NetBiosName localNetBiosName = new NetBiosName(paramNetBiosName, k);
				TextSink localTextSink = NetBiosQueries.createSearcher(this.searchListener, localNetBiosName, paramInt);
				if (localTextSink != null)
					this.searchers.add(localTextSink);
			}
		} else {
			TextSink localTextSink = NetBiosQueries.createSearcher(this.searchListener, paramNetBiosName, paramInt);
			if (localTextSink != null) {
				this.searchers.add(localTextSink);
			}
		}
	}

	private synchronized void resetTimer() {
		cancelTimer();
		this.timer = new Timer();
	}

	final synchronized void cancelTimer() {
		if (this.timer != null)
			this.timer.cancel();
	}

	final synchronized void shutdown() {
		closeSearchers();
	}

	private final void closeSearchers() {
		Iterator localIterator = this.searchers.iterator();
		while (localIterator.hasNext()) {
			TextSink localTextSink = (TextSink) localIterator.next();
			try {
				NetBiosQueries.sendQuery(localTextSink);
			} catch (IOException localIOException) {
				Logger2.logException(localIOException);
			}
		}
	}

	/**
	 * Does nothing when there is no timer. If the timer has been cancelled in the meantime,
	 * schedule throws IllegalStateException and the remaining delays are dropped.
	 */
	private synchronized void startTimer() {
		if (this.timer != null) {
			long[] arrayOfLong = retryDelays;
			int i = arrayOfLong.length;
			for (int j = 0; j < i; j++) {
				long l = arrayOfLong[j];
				try {
					this.timer.schedule(new NetBiosRetryTask(this), l);
				} catch (IllegalStateException localIllegalStateException) {
					break;
				}
			}
		}
	}

	public synchronized void unlockAsync() {
		// The new thread needs this monitor too, so unlockMulticast starts only after the caller
		// leaves its synchronized section.
		new Thread(new UnlockMulticastTask(this)).start();
	}

	public synchronized void unlockMulticast() {
		this.locked = true;
		cancelTimer();
		Iterator localIterator = this.searchers.iterator();
		while (localIterator.hasNext()) {
			TextSink localTextSink = (TextSink) localIterator.next();
			NetBiosQueries.cancel(localTextSink);
		}
		if (Checker.isMulticastLockNeeded()) {
			Logger2.logDebug("Unlocking multicast after NetBIOS search");
			NetworkFacade.refresh();
		}
		this.pendingResults.clear();
	}

	public synchronized void lockMulticast() {
		this.locked = false;
		Iterator localIterator = this.searchers.iterator();
		while (localIterator.hasNext()) {
			TextSink localTextSink = (TextSink) localIterator.next();
			String[] arrayOfString = NbCacheManager.getAddresses(localTextSink.getDetails());
			if ((arrayOfString != null) && (arrayOfString.length > 0)) {
				String[] arrayOfString1 = arrayOfString;
				int i = arrayOfString.length;
				for (int j = 0; j < i; j++) {
					String str = arrayOfString1[j];
					this.searchListener.onAddressFound(str);
				}
			}
		}
		if (Checker.isMulticastLockNeeded()) {
			Logger2.logDebug("Locking multicast before NetBIOS search");
			NetworkFacade.isEnabled();
		} else {
			Logger2.logDebug("Not locking multicast before NetBIOS search");
		}
		// resetTimer must run before startTimer, because startTimer schedules nothing on a null
		// timer. Cancelling the old timer first discards retries left over from an earlier search.
		resetTimer();
		closeSearchers();
		startTimer();
	}
}
