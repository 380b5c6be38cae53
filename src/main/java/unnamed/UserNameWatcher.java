/*
 * Watches the user name box of a credentials dialog (DialogTags or CredentialsDialog): a domain
 * typed with the name ("DOM\bob" or "bob@dom") is shown read-only in place of the domain box.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

class UserNameWatcher implements TextWatcher {

    final DialogTags owner;
    final CredentialsDialog credentials;

    UserNameWatcher(DialogTags dialog) {
        owner = dialog;
        credentials = null;
    }

    UserNameWatcher(CredentialsDialog dialog) {
        owner = null;
        credentials = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (owner != null) {
            owner.showDomain(s.toString());
        } else {
            credentials.updateDomainDisplay(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
