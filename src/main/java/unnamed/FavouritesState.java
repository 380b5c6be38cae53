/*
 * The state of the older favourites screen that outlives a rotation (the favourites dialog's
 * Presenter under its older names): the document to print, the favourites and the adapter that
 * shows them, the handler (observers) that carries the rename and remove dialogs' answers and the
 * status checks' reports to the screen, the printer of the context menu, the dialog shown and the
 * last job status. The favourites are read on a thread of their own; until they have arrived the
 * repository is null and the state is busy.
 */
package unnamed;

import android.app.Dialog;
import android.os.Message;

import com.syveza.printApp.Favourites;
import com.syveza.printApp.PrintApp;

import java.util.Vector;

public class FavouritesState {
	public final Observers observers = new Observers(this);
	/** The favourites; null until they have been read. */
	public PrinterRegistry repository;
	public PrinterStatusFormatter printerAdapter;
	public PrinterItem selectedPrinter;
	/** The document that the intent brought, or null when there is nothing to print. */
	public final PrinterJob pendingPrinter;
	public Dialog dialog;
	public int dialogId;

	private final PrintApp app;
	private final PrintJobRefresher refresher = new PrintJobRefresher(observers);
	private IdVector pendingTask;
	private Favourites screen;
	private Diagnostic lastStatus;
	private String[] tempFiles;
	private FavouritesDialogs dialogs;
	private boolean busy;
	/** Set until the first resume has checked the document's format. */
	private boolean needsRestore = true;

	public FavouritesState(Favourites screen, DocumentRepository document) {
		this.app = (PrintApp) screen.getApplication();
		this.screen = screen;
		this.pendingPrinter = (document != null) ? document.job : null;
	}

	/** The screen shown now; null once it has gone. */
	public static Favourites getApp(FavouritesState state) {
		return state.screen;
	}

	public static void setObserver(FavouritesState state, Favourites screen) {
		state.observers.setObserver(screen);
	}

	public static Diagnostic getLastStatus(FavouritesState state) {
		return state.lastStatus;
	}

	public static void setLastStatus(FavouritesState state, Diagnostic status) {
		state.lastStatus = status;
	}

	public static String[] getTempFiles(FavouritesState state) {
		return state.tempFiles;
	}

	public static void setTempFiles(FavouritesState state, String[] files) {
		state.tempFiles = files;
	}

	/** The dialogs of the screen before a rotation, which the new screen's dialogs take over. */
	public static FavouritesDialogs getSavedState(FavouritesState state) {
		return state.dialogs;
	}

	public static void setDialogs(FavouritesState state, FavouritesDialogs dialogs) {
		state.dialogs = dialogs;
	}

	public static boolean isBusy(FavouritesState state) {
		return state.busy;
	}

	public static boolean needsRestore(FavouritesState state) {
		return state.needsRestore;
	}

	public static void setNeedsRestore(FavouritesState state, boolean needed) {
		state.needsRestore = needed;
	}

	/**
	 * Gives the screen a new adapter over the favourites, and starts reading them the first time.
	 */
	public void registerObserver(Favourites screen) {
		ItemListAdapter adapter = new ItemListAdapter(screen, null);
		adapter.setData(repository);
		printerAdapter = adapter;
		if (repository == null && !busy) {
			busy = true;
			new Thread(new Runnable() {
				public void run() {
					observers.sendMessage(observers.obtainMessage(4604756, app.getDocument()));
				}
			}, "LoadFavourites").start();
		}
	}

	/**
	 * Asks for the status of the favourites that are due for a check; at most one request stays
	 * registered, and its reports reach the handler.
	 */
	public void reset() {
		if (repository != null) {
			Vector uids = new Vector();
			if (PrintJobRefresher.refreshJobs(app, repository.getPrinters(), uids))
				observers.sendMessage(observers.obtainMessage(5456725, 1, 0));
			if (uids.size() > 0) {
				stop();
				pendingTask = EventDispatcher.newRequest(uids);
				EventDispatcher.register(pendingTask, refresher);
			}
		}
	}

	private void stop() {
		if (pendingTask != null) {
			EventDispatcher.unregister(pendingTask);
			pendingTask = null;
		}
	}

	public void release() {
		stop();
		observers.removeCallbacksAndMessages(null);
		screen = null;
		dialog = null;
		dialogs = null;
	}

	/**
	 * The handler of the favourites screen: the favourites once read (4604756), a status report
	 * (5456725, arg1 1), a new name for the printer of the context menu (5394500, arg1 1) and the
	 * printer to remove (5391952, arg1 1); the changed favourites are saved. While no screen is
	 * attached (during a rotation) messages wait.
	 */
	public static class Observers extends MessageHandlerBase {
		private final FavouritesState state;

		Observers(FavouritesState state) {
			this.state = state;
		}

		/** With null the messages wait for the next screen. */
		public void setObserver(Favourites screen) {
			state.screen = screen;
			if (screen != null)
				resume();
			else
				pause();
		}

		@Override
		protected boolean shouldQueue(Message msg) {
			return true;
		}

		@Override
		protected void processMessage(Message msg) {
			Favourites screen = state.screen;
			if (screen == null)
				return;
			if (msg.what == 4604756) {
				state.repository = (PrinterRegistry) msg.obj;
				state.busy = false;
				screen.setProgressBarIndeterminateVisibility(false);
				Favourites.getProgressDialog(screen).dismiss();
				state.reset();
			} else if (msg.arg1 != 1) {
				return;
			} else if (msg.what == 5394500 && state.selectedPrinter != null) {
				state.selectedPrinter.getFormatting().setDefaultName((String) msg.obj);
				state.app.attachDocument(state.repository, true);
			} else if (msg.what == 5391952 && state.repository != null) {
				state.repository.removePrinter((Printer) msg.obj);
				state.app.attachDocument(state.repository, true);
			} else if (msg.what != 5456725) {
				return;
			}
			screen.runOnUiThread(new UiRefreshRunnable(screen));
		}
	}
}
