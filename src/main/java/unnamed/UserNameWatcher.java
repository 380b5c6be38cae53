/*
 * Watches the user name box of the credentials dialog: a domain typed with the name ("DOM\bob" or
 * "bob@dom") is shown read-only in place of the domain box.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class UserNameWatcher implements TextWatcher {

    final DialogTags owner;

    UserNameWatcher(DialogTags dialog) {
        owner = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.showDomain(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
