/*
 * Spinner adapter of the paper sizes that a printer offers. The items are the paper codes
 * (Short); each shows its name from the papers array, or the code itself when the array has no
 * name for it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class PaperSizeAdapter extends ArrayAdapter {

    /** The setup screen or dialog that shows the sizes. */
    final Object owner;
    private final String[] paperNames;

    public PaperSizeAdapter(Object owner, Context context, int layout, List sizes, String[] paperNames) {
        super(context, layout, sizes);
        this.owner = owner;
        this.paperNames = paperNames;
    }

    private String nameAt(int position) {
        int code = ((Short) getItem(position)).intValue();
        return (code >= 0 && code < paperNames.length) ? paperNames[code] : String.valueOf(code);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view).setText(nameAt(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        ((TextView) view).setText(nameAt(position));
        return view;
    }
}
