/*
 * Android list adapter over a fixed array of menu items that builds views from each item's layout
 * resource and fills a title and, for some item types, a summary. The constructor numbers the
 * distinct layout ids, and getItemViewType returns that number. getView reuses a recycled view
 * only when it holds one of those ids, and keeps per-view references in a ViewHolder2 tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Iterator;
import java.util.Vector;

/**
 * A list adapter for menu items, with one view type per distinct item layout.
 */
public class MenuItemAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ParcelableId[] items;

	/**
	 * Distinct layout ids in first-seen order; an id's index is its view type, e.g. layouts A, B,
	 * A give types 0, 1, 0.
	 */
	private final Vector viewTypes;

	public MenuItemAdapter(Context context, ParcelableId[] actions) {
		inflater = LayoutInflater.from(context);
		items = actions;
		viewTypes = new Vector();

		// collect the distinct item layouts
		for (ParcelableId action : actions) {
			final Integer layoutId = new Integer(action.getKind());
			if (!viewTypes.contains(layoutId)) {
				viewTypes.add(layoutId);
			}
		}
	}

	/** Whether the view contains a view with any of the known layout ids. */
	private boolean hasAllViewIds(View view) {
		// Returns true as soon as any one layout id is also found as a view id inside the view;
		// returns false for null or when none match.
		if (view != null) {
			Iterator it = viewTypes.iterator();
			do {
				if (!it.hasNext()) return false;
			} while (view.findViewById(
					((Integer) it.next()).intValue()) == null);
			return true;
		}
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		ParcelableId action = (ParcelableId) getItem(position);
		return viewTypes.indexOf(Integer.valueOf(action.getKind()));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParcelableId action = (ParcelableId) getItem(position);
		ViewHolder2 holder;
		if ((convertView == null) 
				|| !hasAllViewIds(convertView)) {
			// Inflating with a null parent means the root's layout parameters are not resolved
			// against the list.
			convertView = inflater.inflate(action.getKind(), null);

			holder = new ViewHolder2();
			holder.enabled = true;
			holder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
			holder.summaryView = (TextView) convertView.findViewById(android.R.id.text2);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		holder.id = action.getID();

		switch (action.getType()) {
		case 1:
		case 2:
			// For types 1 and 2, getIndex is used as the string resource id of the title,
			// and 0 leaves the text as it was; type 2 also takes its summary from getHintResId.
			int stringId = ((IndexedParcelable) action).getIndex();
			if (holder.titleView != null && stringId != 0) {
				holder.titleView.setText(stringId);
			}

			if (action.getType() == 2) {
				stringId = ((PrinterListItem) action).getHintResId();
				if (holder.summaryView != null && stringId != 0) {
					holder.summaryView.setText(stringId);
				}
			}

			break;
		default:
			break;
		}

		// The view's id comes from the holder, which holds the id of the item at this
		// position.
		convertView.setId(holder.id);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return viewTypes.size();
	}

	@Override
	public boolean isEnabled(int position) {
		final ParcelableId action = (ParcelableId) getItem(position);
		// Type 1 items and items with id 0 are not selectable, which is why areAllItemsEnabled
		// returns false.
		return action.getType() != 1 && action.getID() != 0;
	}

}
