/*
 * List adapter that shows SelectorFragment.MENU_ITEMS as single-line rows, one per array entry,
 * each enabled or disabled by its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

class SelectorAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	
	public SelectorAdapter(Context ctx)
	{
		inflater = LayoutInflater.from(ctx);
	}
	
	@Override
	public final int getCount() {
		
		return SelectorFragment.MENU_ITEMS.length;
	}

	@Override
	public final Object getItem(int position) {
		// The item and its id are just the position, because the data lives in the static array.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		View view = null;
		
		try {
		
			view = convertView;
			if (view == null) {
				view = inflater.inflate(
					R.layout.simple_list_item_activated_1, null);
			}
			
			Object itemTag = view.getTag();
			TextView text = (TextView) view.findViewById(android.R.id.text1);
			
			// The view tag records which position a recycled view last showed, so the title is set
			// only when the view is new or belonged to another row. A titleRes of 0 leaves the
			// text unchanged. The enabled state is applied every time.
			if (itemTag == null || ((Integer) itemTag).intValue() != position) {
				
				if (SelectorFragment.MENU_ITEMS[position].titleRes != 0) {
					text.setText(SelectorFragment.MENU_ITEMS[position].titleRes);
				}
				view.setTag(Integer.valueOf(position));
			}
			
			text.setEnabled(SelectorFragment.MENU_ITEMS[position].enabled);
			
			
		} catch (Throwable t) {
			// Any failure is logged, and the view, possibly null or only partly filled, is still
			// returned.
			Log.logError("Problem in List adapter: " + t.getMessage());
		}
		
		return view;
	}
	
	@Override
	public boolean isEnabled(int position) {
		
		boolean ret = false;
		
		// Out-of-range positions are reported as disabled instead of throwing.
		if (position >= 0 && position < SelectorFragment.MENU_ITEMS.length) {
			ret = SelectorFragment.MENU_ITEMS[position].enabled;
		}
		
		return ret;
	}
	
}
