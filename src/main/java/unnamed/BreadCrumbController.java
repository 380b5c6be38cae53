/*
 * Binds a FragmentBreadCrumbs view in an activity and pops the activity's support fragment back
 * stack when the parent title is clicked.
 */
package unnamed;

import android.app.FragmentBreadCrumbs;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

public class BreadCrumbController implements View.OnClickListener {
	private final FragmentBreadCrumbs breadCrumbs;
	private final FragmentManager fragmentManager;

	public static BreadCrumbController attach(FragmentActivity fragmentActivity, int breadCrumbId) {
		final BreadCrumbController controller;

		final FragmentBreadCrumbs bc = (FragmentBreadCrumbs) fragmentActivity.findViewById( breadCrumbId );

		// A missing view is tolerated: the controller is still created, and setTitles then does
		// nothing.
		if( null != bc )
		{
			bc.setActivity( fragmentActivity );
			bc.setActivated( true );
		}

		controller = new BreadCrumbController(
				fragmentActivity.getSupportFragmentManager(),
				bc );

		return controller;
	}

	private BreadCrumbController(FragmentManager fm, FragmentBreadCrumbs bc) {
		this.fragmentManager = fm;
		this.breadCrumbs = bc;
	}

	public void setTitles(String parentTitle, String title)
	{
		if( null != this.breadCrumbs )
		{
			// Passing this as the listener sends parent-title clicks to onClick.
			this.breadCrumbs.setParentTitle(parentTitle, parentTitle, this);
			this.breadCrumbs.setTitle(title, title);
		}
	}

	@Override
	public void onClick( View v ) {
		fragmentManager.popBackStack();
	}
}
