/*
 * Retained fragment that keeps a WrapperMessageHandler across activity recreation, attaching the
 * current activity on resume and detaching it on destroy.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.syveza.printApp.WrapperActivity;

public final class StateFragment2 extends Fragment
{
	public WrapperMessageHandler presenter =
			new WrapperMessageHandler();
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the same presenter across configuration changes.
        setRetainInstance(true);
    }
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		presenter.setActivity((WrapperActivity)null);
	} // onDestroy
	
	@Override
	public void onPause()
	{
		super.onPause();
		presenter.pause();
	} // onPause
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The activity is set before resume so that the presenter has its new host when it
		// restarts.
		presenter.setActivity((WrapperActivity)getActivity());		
		presenter.resume();
	} // onResume
}
