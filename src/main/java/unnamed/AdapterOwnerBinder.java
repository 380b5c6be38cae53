/*
 * The cursor adapter of the printable files list: one row per PrintableProvider row, showing the
 * file's name and path, with a FileItem as the row's tag, requeried when the provider changes. Its
 * rows are made by the list it is attached to, so that after rotation they belong to the new
 * activity.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.syveza.printApp.PrintableList;

public class AdapterOwnerBinder extends CursorAdapter {
    private PrintableList owner;

    public AdapterOwnerBinder(PrintableList owner, Cursor cursor) {
        super(owner, cursor, FLAG_AUTO_REQUERY);
        this.owner = owner;
    }

    public static void attach(AdapterOwnerBinder adapter, PrintableList owner) {
        adapter.owner = owner;
    }

    public static PrintableList getOwner(AdapterOwnerBinder adapter) {
        return adapter.owner;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(owner != null ? owner : context);
        return inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
        ((TextView) view.findViewById(android.R.id.text1)).setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        ((TextView) view.findViewById(android.R.id.text2)).setText(path);
        view.setTag(new FileItem(path, cursor.getString(cursor.getColumnIndexOrThrow("mimetype"))));
    }
}
