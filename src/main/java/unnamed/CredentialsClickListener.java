/*
 * Turns a click into a TripleValueRecord built from the dialog's inputs and hands it to the
 * subclass's apply.
 */
package unnamed;

import android.view.View;

abstract class CredentialsClickListener implements View.OnClickListener {

    final DialogTags dialogTags;

    CredentialsClickListener(DialogTags dialog) {
        dialogTags = dialog;
    }

    @Override
    public void onClick(View v) {
        String userName = DialogTags.extractUserName(dialogTags.userNameInput.getText().toString());
        // Falls back to the stored credentials' userName when getUserName returns null.
        String domain = dialogTags.getUserName();
        if (domain == null)
            domain = dialogTags.credentials.userName;
        TripleValueRecord newUser = new TripleValueRecord();
        newUser.setAll(userName, domain, dialogTags.passwordInput.getText().toString(), 0);
        // hasExtra records whether the save-credentials box is checked; the last setAll argument
        // is always 0 here.
        newUser.hasExtra = dialogTags.saveCredentialsBox.isChecked();
        apply(newUser);
    }

    protected abstract void apply(TripleValueRecord credentials);
}
