package unnamed;

import android.support.v4.app.FragmentActivity;

import com.syveza.printApp.PrintApp;

import java.util.Vector;

class PrintPresenter {
    Severity dialog;
    final PrintApp app;
    final FileManager printSettings;
    private IdVector pendingTask;
	final MessageDispatchHandler handler = new MessageDispatchHandler();
	private final DiscoveryThread2 loader;
	private final ItemSyncer fileCollector;

	ItemListAdapter2 adapter;

	NodeCollection document;

	ResourceArchive settings;
	boolean ready;
	boolean running = true;
	FragmentActivity activity;
	PrintPresenter(PrintApp app, ResourceArchive settings){
		this.app = app;
		this.settings = settings;
		this.printSettings = new FileManager(settings);
		this.loader = new DiscoveryThread2(this,app);
		app.addHandler(handler);
		this.fileCollector = new ItemSyncer(handler,settings);
		
	}
	void updateDocument(NodeCollection model){
		this.document = model;
		handler.sendMessage(handler.obtainMessage(4604756));//Report to View
	}
	public void destroy(){
		// Cancels outstanding telemetry work and drops view references so that they can be
		// released.
		if(pendingTask != null){
			EventDispatcher.unregister(pendingTask);
			pendingTask = null;
		}
		app.removeHandler(handler);
		document = null;
		settings = null;
		adapter = null;
		activity = null;
	}
	public void bindSource(FavouritesDialogFragment dlg){
		adapter = new ItemListAdapter2(dlg, document);
		// Loading is started only once; if a document already exists, it is bound directly.
		if((document == null)&&(!loader.finished)){
			// enable loading:
			loader.start();
		} else if(document != null){
			adapter.setSource(document);
			adapter.notifyDataSetChanged();
		}
	}
	public void startLoadingTask(){
		if(document != null){
			(new StatusUpdateThread(this,document)).start();
		}
	}
	public void showPending(){
		if(document != null){
			Vector list = new Vector();
			boolean needsSending = ItemSyncer.collectPending(app, document.asList(), list);
			if(needsSending){
				handler.sendMessage(handler.obtainMessage(5456725,1,0));//Report to View
			}
			// A new batch replaces any scheduled one, so at most one pending task exists.
			if(list.size() > 0){
				if(pendingTask != null){
					EventDispatcher.unregister(pendingTask);
				}
				pendingTask = EventDispatcher.newRequest(list);
				// enqueue one packed job comprising all files
				EventDispatcher.register(pendingTask, fileCollector);
			}
		}
		
	}
}
