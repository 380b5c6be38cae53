/*
 * Opens the about page of the help from the general help page; the result comes back to Help,
 * which closes itself too when the about page is left with its done button.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syveza.printApp.Help;

public class AboutButtonListener implements View.OnClickListener {

    final Help owner;

    public AboutButtonListener(Help help) {
        owner = help;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, Help.class);
        intent.putExtra(Help.HelpContext, 12);
        owner.startActivityForResult(intent, HelpDoneButtonListener.HELP_REQUEST_CODE);
    }
}
