/*
 * Click handler that asks its fragment to show the domains help.
 */
package unnamed;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final SharesHelpFragment owner;

    ActionClickListener(final SharesHelpFragment sharesHelpFragment) {
        owner = sharesHelpFragment;
    }

    @Override
    public void onClick(final View v) {
        owner.showDomainsHelp();
    }
}
