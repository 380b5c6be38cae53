/*
 * A content filter row that lists the printable files of the given MIME types (PrintableList),
 * under the row's label.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.syveza.printApp.PrintableList;

public class MimeTypeFilter extends ContentFilterItem {
    private final String[] mimeTypes;

    public MimeTypeFilter(int iconId, int labelId, String[] mimeTypes) {
        super(iconId, labelId);
        this.mimeTypes = mimeTypes;
    }

    @Override
    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, PrintableList.class);
        intent.putExtra("title_text", labelId);
        intent.putExtra("mimetype_filter", mimeTypes);
        return intent;
    }
}
