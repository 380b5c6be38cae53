/*
 * Keeps a button enabled only while the watched text holds a positive whole number, and calls
 * setEnabled only when the state actually changes.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public class CopyCountWatcher implements TextWatcher {

    Button button;

    public CopyCountWatcher(final Button button) {
        this.button = button;
    }

    @Override
    public void afterTextChanged(final Editable stuff) {
        boolean enabled = button.isEnabled();
        String text = stuff.toString();

        // Length is checked first so Integer.valueOf is only reached with non-empty text; for
        // example "0" disables the button and "3" enables it.
        if ((text.length() == 0) || (parseOrZero(text) <= 0)) {
            if (enabled)
                button.setEnabled(false);
        } else if (!enabled)
            button.setEnabled(true);
    }

    static int parseOrZero(final String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
