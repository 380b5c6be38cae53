/*
 * The screen that lists the kinds of content to print, one row per ContentFilterItem, drawn with
 * the given row layout (an icon view and a text view). The subclass makes listView and sets it as
 * the content. Tapping a row opens its content; an item picked from a gallery or the contacts is
 * handed to the print intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syveza.motoprint.mobile.R;

public abstract class ContentFilterActivity extends Activity implements AdapterView.OnItemClickListener {
    private static final int PICK_REQUEST = 100;

    private final ContentFilterItem[] items;
    private final int layoutId;
    private final int iconId;
    private final int textId;

    protected ListView listView;

    protected ContentFilterActivity(ContentFilterItem[] items, int layoutId, int iconId, int textId) {
        this.items = items;
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.textId = textId;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (listView != null) {
            listView.setAdapter(new FilterAdapter());
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ContentFilterItem item = items[position];
        Intent intent = item.createIntent(this);
        if (item.picksItem()) {
            startActivityForResult(intent, PICK_REQUEST);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri picked = data.getData();
            Intent print = new Intent(getString(R.string.print_intent));
            print.putExtra("com.syveza.printApp.KEY_INTERNALLY_LAUNCHED", true);
            print.setDataAndType(picked, getContentResolver().getType(picked));
            startActivity(print);
        }
    }

    private final class FilterAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = LayoutInflater.from(ContentFilterActivity.this).inflate(layoutId, parent, false);
            }
            ((ImageView) row.findViewById(iconId)).setImageResource(items[position].iconId);
            ((TextView) row.findViewById(textId)).setText(items[position].labelId);
            return row;
        }
    }
}
