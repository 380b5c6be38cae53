package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syveza.printApp.MainFrag;

/**
 * Retained across configuration changes so the presenter survives rotation; only its activity link
 * is refreshed.
 */
public final class PrintFragment extends Fragment{
    // data object we want to retain
    public MainMessageHandler presenter = new MainMessageHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // retain this fragment, so no need to rebuild setup stuff after rotation
        // still need to call setActivity()
        setRetainInstance(true);
        return;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so the retained presenter does not hold a destroyed
        // activity.
        presenter.setFragment((MainFrag) null);
        return;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
        return;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity must be attached before resume, because the presenter is resumed right
        // after.
        presenter.setFragment((MainFrag)getActivity());
        presenter.resume();
        return;
    }

}
