/*
 * Keeps a MainMessageHandler alive in a retained fragment, so it outlives activity re-creation,
 * and ties it to the host activity only while the fragment is resumed. onResume attaches the
 * activity and then resumes the handler, onPause pauses it, and onDestroy drops the reference.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syveza.printApp.MainFrag;

public final class StateFragment extends Fragment {

  public MainMessageHandler presenter = new MainMessageHandler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Retain this fragment across configuration changes.
    setRetainInstance(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.setFragment((MainFrag) null);
  }

  @Override
  public void onPause() {
    super.onPause();
    presenter.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The host activity must implement MainFrag, or this cast throws ClassCastException.
    presenter.setFragment((MainFrag) getActivity());
    presenter.resume();
  }

}
