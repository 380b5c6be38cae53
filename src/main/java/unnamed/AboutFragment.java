/*
 * Shows the about and open-source licence pages in two WebViews, as a dialog fragment.
 * onActivityCreated needs arguments carrying title ids and sets the title in a way that depends on
 * layout size. onCreateView loads both pages and restores the licence view's scroll position from
 * saved state. onSaveInstanceState stores that position, and onDestroy releases both WebViews.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syveza.motoprint.mobile.R;
import com.syveza.printApp.MainFrag;
import com.syveza.printApp.PrintAppBase;

public class AboutFragment extends DialogFragment {
        private WebView aboutView;
        private WebView licenseView;
        private int scrollY;

        public AboutFragment() {
                this.scrollY = 0;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
                // Arguments are required. Title ids that are missing default to -1.
                Bundle args = getArguments();
                if (args == null) {
                        throw new IllegalArgumentException("Expecting args!");
                }
                FragmentActivity activity = getActivity();
                int titleId = args.getInt("com.syveza.title_id", -1);
                int parentTitleId = args.getInt("com.syveza.parent_title_id", -1);
                // Large layouts set both the parent title and this page's title through MainFrag.
                // Smaller ones set the activity title and, when there is an action bar, turn off
                // the home button.
                if (PrintAppBase.dualPane) {
                        MainFrag.setTitleFor(activity, parentTitleId, titleId);
                } else {
                        activity.setTitle(titleId);
                        if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane) {
                                ActionBarCompat.setHomeButtonEnabledReflective(activity, false);
                        }
                }
                // The base call comes after the title is set.
                super.onActivityCreated(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View v = inflater.inflate(R.layout.help_about, container, false);
                FragmentActivity activity = getActivity();
                this.aboutView = (WebView) v.findViewById(R.id.about_content);
                // The about page always opens at the top. Only the licence page gets a restored
                // scroll offset.
                WebViewLoader.loadHtml(activity, this.aboutView, R.raw.about_content, 0);
                this.licenseView = (WebView) v.findViewById(R.id.opensource_content);
                this.scrollY = 0;
                // Reads the value written under the same "Scrolly" key by onSaveInstanceState, and
                // falls back to 0.
                if (savedInstanceState != null && savedInstanceState.containsKey("Scrolly")) {
                        this.scrollY = savedInstanceState.getInt("Scrolly");
                }
                WebViewLoader.loadHtml(activity, this.licenseView, R.raw.os_licences, this.scrollY);
                return v;
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                // Each WebView is destroyed only if onCreateView created it.
                if (this.aboutView != null) {
                        this.aboutView.destroy();
                }
                if (this.licenseView != null) {
                        this.licenseView.destroy();
                }
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
                // Nothing is saved before the view exists, so a restore then starts at 0.
                if (this.licenseView != null) {
                        outState.putInt("Scrolly", this.licenseView.getScrollY());
                }
                super.onSaveInstanceState(outState);
        }
}
