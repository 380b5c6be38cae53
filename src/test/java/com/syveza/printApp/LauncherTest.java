// The app's main screen: MOTOPRINTContentFilter, the launcher activity, lists its eight kinds of
// content, opens the splash help on a fresh start, and a document row opens PrintableList with
// that row's MIME types (Word: FileTypes entries 0 and 4); the contacts row picks a contact, which
// is handed to the print intent with the type that the contacts provider gives it.
package com.syveza.printApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import unnamed.FileTypes;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherListsContentAndOpensTheFileList() {
        MOTOPRINTContentFilter activity = Robolectric.buildActivity(MOTOPRINTContentFilter.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent help = shadow.getNextStartedActivity();
        assertEquals(Help.class.getName(), help.getComponent().getClassName());
        assertEquals(15, help.getIntExtra(Help.HelpContext, 0));

        ListView rows = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(8, rows.getAdapter().getCount());
        rows.performItemClick(null, 0, 0);
        Intent open = shadow.getNextStartedActivity();
        assertEquals(PrintableList.class.getName(), open.getComponent().getClassName());
        assertArrayEquals(new String[] {FileTypes.typeStringAt(0), FileTypes.typeStringAt(4)},
            open.getStringArrayExtra("mimetype_filter"));
    }

    @Test
    public void contactsRowPrintsThePickedContact() {
        Robolectric.setupContentProvider(TemplateDocumentsTest.PhoneContacts.class, ContactsContract.AUTHORITY);
        MOTOPRINTContentFilter activity = Robolectric.buildActivity(MOTOPRINTContentFilter.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        shadow.getNextStartedActivity(); // the splash help
        ((ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 5, 5);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());
        Uri contact = Uri.parse("content://com.android.contacts/contacts/lookup/0r7-Ann/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));
        Intent print = shadow.getNextStartedActivity();
        assertEquals(PrinterManager.class.getName(), activity.getPackageManager().resolveActivity(print, 0).activityInfo.name);
        assertEquals(contact, print.getData());
        assertEquals(ContactsContract.Contacts.CONTENT_ITEM_TYPE, print.getType());
    }
}
