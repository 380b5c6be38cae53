/*
 * A content filter row that picks a contact from the device's contacts to print.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

public class ContactsFilter extends ContentFilterItem {

    public ContactsFilter(int iconId, int labelId) {
        super(iconId, labelId);
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
    }

    @Override
    public boolean picksItem() {
        return true;
    }
}
