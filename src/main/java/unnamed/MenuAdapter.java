package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

class MenuAdapter extends BaseAdapter
{
	private final LayoutInflater	inflater;

	public MenuAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount()
	{
		return PrinterListFragment2.menuItems.length;
	}

	@Override
	public final Object getItem(int position)
	{
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int listPosition, View measuredChild, ViewGroup viewGroup)
	{
		try
		{
			// If the child is not provided to us create a new one
			if (measuredChild == null)
			{
				// A recycled view is reused; only a null view is inflated.
				measuredChild = inflater.inflate(R.layout.simple_list_item_activated_1, null);
			}

			// If the child is the same as the child on this position in the list, don't do anything
			Object o = measuredChild.getTag();

			TextView text = (TextView) measuredChild.findViewById(android.R.id.text1);
			// The tag remembers which position the title was set for, so the text is only reset
			// when the position changes.
			if (o == null || ((Integer) o).intValue() != listPosition)
			{
				if (PrinterListFragment2.menuItems[listPosition].index != 0)
				{
					text.setText(PrinterListFragment2.menuItems[listPosition].index);
				}
				else
				{
					text.setText("");
				}
				// Remember the list position in the tag
				measuredChild.setTag(Integer.valueOf(listPosition));
			}
			// The enabled state is applied on every call, even for a view whose tag already
			// matches.
			text.setEnabled(PrinterListFragment2.menuItems[listPosition].enabled);
		}
		catch (Throwable e)
		{
			Logger2.logInfo("Problem in List adapter: " + e.getMessage());
		}
		return measuredChild;
	}

	@Override
	public boolean isEnabled(final int position)
	{
		// Positions out of range count as disabled rather than throwing.
		if (position >= 0 && position < PrinterListFragment2.menuItems.length)
		{
			return PrinterListFragment2.menuItems[position].enabled;
		} else
		{
			return false;
		}
	}
}
