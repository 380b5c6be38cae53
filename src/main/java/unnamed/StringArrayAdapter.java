/*
 * ArrayAdapter whose rows and dropdown rows both show the text produced by the subclass's
 * getString for each item, replacing the adapter's default text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

abstract class StringArrayAdapter extends ArrayAdapter {

    final PrintSetupDialog owner;

    StringArrayAdapter(PrintSetupDialog owner, Context context, int resourceId, List objects) {
        super(context, resourceId, objects);
        this.owner = owner;
    }

    /**
     * The view supplied by the superclass must be a TextView, since getView and getDropDownView
     * both cast to it.
     */
    private final View bindText(int position, TextView view) {
        view.setText(this.getString(this.getItem(position)));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        return this.bindText(position, (TextView) view);
    }

    /**
     * Supplies the display text for one item of the list.
     */
    protected abstract String getString(Object obj);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        return this.bindText(position, (TextView) view);
    }
}
