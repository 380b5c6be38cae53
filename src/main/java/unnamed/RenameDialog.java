/*
 * Shows a dialog fragment with a text field for renaming a printer. The name comes from the
 * constructor or from saved state under the key "Name". onStart puts it into the field and
 * attaches a watcher that copies each edit into the obj of a message obtained from the bound
 * handler. onStop and onSaveInstanceState copy the field back into name, so the text survives the
 * fragment being rebuilt.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.syveza.motoprint.mobile.R;

public class RenameDialog extends DialogFragment implements HandlerBinder {
    public static String TAG = "renameDialog";

    /**
     * This is the current name, set from the constructor argument, from saved state, or from the
     * field's text when synced.
     */
    String name = null;
    EditText nameField;
    /**
     * This holds the handler message whose obj carries the edited text; it stays null until
     * bindHandler runs.
     */
    Message resultMessage = null;
    
    public RenameDialog() {}
    
    /**
     * The no-argument constructor leaves name and resultMessage null, so a fragment built through
     * it relies on saved state and a later bindHandler call.
     */
    public RenameDialog(final Handler handler, final String defaultName) {
        super();

        name = defaultName;
        bindHandler(handler);
    }

    /**
     * Syncing first makes the saved value the text on screen rather than the last stored name.
     */
    private final void saveName(Bundle state) {
        syncNameFromField();
        state.putString("Name", name);
    }

    private final void syncNameFromField() {
        if (nameField != null) {
            name = nameField.getText().toString();
        }
    }

    /**
     * This runs from onStart, after onCreateDialog has found the field, so each start rewrites the
     * field with name.
     */
    private final void bindName() {
        if (nameField != null) {
            nameField.setText(name);
            nameField.addTextChangedListener(new TextWatcher() {
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable editable) {
                    // An empty field yields null rather than an empty string; resultMessage must
                    // be non-null by now, so bindHandler has to run before the user edits.
                    resultMessage.obj = editable.length() > 0 ? editable.toString() : null;
                }
            });
        }
    }
    
    @Override
    public void bindHandler(Handler resultHandler) {
        // The message's what is 5394500 and arg1 is 1; obj stays empty until the watcher fills it.
        resultMessage = resultHandler.obtainMessage(5394500, 1, 0);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // This stores the field's current text under "Name" before the superclass saves its own
        // state.
        saveName(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.rename_printer, null);
        
        nameField = (EditText)v.findViewById(R.id.printer_name);
        
        // Restore the saved name; it is null if none was saved.
        if (savedInstanceState != null) {
        	name = savedInstanceState.getString("Name");      
        }
        
        // Without a name, the field keeps its layout default and gets no focus listener.
        if (name != null && nameField != null) {  	  
	        nameField.setText(name);
	        nameField.selectAll();
	        nameField.setOnFocusChangeListener(new SoftInputFocusListener(this));
        } 

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rename_printer_title)
                .setPositiveButton(R.string.ok, new RenameDialogListener(this, this))
                .setNegativeButton(R.string.cancel, null)
                .setView(v)
                .create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        
        bindName();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Capturing the typed text on stop lets a later start or save reuse it.
        syncNameFromField();
    }
}
