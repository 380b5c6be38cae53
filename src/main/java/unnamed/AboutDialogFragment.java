/*
 * Shows an about screen made of two web views: one loaded with the about page, the other with the
 * open-source licences. onActivityCreated reads the title ids from the required arguments and sets
 * the title in a way that depends on the pane layout. onCreateView loads both pages, and only the
 * licences view gets back its saved vertical scroll, stored under "Scrolly" by
 * onSaveInstanceState. onDestroy releases both web views.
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

public class AboutDialogFragment extends DialogFragment {

	private WebView aboutWebView;
	/**
	 * Offset handed to the loader for the licences view: 0 unless a saved "Scrolly" value exists.
	 */
	private int scrollPosition = 0;
	private WebView openSourceWebView;

	@Override
	public void onActivityCreated(Bundle inBundle) {
		// Arguments are mandatory; without them this throws before any title is set.
		Bundle args = getArguments();
		if (args == null) {
			throw new IllegalArgumentException("Expecting args!");
		}
		final FragmentActivity activity = getActivity();
		// Both ids fall back to -1 when their keys are absent.
		int titleId = args.getInt("com.syveza.title_id", -1);
		int parentTitleId = args.getInt("com.syveza.parent_title_id", -1);
		// Dual pane passes both parent and own title to MainFrag; single pane sets only the
		// activity title.
		if (PrintAppBase.dualPane) {
			MainFrag.setTitleFor(activity, parentTitleId, titleId);
		} else {

			activity.setTitle(titleId);
			// In single pane with an action bar, the home button is switched
			// off so the user cannot navigate up.
			if (PrintAppBase.atLeastHoneycomb && !PrintAppBase.dualPane) {
				ActionBarHelper2.setHomeEnabledCompat(activity, false);
			}
		}

		super.onActivityCreated(inBundle);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.help_about, container, false);
		final FragmentActivity act = getActivity();
		aboutWebView = (WebView) v.findViewById(R.id.about_content);
		WebViewLoader.loadHtml(act, aboutWebView, R.raw.about_content, 0);
		openSourceWebView = (WebView) v.findViewById(R.id.opensource_content);
		// Reset first so a view recreated without saved state opens at the top.
		scrollPosition = 0;
		if (savedInstanceState != null && savedInstanceState.containsKey("Scrolly")) scrollPosition = savedInstanceState.getInt("Scrolly");
		WebViewLoader.loadHtml(act, openSourceWebView, R.raw.os_licences, scrollPosition);
		return v;
	}

	@Override
	public void onDestroy() {
		// The null checks cover a fragment whose view was never created.
		super.onDestroy();
		if (aboutWebView != null) {
			aboutWebView.destroy();
		}
		if (openSourceWebView != null) {
			openSourceWebView.destroy();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outBundle) {
		// Only the licences scroll is kept, under the key onCreateView reads back; the about view
		// always loads at offset 0.
		if (openSourceWebView != null) outBundle.putInt("Scrolly", openSourceWebView.getScrollY());
		super.onSaveInstanceState(outBundle);
	}

}
