/*
 * Click handler that empties the owning fragment's search box, skipping it while that box is null.
 */
package unnamed;

import android.view.View;

class OwnerClickListener implements View.OnClickListener {
    final ManagePrintersFragment owner;

    OwnerClickListener(ManagePrintersFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.searchBox != null) {
            owner.searchBox.setText("");
        }
    }
}
