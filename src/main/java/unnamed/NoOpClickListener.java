package unnamed;

import android.view.View;

/**
 * Handler that ignores clicks, for views that need a listener but no action.
 */
final class NoOpClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	}
}
