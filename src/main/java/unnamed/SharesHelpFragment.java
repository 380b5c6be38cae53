/*
 * Shows an HTML help page from a raw resource in a WebView, with a link on to a domain list page.
 * showSharesHelp creates the fragment with title ids and a parent target; onCreate checks the
 * target and onActivityCreated applies the titles. Results from the next page come back under
 * request code 21317 and are passed up the chain of target fragments. The instance is retained, so
 * webView and scrollY outlive a single view.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class SharesHelpFragment extends Fragment implements BackHandler, BackPressHandler {
   private Fragment targetFragment;
   private WebView webView;
   private int scrollY = 0;

   public static void showSharesHelp(Fragment target, FragmentActivity activity) {
      SharesHelpFragment fragment = new SharesHelpFragment();
      Bundle extras = activity.getIntent().getExtras();
      Bundle args;
      if(extras != null) {
         // Copies the launching intent's extras into a new Bundle, so the title ids added below do
         // not change the intent's own extras.
         args = new Bundle(extras);
      } else {
         args = new Bundle();
      }

      args.putInt("com.syveza.title_id", R.string.printer_shares);
      args.putInt("com.syveza.parent_title_id", R.string.add_printers);
      fragment.setArguments(args);
      // Request code 21317 must match the check in onActivityResult2.
      fragment.setTargetFragment(target, 21317);
      MainFrag.showFragment(activity, fragment);
   }

   final void showDomainsHelp() {
      DomainListFragment fragment = new DomainListFragment();
      Bundle extras = this.getActivity().getIntent().getExtras();
      Bundle args;
      if(extras != null) {
         args = new Bundle(extras);
      } else {
         args = new Bundle();
      }

      args.putInt("com.syveza.title_id", R.string.domains_and_workgroups);
      args.putInt("com.syveza.parent_title_id", R.string.printer_shares);
      fragment.setArguments(args);
      // This fragment becomes the target under the same code, so the next page reports back to
      // onActivityResult2 below.
      fragment.setTargetFragment(this, 21317);
      MainFrag.showFragment(this.getActivity(), fragment);
   }

   // Result code 2 closes this page and passes the result on to the parent target.
   @Override
   public void onActivityResult2(int requestCode, int resultCode, Intent data) {
      if(requestCode == 21317) {
         switch(resultCode) {
         case 2:
            this.getFragmentManager().popBackStack();
            ((BackPressHandler)this.targetFragment).onActivityResult2(this.getTargetRequestCode(), resultCode, data);
         default:
         }
      }
   }

   @Override
   public boolean onBackPressed() {
      boolean handled = false;
      if(this.webView != null && this.webView.canGoBack()) {
         this.webView.goBack();
         // Returns true only when the WebView used the press to go back in its history. A false
         // result leaves the back press to the caller.
         handled = true;
      }

      return handled;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      Bundle args = this.getArguments();
      if(args == null) {
         throw new IllegalArgumentException("Expecting args!");
      } else {
         FragmentActivity activity = this.getActivity();
         // Missing ids read as -1. In dual-pane mode both titles go to MainFrag; otherwise the
         // activity gets only the page title.
         int titleId = args.getInt("com.syveza.title_id", -1);
         int parentTitleId = args.getInt("com.syveza.parent_title_id", -1);
         if(PrintAppBase.dualPane) {
            MainFrag.setTitleFor(activity, parentTitleId, titleId);
         } else {
            activity.setTitle(titleId);
         }

         super.onActivityCreated(savedInstanceState);
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Retaining the instance keeps webView and scrollY across configuration changes, which is
      // why onCreateView must release an older WebView.
      this.setRetainInstance(true);
      this.setHasOptionsMenu(true);
      this.targetFragment = this.getTargetFragment();
      // Required because onActivityResult2 casts the target to BackPressHandler.
      if(this.targetFragment == null) {
         throw new IllegalStateException("Expecting parent target fragment");
      }
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.printer_shares_help, menu);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.help_shares, container, false);
      LinearLayout buttonBar = (LinearLayout)view.findViewById(R.id.button_bar);
      // The button bar is filled only in single-pane mode.
      if(buttonBar != null && !PrintAppBase.dualPane) {
         LayoutRendererHolder.render(this.getActivity(), buttonBar);
      }

      Button nextButton = (Button)view.findViewById(R.id.next_button);
      if(nextButton != null) {
         nextButton.setOnClickListener(new ActionClickListener(this));
      }

      if(this.webView != null) {
         // A retained instance may still hold the WebView of a previous view. Destroying it before
         // the reference is replaced keeps only one alive.
         this.webView.destroy();
      }

      this.webView = (WebView)view.findViewById(R.id.shares_content);
      // Without a saved value, scrollY keeps its retained value, or 0 on first creation.
      if(savedInstanceState != null && savedInstanceState.containsKey("Scrolly")) {
         this.scrollY = savedInstanceState.getInt("Scrolly");
      }

      WebViewLoader.loadHtml(this.getActivity(), this.webView, R.raw.shares_help, this.scrollY);
      return view;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.webView != null) {
         this.webView.destroy();
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Every item returns true. The next item opens the domain page and then falls through to
      // default, so unknown items are also reported as handled.
      switch(item.getItemId()) {
      case R.id.menu_next:
         this.showDomainsHelp();
      default:
         return true;
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      if(this.webView != null) {
         // The scroll position is saved only while a WebView exists; otherwise the bundle carries
         // no Scrolly key.
         this.scrollY = this.webView.getScrollY();
         outState.putInt("Scrolly", this.scrollY);
      }

      super.onSaveInstanceState(outState);
   }
}
