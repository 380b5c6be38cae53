/*
 * Base list screen for a search run by a SearchHandler presenter, which subclasses create in
 * onCreate. The fragment is retained, so the presenter and firstLoad survive when the activity is
 * recreated. Pause, resume and destroy are forwarded to the presenter, and activity results are
 * posted to it as messages. updateViewState chooses between the no-network view and the list with
 * its status line, and only acts while viewReady is true. The host activity must implement
 * MessageHost, and a target fragment must be set before onCreate.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.PrintApp;
import com.syveza.printApp.PrintAppBase;

public abstract class SearchListFragment extends ListFragment implements BackHandler, BackPressHandler {
   /**
    * Fragment tags handed, with the presenter, to FragmentHandlerAttacher in onActivityCreated.
    */
   private static final String[] TAGS = new String[]{ErrorDialogFragment.TAG};
   /**
    * String resource for the status line once the search state is 3 or 4; the no-argument
    * constructor stores -1.
    */
   private final int emptyMessageId;
   private MessageHost listener;
   private Fragment targetFragment;
   protected SearchHandler presenter;
   protected boolean viewReady;
   protected TextView noNetworkView;
   public TextView searchTextView;
   /**
    * Guards the automatic search start, which happens at most once per instance and only when the
    * printer is online at that moment.
    */
   private boolean firstLoad = true;

   protected SearchListFragment(int param1) {
      this.emptyMessageId = param1;
   }

   public SearchListFragment() {
      this(-1);
   }

   /**
    * States 0 to 2 show the searching text and states 3 and 4 show the empty message; any other
    * state leaves the text as it was.
    */
   private final void setStatusText(TextView textview) {
      switch(this.presenter.searchState) {
      case 0:
      case 1:
      case 2:
         textview.setText(R.string.searching);
         return;
      case 3:
      case 4:
         textview.setText(this.emptyMessageId);
         return;
      default:
      }
   }

   @Override
   public void onActivityResult2(int requestCode, int resultCode, Intent intent) {
      // Only request 21317 with result 2 does anything: the back stack is popped and the result is
      // forwarded to the target fragment under this fragment's target request code. The target
      // must implement BackPressHandler.
      if(requestCode == 21317) {
         switch(resultCode) {
         case 2:
            this.getFragmentManager().popBackStack();
            ((BackPressHandler)this.targetFragment).onActivityResult2(this.getTargetRequestCode(), resultCode, intent);
            return;
         default:
         }
      }
   }

   protected abstract SearchHandler createPresenter();

   /**
    * An activity result, handed back by the presenter on the UI thread.
    */
   public void handleResult(int requestCode, int resultCode, Intent data) {
      // Calls the superclass directly, because this class's onActivityResult would post the result
      // to the presenter again.
      super.onActivityResult(requestCode, resultCode, data);
   }

   protected abstract void initContent(Bundle savedInstanceState);

   public final void finish() {
      this.listener.deliver(this.listener.obtainMessage(0, 0));
   }

   @Override
   public boolean onBackPressed() {
      // Returns true only while the presenter is busy, and logs that case.
      boolean flag = this.presenter.busy;
      if(flag) {
         Log.debug("Misdirected back press message ignored!");
      }
      return flag;
   }

   public final void postRefresh() {
      // The presenter is null until onCreate, so earlier calls do nothing.
      if(this.presenter != null) {
         this.presenter.post(new UpdateViewRunnable(this));
      }
   }

   public final void updateViewState() {
      if(this.viewReady) {
         // Visibility 8 is View.GONE and 0 is View.VISIBLE. With a matching connection mask, the
         // status line and the list show; otherwise only the no-network view shows.
         if(PrinterStatus.hasMask(this.presenter.monitor.getConnectionMask())) {
            this.noNetworkView.setVisibility(8);
            this.searchTextView.setVisibility(0);
            this.getListView().setVisibility(0);
            this.setStatusText(this.searchTextView);
         } else {
            this.noNetworkView.setVisibility(0);
            this.searchTextView.setVisibility(8);
            this.getListView().setVisibility(8);
         }
         this.getActivity().setProgressBarIndeterminateVisibility(this.presenter.isSearching());
      }
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.viewReady = true;
      FragmentActivity activity = this.getActivity();
      View view = activity.findViewById(R.id.no_network);
      this.noNetworkView = (TextView)view;
      View view1 = activity.findViewById(R.id.search_text);
      this.searchTextView = (TextView)view1;
      ListView listView = this.getListView();
      listView.setTextFilterEnabled(true);
      listView.setFastScrollEnabled(true);
      this.initContent(savedInstanceState);
      // The views are looked up before initContent and the first search, since updateViewState
      // reads them.
      if(this.firstLoad && PrintAppBase.isPrinterOnline(activity)) {
         this.firstLoad = false;
         this.presenter.startSearch();
      }
      FragmentHandlerAttacher.attachHandler(this.getFragmentManager(), this.presenter, TAGS);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if(this.presenter != null) {
         ActivityResultData activityresultdata = new ActivityResultData(requestCode, resultCode, data);
         // Results are wrapped and sent to the presenter as message 4281426; without a presenter
         // they are dropped.
         Message message = this.presenter.obtainMessage(4281426, 0, 0, activityresultdata);
         this.presenter.sendMessage(message);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      try {
         // The cast fails at attach time, so finish can later use listener without a check.
         this.listener = (MessageHost)activity;
      } catch (ClassCastException e) {
         StringBuilder stringbuilder = new StringBuilder();
         String s = activity.toString();
         StringBuilder stringbuilder1 = stringbuilder.append(s);
         String s1 = " must implement OnArticleSelectedListener";
         String s2 = stringbuilder1.append(s1).toString();
         throw new ClassCastException(s2);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setHasOptionsMenu(true);
      // Retaining the instance keeps the presenter and firstLoad across activity recreation; a
      // missing target fragment throws before any presenter is created.
      this.setRetainInstance(true);
      this.targetFragment = this.getTargetFragment();
      if(this.targetFragment == null) {
         throw new IllegalStateException("Expecting parent target fragment");
      } else {
         this.presenter = this.createPresenter();
         SearchHandler enumerator = this.presenter;
         enumerator.fragment = this;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.search_list, container, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.presenter != null) {
         this.presenter.destroy();
      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cleared so updateViewState does nothing while no views exist.
      this.viewReady = false;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // Turns off the progress spinner that updateViewState may have left on.
      this.getActivity().setProgressBarIndeterminateVisibility(false);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch(item.getItemId()) {
      case R.id.menu_refresh:
         this.presenter.refresh();
         break;
      }
      // Returns true for every item, though only the refresh item triggers work.
      return true;
   }

   @Override
   public void onPause() {
      super.onPause();
      this.presenter.pause();
   }

   @Override
   public void onResume() {
      super.onResume();
      // The presenter resumes before the view state is refreshed. If a prompt is pending, the
      // dialog shows only when the printer is not online, and the flag is then cleared; otherwise
      // an online printer posts the mode runnable.
      this.presenter.resume();
      this.updateViewState();
      FragmentActivity activity = this.getActivity();
      boolean printmodedetermined = PrintAppBase.isPrinterOnline(activity);
      if(this.presenter.promptPending) {
         if(!printmodedetermined) {
            PrintApp.showDialog(activity, true, this.presenter);
         }
         this.presenter.promptPending = false;
      } else if(printmodedetermined) {
         PrintApp.postModeRunnable(activity);
      }
   }
}
