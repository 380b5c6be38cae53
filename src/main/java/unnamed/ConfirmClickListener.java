/*
 * Turns the credentials dialog's current input into a SignedBlobRecord on each click and passes it
 * to the subclass's onConfirm.
 */
package unnamed;

import android.view.View;

abstract class ConfirmClickListener implements View.OnClickListener {

    final CredentialsDialog dialog;

    ConfirmClickListener(CredentialsDialog dialog) {
        this.dialog = dialog;
        return;
    }

    protected abstract void onConfirm(SignedBlobRecord creds);

    @Override
    public void onClick(View v) {
        // get user name
        String userName = dialog.extractUserName(dialog.userNameEdit.getText().toString());
        // get domain from field or server object
        String domain = dialog.getEnteredDomain();
        // When the dialog's domain field yields null, the domain stored on the dialog's model is
        // used instead.
        if (domain == null)
            domain = dialog.model.domainName;
        // build creds object
        SignedBlobRecord creds = new SignedBlobRecord();
        creds.setAllFromStrings(
                userName,
                domain,
                dialog.passwordEdit.getText().toString(),
                0
                );
        // hasSignature mirrors the save-credentials checkbox as it stands at click time.
        creds.hasSignature = dialog.saveCredentialsCheck.isChecked();
        onConfirm(creds);
        return;
    }

}
