/*
 * Listener that shows or masks the host dialog's password text when its checkbox changes.
 */
package unnamed;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final DialogTags host;

    PasswordVisibilityListener(DialogTags hostRef) {
        this.host = hostRef;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The selection is saved before the transformation method is swapped and restored
        // afterwards, so the cursor stays where it was.
        int start = this.host.passwordInput.getSelectionStart();
        int end = this.host.passwordInput.getSelectionEnd();
        // The state is read from the host's showPasswordBox rather than the isChecked argument. A
        // null transformation shows the plain text.
        if (this.host.showPasswordBox.isChecked()) {
            this.host.passwordInput.setTransformationMethod(null);
        } else {
            this.host.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        this.host.passwordInput.setSelection(start, end);
    }
}
