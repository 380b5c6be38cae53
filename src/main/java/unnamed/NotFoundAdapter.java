package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

/**
 * 
 * Adapter showing a single "printer not found" item in the list
 * 
 */
class NotFoundAdapter extends BaseAdapter {

  private final LayoutInflater inflater;

  final Fragment owner;

  public NotFoundAdapter(Fragment owner, Context context) {
    this.owner = owner;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount() {
    // The list always holds exactly one row, the printer-not-found message.
    return 1;
  }

  @Override
  public final Object getItem(int i) {
    // The item and its id are just the row position.
    return i;
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  @Override
  public final View getView(int i, View convertView, ViewGroup viewGroup) {
    View uView;
    try {
      if (convertView == null) {
        uView = inflater.inflate(R.layout.list_item_text, null);
      } else {
        uView = convertView;
      }
    } catch (Throwable e) {
      // If inflation fails the recycled view, possibly null, is returned unchanged.
      return convertView;
    }
    // Bind the item string in the view
    try {
      Object tag = uView.getTag();
      // The tag holds the bound position so the text is set only once per view; a non-Integer tag
      // throws and is silently ignored.
      if (tag == null || ((Integer) tag).intValue() != i) {
        final TextView itemView =
          (TextView) uView.findViewById(R.id.info);
        itemView.setText(R.string.your_printer_not_found);
        uView.setTag(i);
      }
    } catch (Throwable e) {
    }
    return uView;
  }
}
