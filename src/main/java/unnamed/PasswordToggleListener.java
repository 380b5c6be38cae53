/*
 * Switches the owning dialog's password field between masked and plain text when a check box
 * changes, keeping the current selection.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

//
// user invoked management of show/hide password
//
class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final CredentialsDialog owner;

    PasswordToggleListener(CredentialsDialog credentialsDialog) {
        this.owner = credentialsDialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selection is saved first because swapping the transformation method can move the cursor.
        final int start = owner.passwordEdit.getSelectionStart();
        final int end = owner.passwordEdit.getSelectionEnd();
        // State comes from the dialog's check box; a null method shows plain text.
        if (owner.showPasswordCheck.isChecked())
            owner.passwordEdit.setTransformationMethod(null);
        else {
            final PasswordTransformationMethod method =
                    PasswordTransformationMethod.getInstance();
            owner.passwordEdit.setTransformationMethod(method);
        }

        owner.passwordEdit.setSelection(start, end);
    }
}
