/*
 * Opens the licences page of the help from the about page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syveza.printApp.Help;

public class LicencesButtonListener implements View.OnClickListener {

    final Help owner;

    public LicencesButtonListener(Help help) {
        owner = help;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, Help.class);
        intent.putExtra(Help.HelpContext, 13);
        owner.startActivityForResult(intent, HelpDoneButtonListener.HELP_REQUEST_CODE);
    }
}
