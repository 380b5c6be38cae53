/*
 * Android adapter whose collapsed and drop-down rows show the text that the subclass's getString
 * produces for each item, instead of the item's own string. It also keeps the owning
 * PrintSetupDialog for subclasses to use.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The class extends {@link ArrayAdapter}. It is a helper class to connect back
 * to the owner dialog class {@link PrintSetupDialog}.
 * 
 */
abstract class AdapterOwnerArrayAdapter extends ArrayAdapter
{
    /**
     * This {@link PrintSetupDialog} is the owner of this class.
     */
    final PrintSetupDialog owner;

    /**
     * Constructor
     * 
     * @param owner
     *            The owner of this class
     * @param context
     *            The current context.
     * @param resource
     *            The resource ID for a layout file containing a TextView to use
     *            when instantiating views
     * @param objects
     *            The objects to represent in the ListView.
     */
    AdapterOwnerArrayAdapter( PrintSetupDialog owner, Context context,
        int resource, List objects )
    {
        // objects is the list the adapter displays, and getItem reads positions from it.
        super( context, resource, objects );

        this.owner = owner;
    }

    /**
     * Sets the text of the given view to the string of the item at the given
     * position.
     * 
     * @param position
     *            The position of the item in the list.
     * @param view
     *            The {@link TextView} used to show the item.
     * @return The {@link TextView} used to show the item.
     */
    private final View bindText( int position, TextView view )
    {
        // The view comes from ArrayAdapter, which may have reused convertView, so the text is set
        // again on every call. The cast relies on the resource being a layout that contains a
        // TextView, as the constructor asks, and fails otherwise.
        view.setText( getString( getItem( position ) ) );
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getDropDownView( int position, View convertView,
        ViewGroup parent )
    {
        // Collapsed and drop-down rows both go through bindText, so they always show the same
        // string for an item.
        return bindText( position, (TextView) super.getDropDownView( position,
            convertView, parent ) );
    }

    /**
     * Returns the corresponding string of the given object.
     * 
     * @param object
     *            The object corresponding to this string.
     * @return The text to show for the object.
     */
    protected abstract String getString( Object object );

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView( final int position, final View convertView,
        final ViewGroup parent )
    {
        return bindText( position, (TextView) super.getView( position,
            convertView, parent ) );
    }
}
