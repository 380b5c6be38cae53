/*
 * A base list fragment for finding printers and marking them as favourites; subclasses supply the
 * model, list setup and refresh behaviour. Shared state lives in a PrinterListFragment3 model that
 * survives configuration changes because the instance is retained. Per-printer flags
 * (SaveAsFavourite, CheckingStatus, CheckBoxView and driver markers) sit in a PropertyStore looked
 * up from each printer's formatting. Ticking a printer starts a CheckPrinterTask or shows a
 * dialog, and onCheckFinished and the activity-result handlers then set or clear the checkbox and
 * selection. Pending selections are committed on done, pause and refresh, and the host activity,
 * cast to MessageListener in onAttach, receives size-change and close messages.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;
import com.syveza.printApp.PrintTestPage;

import java.io.Serializable;
import java.util.Vector;

public abstract class SearchHolder extends ListFragment 
                                   implements 
                                      View.OnClickListener,
                                      BackHandler,
                                      ActivityResultListener
{
   /**
    * These tags are passed with the model to FragmentHandlerAttacher in onActivityCreated; the
    * first two match the tags this class uses when showing its dialogs.
    */
   private static final String [] DIALOG_TAGS = new String [] {
      "errorDialog",
      "progressDialog",
      "PrinterNotFoundDlg"
   };
   
   protected PrinterListFragment3 model;
   private Fragment targetFragment;
   protected TextView noNetworkText;
   EditText searchBox;
   public TextView searchText;
   private TextWatcher searchWatcher;
   private Button doneButton;
   private View searchView;
   ImageButton cancelSearchButton;
   /**
    * True between onActivityCreated and onDestroyView; updateVisibility touches views only while
    * it is set.
    */
   boolean viewCreated;
   View printerNotFoundView;
   /**
    * Set in onAttach from the host activity.
    */
   private MessageListener listener;
   
   /**
    * Splits the adapter's favourites into additions and deletions. Each addition is flagged for a
    * status refresh and gets a new LocationSession, and each deletion is removed from the
    * repository. The app document is then reattached and the host is sent a size change of 1 and
    * 0. Callers clear selectedPrinters afterwards.
    */
   private void commitChanges()
   { 
      Vector<PrintJob> addList = new Vector<>();
      Vector<PrintJob> deleteList = new Vector<>();
      this.model.adapter.partitionFavourites( addList, deleteList ); 
      PrintApp app = (PrintApp)this.getActivity().getApplication();
      FragmentActivity activity = this.getActivity();
   
      for (PrintJob job : addList)
      {
         PropertyStore saver = ListenerRegistry.getOrCreate( ((Printer)job).getFormatting() );
         saver.setProperty( "com.syveza.printApp.REFRESH_STATUS", true );
         // The LocationSession is created here and not kept in any field.
         new LocationSession( 
               app.getDocument(),
               app,            
               app,
               job,
               activity,
               null,
               true,
               false );
      } 
      
      for (PrintJob job : deleteList)
         this.model.printerRepository.remove( job );
      
      app.attachDocument( app.getDocument(), true );
      this.listener.onSizeChanged( 1, 0 );
   } 
   
   /**
    * Keeps the model's busy flag and the activity's title-bar spinner in step. getActivity must be
    * non-null, so call this only while the fragment is attached.
    */
   final void setBusy( boolean busy )
   {
      this.model.busy = busy;
      
      FragmentActivity activity = this.getActivity();
      activity.setProgressBarIndeterminateVisibility( busy );
   } 
   
   /**
    * The reason code goes straight to setErrorCode; a null job leaves the dialog's default title.
    */
   private void showAddPrinterDialog( int reason, PrintJob job )
   {
      PrinterErrorDialog dialog = new PrinterErrorDialog( 
            this.model, 
            this.getString( R.string.add_printers ) );
      dialog.setErrorCode( this.getActivity(), reason, job );
      if (job != null)
         dialog.setTitle( job.toString() );
      
      FragmentManager manager = this.getFragmentManager();
      dialog.show( manager, "errorDialog" );
   } 
   
   /**
    * title is resolved here as a string resource; action and reject are resource ids passed on
    * unchanged. The message names the job server's default name.
    */
   private void showUnableToConfirmDialog( PrintJob job, int title, int action, int reject )
   {
      FragmentManager manager = this.getFragmentManager();
      ConfirmDialogFragment dialog = 
            new ConfirmDialogFragment( 
                  this.model,
                  this.getString( title ), 
                  this.getString( 
                        R.string.unable_to_confirm, 
                        job.getServer().getDefaultName() ), 
                  job,
                  action,
                  reject );
      dialog.show( manager, ConfirmDialogFragment.TAG );
   } 
   
   /**
    * Picks one outcome per checked printer, in this order: a fatal severity shows the add-printer
    * dialog with reason 2; an INCOMPATIBLE_PRINTER marker opens the driver picker; an inactive job
    * asks for confirmation; otherwise the printer is ticked, selected and flagged SaveAsFavourite.
    */
   private final void applyPrinterStatus( 
         PrintJob job, 
         PropertyStore props, 
         CheckBox checker )
   {
      boolean hasError = job.getSeverity().isFatal();
      if (hasError)      
         this.showAddPrinterDialog( 2, job );         
      else
      if (props.getProperty( 
            "com.syveza.printApp.INCOMPATIBLE_PRINTER" ) != null)
         this.showDriverPicker( job );
      else
      if (!job.isActive())
         this.showUnableToConfirmDialog( 
               job,
               R.string.checking_printer,
               R.string.print_test_page_btn,
               R.string.cancel );
      else
      {
         // A null checker still gets the favourite flag, but its selection does not change.
         if (checker != null)
         {
            checker.setChecked( true );
            checker.postInvalidate();
            this.model.toggleSelection( job );
         } 
         props.setProperty( "SaveAsFavourite", true );
      } 
   } 
   
   /**
    * Commits and clears any pending selection. Then, if a host is attached, sends it a message
    * with the target request code in arg1 and 2 in arg2.
    */
   final void sendDoneMessage()
   {
      if (this.model.hasSelection())
      {
         this.commitChanges();
         this.model.selectedPrinters.clear();
      }
      
      if (this.listener != null)
      {
         Message closeMessage = new Message();      
         closeMessage.what = 21317;
         closeMessage.arg1 = this.getTargetRequestCode();
         closeMessage.arg2 = 2;
         this.listener.handleMessage( closeMessage );
      }      
   } 
   
   /**
    * Uses the "progressDialog" tag, which onCheckFinished later looks up. The message names the
    * last checked printer when there is one, and the fragment is marked busy.
    */
   final void showCheckingDialog()
   {
      ProgressDialogFragment dialog = new ProgressDialogFragment( 
            this.model,
            this.getString( R.string.checking_printer ),
            this.getString( R.string.checking_printer ) );
      
      if (this.model.lastPrinter != null)
      {
         dialog.setMessage( String.format(
               this.getString( R.string.confirm_availability ), 
               this.model.lastPrinter.getServer().getFriendlyName() ) );
      } 
      
      dialog.show( this.getFragmentManager(), "progressDialog" );
      this.setBusy( true );
   } 

   /**
    * Wraps an event argument in an ArchiveEntry and returns it as a Serializable.
    */
   public static final Serializable toSerializable( EventArg source )
   {
      return new ArchiveEntry( source );
   } 

   /**
    * Runs for result code 1 from request 20545. If the printer under test is ticked, it is
    * unticked and deselected, and the done button is refreshed. SaveAsFavourite is then cleared,
    * and UNSUPPORTED_DRIVER records whether the channel count is -1.
    */
   private void clearFavourite()
   {
      PrintJob job = this.model.testingPrinter;
      ServerEntry server = job.getServer();
      ChannelDescriptor path = job.getChannel(); 
      PropertyStore props = 
            ListenerRegistry.getOrCreate( ((Printer)job).getFormatting() );
      CheckBox checker = 
            (CheckBox)props.getProperty( "CheckBoxView" );
      
      if (checker != null)
      {
         if (checker.isChecked())
         {
            checker.setChecked( false );
            checker.postInvalidate();
            this.model.toggleSelection( job );
            
            if (this.doneButton != null)
               this.doneButton.setEnabled( this.model.hasSelection() );
         } 
      }
      
      props.setProperty( "SaveAsFavourite", false );
      props.setProperty( 
            "com.syveza.printApp.UNSUPPORTED_DRIVER",
            (path.getCount() == -1) );
   } 

   /**
    * The counterpart of clearFavourite for RESULT_OK: ticks and selects the printer if it is not
    * already ticked, sets SaveAsFavourite, removes the INCOMPATIBLE_PRINTER marker and stores the
    * driver flag.
    */
   private void markIncompatible( boolean driver )
   { 
      PrintJob keeper = this.model.testingPrinter;      
      PropertyStore props = 
            ListenerRegistry.getOrCreate( ((Printer)keeper).getFormatting() );
      CheckBox checker = (CheckBox)props.getProperty( "CheckBoxView" );
      
      if (checker != null)
      {
         if (!checker.isChecked())
         {
            checker.setChecked( true );
            checker.postInvalidate();
            this.model.toggleSelection( keeper );
            
            if (this.doneButton != null)
               this.doneButton.setEnabled( this.model.hasSelection() );
         } 
      }
      
      props.setProperty( "SaveAsFavourite", true );
      props.removeProperty( "com.syveza.printApp.INCOMPATIBLE_PRINTER" );
      props.setProperty( "com.syveza.printApp.UNSUPPORTED_DRIVER", driver );
   } 
   
   private void showDriverPicker( PrintJob object )
   { 
      String labelType = object.getServer().getModuleId();
      
      // Windows print service printers get the add-printer dialog instead
      if ((labelType.compareTo( "WinRpcPrintServiceIdentifier.SMB" ) == 0) ||
          (labelType.compareTo( "WinRpcPrintServiceIdentifier.AD" ) == 0))
      {
         this.showAddPrinterDialog( 2, object );
         return;
      } 
      
      // All other printers get the not-found menu, labelled with the server's friendly name.
      String printer = object.getServer().getFriendlyName();
      PrinterSearchDialog dialog = 
            new PrinterSearchDialog( this.model );
      dialog.showNotFoundMenu( this, printer );
   } 
   
   /**
    * Always unticks the job and clears SaveAsFavourite. Then, only if the progress dialog is still
    * active and the job is the last one checked, it dismisses the dialog, clears busy, applies the
    * real status through applyPrinterStatus and refreshes the done button.
    */
   final void onCheckFinished( PrintJob job )
   {
      PropertyStore props = 
            ListenerRegistry.getOrCreate( ((Printer)job).getFormatting() );
   
      CheckBox checker = 
            (CheckBox)props.getProperty(
                  "CheckBoxView" );
      if (checker != null)
         checker.setChecked( false );
      
      props.setProperty( "SaveAsFavourite", false );
      FragmentManager manager = this.getFragmentManager();
      if (manager != null)
      {
         ProgressDialogFragment dialog = 
               (ProgressDialogFragment)manager.findFragmentByTag( 
                     "progressDialog" );
         if (dialog != null)
         {
            if (dialog.isActive())
            { 
               // A result for any printer other than lastPrinter stops here, so it opens no
               // dialogs.
               if (this.model.lastPrinter == job)
               {
                  dialog.dismiss();
                  this.setBusy( false );
                  this.applyPrinterStatus( job, props, checker );
                  if (this.doneButton != null)
                     this.doneButton.setEnabled( this.model.hasSelection() );
               } 
            } 
         } 
      } 
   } 

   /**
    * A subclass hook called by refresh; its result is stored as model.searching.
    */
   protected abstract boolean shouldRefresh();

   @Override
   public void onActivityResult2( 
         int requestCode, 
         int resultCode, 
         Intent data )
   {
      // For request code 21059, finished is cleared and any credentials dialog is dismissed. The
      // fragment is finished unless the result was RESULT_OK.
      if (requestCode == 21059)
      { 
         this.model.finished = false;
         FragmentManager manager = this.getFragmentManager();
         if (manager != null)
         {
            DialogFragment dialog = 
                  (DialogFragment)manager.findFragmentByTag(CredentialsDialog.TAG);
            if (dialog != null)
               dialog.dismiss();
            // This runs only when a fragment manager is available; without one, nothing is
            // dismissed or finished.
            if (resultCode != FragmentActivity.RESULT_OK)
               this.finish();
         }
      } 
      else
      if (20545 == requestCode)
      {
         // Any other result code leaves the printer's flags as they are.
         switch (resultCode)
         {
            case Activity.RESULT_OK:
               // PrintTestPage has already put the confirmed driver type on the printer.
               // A missing extra reads as 0, which passes true to markIncompatible.
               int driver = data.getIntExtra( 
                     "com.syveza.PrintTestPage.ConfirmedDriverType",
                     0 );
               this.markIncompatible( 
                     driver == 0 );
               break;
            case 1:
               this.clearFavourite();
               break;
         } 
      }      
   } 

   /**
    * A subclass hook applied to the list view in onActivityCreated, before the busy state and the
    * not-found list are set up.
    */
   protected abstract void setupList( ListView list );
   
   /**
    * Switches between the printer list and the no-network text based on the app status code. The
    * not-found view is shown only while model.progressVisible is set. Does nothing until the
    * model, its app and the view all exist.
    */
   public final void updateVisibility()
   {
      if (this.model == null)
         return;
      if (this.model.app == null)
         return;
      
      if (this.viewCreated)
      { 
         int networks = this.model.app.getStatusCode();
         FragmentActivity activity = this.getActivity();
         // When the status passes the mask, the adapter is refreshed and the spinner follows the
         // model's search state; otherwise the spinner is forced off.
         if (PrinterStatus.hasMask( networks ))
         { 
            this.noNetworkText.setVisibility( View.GONE );
            this.model.refreshAdapter();
            ListView list = this.getListView();
            list.setVisibility( View.VISIBLE );
            this.searchText.setVisibility( View.VISIBLE );            
            boolean searching = this.model.isSearching();
            this.setBusy( searching );
         } 
         else 
         {                
            this.noNetworkText.setVisibility( View.VISIBLE );
            ListView list = this.getListView();
            list.setVisibility( View.GONE );
            this.searchText.setVisibility( View.GONE );
            this.setBusy( false );
            View empty = activity.findViewById( 
                  android.R.id.empty );
            empty.setVisibility( View.GONE );
            empty.setVisibility( View.VISIBLE );
         } 
         
         if (this.printerNotFoundView != null)
         {
            this.printerNotFoundView.setVisibility( 
                  (this.model.progressVisible) ? 
                        View.VISIBLE : View.GONE );
         } 
      } 
   }
   
   /**
    * Builds the adapter for the printer-not-found list; subclasses may override it.
    */
   protected ListAdapter createAdapter()
   { 
      return new NotFoundAdapter( 
            this, this.getActivity() );
   } 
   
   @Override
   public boolean onBackPressed()
   {
      boolean finished = this.model.finished;
      if (finished)
         Logger2.log( "Misdirected back press message ignored!" );
      
      return finished;
   } 
   
   /**
    * Reports a size change of 0 and 0 to the host; onActivityResult2 calls this when the
    * credentials result is not RESULT_OK.
    */
   public final void finish()
   {
      this.listener.onSizeChanged( 0, 0 );
   } 
   
   /**
    * A subclass factory called from onCreate.
    */
   protected abstract PrinterListFragment3 createModel();
   
   /**
    * Requires arguments and sets the title from them. Wires the main list and the optional
    * not-found list, then passes the model and DIALOG_TAGS to FragmentHandlerAttacher.
    */
   @Override
   public void onActivityCreated( Bundle savedInstanceState )  
   { 
      super.onActivityCreated( savedInstanceState );
      this.viewCreated = true;
      
      FragmentActivity activity = this.getActivity();             
      Bundle args = this.getArguments();
      
      if (args == null)
         throw new IllegalArgumentException( "Expecting args!" );
      
      // A missing title id reads as -1.
      int titleId = args.getInt( 
            "com.syveza.title_id", 
            -1 );
      
      
      // In dual pane, the title includes the parent title. Otherwise only the fragment's
      // own title is set.
      if (PrintAppBase.dualPane)
      {
         MainFrag.setTitleFor( 
               activity,
               args.getInt( 
                     "com.syveza.parent_title_id",
                     -1 ),
               titleId );      
      } 
      else
         activity.setTitle( titleId );

      this.setupList( this.getListView() );            
      this.setBusy( this.model.busy );
      
      ListView notFound = 
            (ListView)activity.findViewById( R.id.printer_not_found_list );
      if (notFound != null)
      { 
         // Each tap on a not-found row opens the printer-not-found flow with a new dialog object.
         notFound.setOnItemClickListener( 
               (parent, view, position, id) -> new PrinterSearchDialog( this.model ).showPrinterNotFound( this ) );
         notFound.setAdapter( this.createAdapter() );
      } 
      
      FragmentManager manager = this.getFragmentManager();
      FragmentHandlerAttacher.attachHandler( 
            manager, 
            this.model, 
            DIALOG_TAGS );
   }   
   
   /**
    * Results are not handled here. They are wrapped in an ActivityResult and sent to the model's
    * handler, and are dropped if there is no model yet.
    */
   @Override
   public void onActivityResult( 
         int requestCode, 
         int resultCode, 
         Intent data )  
   { 
      if (this.model != null)
      {
         Message m = this.model.obtainMessage( 
               4281426,
               0,
               0,
               new ActivityResult( requestCode, resultCode, data ) );
         
         this.model.sendMessage( m );
      } 
   }   
   
   /**
    * The host activity must implement MessageListener; otherwise attaching fails with a
    * ClassCastException.
    */
   @Override
   public void onAttach( Activity activity )
   {
      super.onAttach( activity );
      try 
      {
          this.listener = (MessageListener)activity;
      } 
      catch (ClassCastException e)
      {
          throw new ClassCastException( activity.toString() +
                  " must implement OnArticleSelectedListener" );
      }
   } 
   
   /**
    * Receives the checkbox after it has already flipped. A newly ticked box is set back to
    * unticked until the printer is verified. A default-severity printer then either shows the
    * checking dialog, if CheckingStatus is already true, or starts a CheckPrinterTask. Any other
    * severity goes straight to applyPrinterStatus. A newly unticked box only toggles the
    * selection.
    */
   @Override
   public void onClick( View view )
   { 
      if (view instanceof CheckBox)
      {
         if (this.searchView != null)
            this.searchView.clearFocus();
         
         CheckBox checker = 
               (CheckBox)view.findViewById( R.id.FavouritesCheck );
         // The job comes from the checkbox tag; a checkbox without a tag is ignored.
         PrintJob job = (PrintJob)checker.getTag();
         if (job != null)
         {
            PropertyStore props = ListenerRegistry.getOrCreate( ((Printer)job).getFormatting() );
            props.setProperty( "SaveAsFavourite", false );
         
            if (checker.isChecked())
            {
               checker.setChecked( false );

               boolean available = false;                     
               if (job.getSeverity().isDefault())
               {                      
                  Boolean testing = 
                        (Boolean)props.getProperty( 
                              "CheckingStatus" );                  
                  if (testing != null)
                     available = testing.booleanValue();

                  if (available)                   
                     this.showCheckingDialog();
                  else
                  {
                     CheckPrinterTask task = new CheckPrinterTask( this );
                     // The task is recorded in model.results and the job in lastPrinter, which
                     // onCheckFinished compares against before applying the result.
                     this.model.results.add( task );
                     this.model.lastPrinter = job;
                     // With CheckingStatus true, a second tap while this check runs shows the
                     // progress dialog instead of starting another task.
                     props.setProperty( "CheckingStatus", true );
                     task.execute( new PrintJob [] { job } );
                  } 
               } 
               else
               {
                  this.applyPrinterStatus( 
                        job, 
                        props, 
                        checker );
               } 
            }
            else
               this.model.toggleSelection( job );         
         } 
      } 
   } 

   /**
    * Retains the instance so the model survives configuration changes, and requires a target
    * fragment. Creates the model and restores its printer list. When StateSaver.restore returns
    * true, the no-printers label is set; otherwise a search starts.
    */
   @Override
   public void onCreate( Bundle savedInstanceState )  
   { 
      super.onCreate( savedInstanceState ); 
      this.setHasOptionsMenu( true );
      this.setRetainInstance( true );    
      this.targetFragment = this.getTargetFragment();
      if (this.targetFragment == null)
         throw new IllegalStateException( "Expecting parent target fragment" );

      this.model = this.createModel(); 
      
      boolean newSet = StateSaver.restore( 
         this.model.printers, savedInstanceState, 
         null );
 
      if (newSet)
      {
         this.model.secondLabel = 
         this.getString( R.string.no_printers_found ); 
      } 
      else
         this.model.startSearch();
   }     
   
   /**
    * Connects the action-bar search view to HolderSearchFilter and submits any saved query from
    * model.firstLabel. The view is kept in searchView so clicks can clear its focus and onDestroy
    * can hide the keyboard.
    */
   @Override
   public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
   {
      MenuItem search = menu.findItem( R.id.menu_search );
      if (search != null)
      {
         SearchView searcher = (SearchView)search.getActionView();
         if (searcher != null)
         {
            searcher.setOnQueryTextListener( 
                  new HolderSearchFilter( this ) );

            if (this.model != null)
            {
               if ((this.model.firstLabel != null) && 
                   (this.model.firstLabel.length() != 0))
                  searcher.setQuery( this.model.firstLabel, true );
            } 
               
            searcher.setIconifiedByDefault( false );            
            searcher.setQueryHint( this.getString( R.string.filter_list ) );
            searcher.setFocusable( false );
            this.searchView = searcher;
         } 
      } 
   }   
   
   /**
    * Inflates the layout, keeps the views that other methods use, and wires the search box, cancel
    * button and done button; each view is optional and null-checked. The model must already exist,
    * since it is read without a null check.
    */
   @Override
   public View onCreateView( 
         LayoutInflater inflater, 
         ViewGroup container, 
         Bundle savedInstanceState )  
   { 
      View root=inflater.inflate( 
            R.layout.printer_connection_box, 
            container, 
            false);
      LinearLayout box = 
            (LinearLayout)root.findViewById( R.id.button_bar );
      
      if (box != null)
         BannerHolder.show( this.getActivity(), box );
      
      FragmentActivity activity = this.getActivity();
      Window window = activity.getWindow();
      // Keeps the soft keyboard hidden when the screen opens.
      window.setSoftInputMode( 
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN );

      
      TextView textView = (TextView)root.findViewById( R.id.no_network );;
      this.noNetworkText = textView;
      this.searchText = (TextView)root.findViewById( R.id.search_text );
      
      if ((this.searchText != null) && (this.model.secondLabel != null))
         this.searchText.setText( this.model.secondLabel );
      
      this.searchBox = (EditText)root.findViewById( R.id.printer_search_box );
      this.doneButton = (Button)root.findViewById( R.id.done );
      this.cancelSearchButton =  (ImageButton)root.findViewById( R.id.printer_cancel_search_btn );
      if (this.cancelSearchButton != null)
      { 
         this.cancelSearchButton.setEnabled( false );
         this.cancelSearchButton.setOnClickListener( 
               new CancelSearchClickListener( this ) );
      } 
      
      this.printerNotFoundView = root.findViewById( R.id.printer_not_found );
      if (this.searchBox != null)
      {
         this.searchWatcher = new HolderSearchFilter( this );
         this.searchBox.addTextChangedListener( this.searchWatcher );
         if ((this.model.firstLabel != null) && 
             (this.model.firstLabel.length() != 0))
            this.searchBox.setText( this.model.firstLabel );
      } 
      
      if (this.doneButton != null)
         this.doneButton.setOnClickListener( 
               view -> this.sendDoneMessage() );
      
      return root;
   } 

   @Override
   public void onDestroy()
   {
      super.onDestroy();
      
      if (this.searchView != null)
      {
         FragmentActivity activity = this.getActivity();
         InputMethodManager imm = (InputMethodManager)activity.getSystemService(
            Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0); 
      } 
      
      if (this.model != null)
      {
         this.model.adapter.getFilter().applyFilter( "" );
         this.model.release();
      } 
   } 

   /**
    * Removes the text watcher added in onCreateView and clears viewCreated, so updateVisibility
    * stops touching views that no longer exist.
    */
   @Override
   public void onDestroyView()
   {
      super.onDestroyView();
      if (this.searchWatcher != null)
      {
         this.searchBox.removeTextChangedListener( this.searchWatcher );
         this.searchWatcher = null;
      } 
      this.viewCreated = false;
   } 

   @Override
   public void onDetach()
   {
      super.onDetach();
      FragmentActivity activity = this.getActivity();             
      activity.setProgressBarIndeterminateVisibility( false );
   } 

   /**
    * Tapping a row flips its enabled checkbox and passes it to onClick, so row taps and checkbox
    * taps share one path.
    */
   @Override
   public void onListItemClick( 
         ListView l, 
         View v, 
         int position, 
         long id )
   { 
      if (v.isEnabled())
      {
         if (this.searchView != null)
            this.searchView.clearFocus();
         
         CheckBox checker = 
               (CheckBox)v.findViewById( R.id.FavouritesCheck );
         if ((checker != null) && checker.isEnabled())
         {
            checker.setChecked( !checker.isChecked() );
            this.onClick( checker );
         }
      } 
   } 

   /**
    * Returns true for every item, including items not handled here.
    */
   @Override
   public boolean onOptionsItemSelected( MenuItem item )
   { 
      switch (item.getItemId())
      {
         case R.id.menu_refresh: this.refresh(); break;
         case R.id.menu_done:
            this.sendDoneMessage();
            break;
      } 
 
      return true;  
   } 

   /**
    * Commits pending selections before pausing the model.
    */
   @Override
   public void onPause()
   {
      super.onPause();      
      if (this.model.hasSelection())
      { 
         this.commitChanges();
         this.model.selectedPrinters.clear();
      } 
      this.model.pause();
   } 

   /**
    * Resumes the model, rebinds its adapter and upgrades printers before checking connectivity. If
    * model.visibleFlag is set, an offline device gets the dialog and the flag is cleared;
    * otherwise the mode runnable is posted when online. A pending auto-start then opens the
    * printer-not-found flow and is cleared.
    */
   @Override
   public void onResume()
   {
      super.onResume();
      this.model.resume();

      this.setListAdapter( this.model.adapter );
      this.model.upgradePrinters();
      FragmentActivity activity = this.getActivity();
      boolean connected = 
            PrintAppBase.isPrinterOnline( activity );
      if (this.model.visibleFlag)
      {         
         if (!connected)
            PrintApp.showDialog( activity, true, this.model );
         this.model.visibleFlag = false;
      } 
      else
         if (connected)
            PrintApp.postModeRunnable( activity );
      
      this.updateVisibility();
      
      if (this.model.autoStartPending)
      {
         this.model.autoStartPending = false;
         PrinterSearchDialog dialog = 
               new PrinterSearchDialog( this.model );
         dialog.showPrinterNotFound( this );
      } 
   } 
   
   /**
    * Saves the printer list into the bundle that onCreate later passes to StateSaver.restore.
    */
   @Override
   public void onSaveInstanceState( Bundle outState )
   {       
      StateSaver.save( 
            this.model.printers, 
            outState, 
            null );
      super.onSaveInstanceState( outState );
   } 

   /**
    * Does nothing while a search is running; otherwise it commits pending selections and lets the
    * subclass decide whether a search is now running.
    */
   protected void refresh()
   {
      if (this.model != null)
      {
         if (!this.model.searching)
         { 
            if (this.model.hasSelection())
            { 
               this.commitChanges();
               this.model.selectedPrinters.clear();
            } 
            this.model.searching = this.shouldRefresh();
         } 
      } 
   } 
}
