/*
 * Keeps a button enabled only while the watched text is a positive number, deciding after each
 * edit; the other two text callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class ButtonEnableWatcher
implements TextWatcher
{

    Button button;

    @Override
    public void afterTextChanged(Editable s)
    {
        // The current state is read first so setEnabled is called only when the state must change;
        // empty text, for example, disables an enabled button and leaves a disabled one alone.
        boolean enabled = button.isEnabled();
        String value = s.toString();
        // Non-numeric text, including "-" or text beyond int range, is treated as not positive
        // here.
        if(value.length() == 0 || CopyCountWatcher.parseOrZero(value) <= 0)
        {
            if(enabled)
            {
                button.setEnabled(false);
            }
        } else
        if(!enabled)
        {
            button.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    ButtonEnableWatcher(Button button)
    {
        this.button = button;
    }
}
