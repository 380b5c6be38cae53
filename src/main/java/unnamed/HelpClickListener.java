/*
 * Help button of the credentials dialog: opens the credentials page of the help.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.syveza.printApp.Help;

class HelpClickListener implements View.OnClickListener {

    final Fragment owner;

    HelpClickListener(Fragment dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), Help.class);
        intent.putExtra(Help.HelpContext, 14);
        owner.startActivity(intent);
    }
}
