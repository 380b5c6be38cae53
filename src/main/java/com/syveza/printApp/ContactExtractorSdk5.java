/*
 * Builds a Contact from one Android contact by querying the platform contacts provider once per
 * kind of data: photo, structured name, phones, emails, postal addresses, IM handles,
 * organizations, nicknames, websites, events and note. extractContact drives the sequence, and
 * loadPhoto must run first because it resolves the contact's _ID into the contactId field that
 * every other load method uses as its query argument. Each multi-row loader walks its cursor once,
 * maps the platform's type constant to a small integer code, and appends one model object per row
 * to the matching list on the Contact.
 */
package com.syveza.printApp;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;

import java.io.IOException;

import unnamed.Contact;
import unnamed.ContactExtractor;
import unnamed.PhotoDecoder;
import unnamed.ContactPhotoLoader2;
import unnamed.PostalAddress;
import unnamed.TypedString;

/**
 * Loads the specified Contact URI into the Contact model.
 */
public class ContactExtractorSdk5 extends ContactExtractor {

    /** The _ID of the contact being extracted, set by loadPhoto. */
    private String contactId;

    /**
     * Reads _ID from the first row of the given URI, then builds a Contacts URI from that id to
     * open the photo. If the cursor has no rows, contactId is not assigned here, and when it is
     * still null an IOException stops extraction before any other data is read. Long.valueOf
     * throws NumberFormatException if the id is not numeric. The photo is only decoded when the
     * loader reports it is open; otherwise contact.photo is left as it was.
     */
    private void loadPhoto(Contact contact, ContentResolver cr, Uri uri) throws IOException {
        Cursor c = cr.query (uri, new String[]{ ContactsContract.Contacts._ID }, null, null, null);
        if (c.moveToFirst ())
            contactId = c.getString (c.getColumnIndex (ContactsContract.Contacts._ID));
        c.close ();

        if (contactId == null)
            throw new IOException ("Invalid Person ID");

        uri = ContentUris.withAppendedId (ContactsContract.Contacts.CONTENT_URI, Long.valueOf (contactId));

        ContactPhotoLoader2 loader = new ContactPhotoLoader2 (this, cr, uri);
        if (loader.isOpen ()) {
            contact.photo = PhotoDecoder.create (loader);
        }
    }

    /**
     * Uses only the first StructuredName row for the contact and joins the non-null parts in
     * prefix, given, middle, family, suffix order. A space is added only when the buffer already
     * has text, so missing parts leave no leading or double spaces. For example, prefix "Dr",
     * given "Ann", middle null, family "Lee", suffix null gives "Dr Ann Lee". If all five are null
     * the name becomes the empty string; if there is no such row, contact.name is not touched.
     */
    private void loadName(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, StructuredName.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                             projection,
                             selection,
                             selectionArgs,
                             sortOrder);

        if (c.moveToFirst ()) {
            final String prefix = c.getString (c.getColumnIndex (StructuredName.PREFIX));
            final String first  = c.getString (c.getColumnIndex (StructuredName.GIVEN_NAME));
            final String middle = c.getString (c.getColumnIndex (StructuredName.MIDDLE_NAME));
            final String last   = c.getString (c.getColumnIndex (StructuredName.FAMILY_NAME));
            final String suffix = c.getString (c.getColumnIndex (StructuredName.SUFFIX));
            StringBuffer fullname = new StringBuffer ();
            if (prefix != null)
                fullname.append (prefix);
            if (first != null) {
                if (fullname.length () > 0)
                    fullname.append (" ");
                fullname.append (first);
            }
            if (middle != null) {
                if (fullname.length () > 0)
                    fullname.append (" ");
                fullname.append (middle);
            }
            if (last != null) {
                if (fullname.length () > 0)
                    fullname.append (" ");
                fullname.append (last);
            }
            if (suffix != null) {
                if (fullname.length () > 0)
                    fullname.append (" ");
                fullname.append (suffix);
            }
            contact.name = fullname.toString ();
        }
        c.close ();
    }

    /**
     * Only the first Note row is read. The finally block closes the cursor even when a column
     * lookup or read throws, and the null check covers a query that never assigned c.
     */
    private void loadNote(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Note.CONTENT_ITEM_TYPE };
        final String sortOrder = null;
        Cursor c = null;
        try {
            c = cr.query (ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, sortOrder);

            if (c.moveToFirst()) {
                final String note = c.getString(c.getColumnIndex(Note.NOTE));
                if (note != null) {
                    contact.notes = note.toString();
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Phone.CONTENT_URI already limits results to phone data rows, so the selection filters only
     * by contact id, with no MIMETYPE clause. Every row is added, even one whose number is null.
     */
    private void loadPhones(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = Data.CONTACT_ID+" = ?";
        final String[] selectionArgs = { contactId };
        final String sortOrder = null;

        Cursor c = cr.query (Phone.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        // moveToFirst returns false on an empty cursor, so nothing is added. Otherwise the loop
        // runs getCount times and calls moveToNext at the end of each pass, which visits each row
        // exactly once.
        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.Phone phone = new unnamed.Phone ();
                phone.number = c.getString (c.getColumnIndex (Phone.NUMBER));

                // Only the type code is mapped; the custom label column is not read. Types with no
                // case here, such as car or assistant numbers, leave phone.type at whatever value
                // the new Phone object starts with.
                switch (c.getInt (c.getColumnIndex (Phone.TYPE))) {
                    case Phone.TYPE_CUSTOM:
                        phone.type = 8;
                        break;

                    case Phone.TYPE_HOME:
                        phone.type = 1;
                        break;

                    case Phone.TYPE_MOBILE:
                        phone.type = 2;
                        break;

                    case Phone.TYPE_WORK:
                        phone.type = 0;
                        break;

                    case Phone.TYPE_FAX_WORK:
                        phone.type = 3;
                        break;

                    case Phone.TYPE_FAX_HOME:
                        phone.type = 4;
                        break;

                    case Phone.TYPE_PAGER:
                        phone.type = 5;
                        break;

                    case Phone.TYPE_OTHER:
                        phone.type = 7;
                        break;

                    case Phone.TYPE_MAIN:
                        phone.type = 6;
                        break;
                }

                contact.phones.add (phone);
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * Like loadPhones, Email.CONTENT_URI is already restricted to email rows, so only the contact
     * id is filtered. Every row is added whatever its address.
     */
    private void loadEmails(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = Email.CONTACT_ID+" = ?";
        final String[] selectionArgs = { contactId };
        final String sortOrder = null;

        Cursor c = cr.query (Email.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.Email email = new unnamed.Email ();
                email.address = c.getString (c.getColumnIndex (Email.ADDRESS));

                switch (c.getInt (c.getColumnIndex (Email.TYPE))) {
                    case Email.TYPE_CUSTOM:
                        email.type = 3;
                        break;
                    case Email.TYPE_HOME:
                        email.type = 1;
                        break;
                    case Email.TYPE_WORK:
                        email.type = 0;
                        break;
                    case Email.TYPE_OTHER:
                        email.type = 2;
                        break;
                    // A mobile email type deliberately matches a case but assigns nothing, so it
                    // keeps the same initial type as any unmapped type.
                    case Email.TYPE_MOBILE:
                        break;
                }

                contact.emails.add (email);
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * Copies the separate postal fields (PO box, street, city, region, postcode, country) rather
     * than any formatted address, so each may be null independently. Every address row is added.
     */
    private void loadAddresses(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, StructuredPostal.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                PostalAddress address = new PostalAddress ();
                address.poBox = c.getString (c.getColumnIndex (StructuredPostal.POBOX));
                address.street = c.getString (c.getColumnIndex (StructuredPostal.STREET));
                address.city = c.getString (c.getColumnIndex (StructuredPostal.CITY));
                address.region = c.getString (c.getColumnIndex (StructuredPostal.REGION));
                address.postalCode = c.getString (c.getColumnIndex (StructuredPostal.POSTCODE));
                address.country = c.getString (c.getColumnIndex (StructuredPostal.COUNTRY));

                switch (c.getInt (c.getColumnIndex (StructuredPostal.TYPE))) {
                    case StructuredPostal.TYPE_CUSTOM:
                        address.type = 3;
                        break;
                    case StructuredPostal.TYPE_HOME:
                        address.type = 1;
                        break;
                    case StructuredPostal.TYPE_WORK:
                        address.type = 0;
                        break;
                    case StructuredPostal.TYPE_OTHER:
                        address.type = 2;
                        break;
                }

                contact.addresses.add (address);

                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * The handle comes from Im.DATA, and the code is chosen from the PROTOCOL column, not the TYPE
     * column. A protocol with no case here leaves im.type unchanged from the new object.
     */
    private void loadInstantMessages(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Im.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.InstantMessage im = new unnamed.InstantMessage ();
                im.name = c.getString (c.getColumnIndex (Im.DATA));

                switch (c.getInt (c.getColumnIndex (Im.PROTOCOL))) {
                    case Im.PROTOCOL_CUSTOM:
                        im.type = 8;
                        break;
                    case Im.PROTOCOL_AIM:
                        im.type = 0;
                        break;
                    case Im.PROTOCOL_MSN:
                        im.type = 4;
                        break;
                    case Im.PROTOCOL_YAHOO:
                        im.type = 7;
                        break;
                    case Im.PROTOCOL_SKYPE:
                        im.type = 6;
                        break;
                    case Im.PROTOCOL_QQ:
                        im.type = 5;
                        break;
                    case Im.PROTOCOL_GOOGLE_TALK:
                        im.type = 1;
                        break;
                    case Im.PROTOCOL_ICQ:
                        im.type = 2;
                        break;
                    case Im.PROTOCOL_JABBER:
                        im.type = 3;
                        break;
                }

                contact.instantMessages.add (im);
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * The Organization.COMPANY value is stored in org.url, and the job title goes to org.title.
     * Every organization row is added, even when both are null.
     */
    private void loadOrganizations(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Organization.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.Organization org = new unnamed.Organization ();
                org.url = c.getString (c.getColumnIndex (Organization.COMPANY));
                org.title = c.getString (c.getColumnIndex (Organization.TITLE));

                switch (c.getInt (c.getColumnIndex (Organization.TYPE))) {
                    case Organization.TYPE_CUSTOM:
                        org.type = 2;
                        break;
                    case Organization.TYPE_WORK:
                        org.type = 0;
                        break;
                    case Organization.TYPE_OTHER:
                        org.type = 1;
                        break;
                }
                
                contact.organisations.add (org);
                c.moveToNext ();
            }
        }
        c.close ();
    }
    
    /**
     * Unlike the earlier mappings, the custom type maps to 0 here. Nicknames that are null or
     * empty are dropped after mapping, so a row with type TYPE_MAIDEN_NAME and an empty name adds
     * nothing.
     */
    private void loadNicknames(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Nickname.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.Nickname nick = new unnamed.Nickname ();
                nick.name = c.getString (c.getColumnIndex (Nickname.NAME));
                switch (c.getInt (c.getColumnIndex (Nickname.TYPE))) {
                    case Nickname.TYPE_CUSTOM:
                        nick.type = 0;
                        break;
                    case Nickname.TYPE_DEFAULT:
                        nick.type = 1;
                        break;
                    case Nickname.TYPE_MAIDEN_NAME:
                        nick.type = 3;
                        break;
                    case Nickname.TYPE_INITIALS:
                        nick.type = 5;
                        break;
                    case Nickname.TYPE_OTHER_NAME:
                        nick.type = 2;
                        break;
                    case Nickname.TYPE_SHORT_NAME:
                        nick.type = 4;
                        break;
                }

                // Some basic validation check before adding this to the list
                if (nick.name != null && nick.name.length() > 0) {
                    contact.nicknames.add (nick);
                }
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * Eight website types map to 0 through 7, with custom last at 7. Rows whose URL is null or
     * empty are skipped.
     */
    private void loadWebsites(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Website.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                unnamed.Website ws = new unnamed.Website ();
                ws.url = c.getString (c.getColumnIndex (Website.URL));

                switch (c.getInt (c.getColumnIndex (Website.TYPE))) {
                    case Website.TYPE_CUSTOM:
                        ws.type = 7;
                        break;
                    case Website.TYPE_HOMEPAGE:
                        ws.type = 0;
                        break;
                    case Website.TYPE_BLOG:
                        ws.type = 1;
                        break;
                    case Website.TYPE_PROFILE:
                        ws.type = 2;
                        break;
                    case Website.TYPE_HOME:
                        ws.type = 3;
                        break;
                    case Website.TYPE_WORK:
                        ws.type = 4;
                        break;
                    case Website.TYPE_FTP:
                        ws.type = 5;
                        break;
                    case Website.TYPE_OTHER:
                        ws.type = 6;
                        break;
                }

                // Some basic validation check before adding this to the list
                if (ws.url != null && ws.url.length() > 0 ) {
                    contact.websites.add (ws);
                }
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * The start date is stored exactly as the provider returns it, with no parsing. Birthday maps
     * to 3 and anniversary to 1. Events with a null or empty date are not added.
     */
    private void loadEvents(Contact contact, ContentResolver cr, Uri uri) {
        final String[] projection = null;
        final String selection = ContactsContract.Data.CONTACT_ID+" = ? AND "+ContactsContract.Data.MIMETYPE+" = ?";
        final String[] selectionArgs = { contactId, Event.CONTENT_ITEM_TYPE };
        final String sortOrder = null;

        Cursor c = cr.query (ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder);

        if (c.moveToFirst ()) {
            for (int i = 0; i < c.getCount (); i++) {

                TypedString event = new TypedString ();
                event.value = c.getString (c.getColumnIndex (Event.START_DATE));

                switch (c.getInt (c.getColumnIndex (Event.TYPE))) {
                    case Event.TYPE_CUSTOM:
                        event.type = 0;
                        break;
                    case Event.TYPE_ANNIVERSARY:
                        event.type = 1;
                        break;
                    case Event.TYPE_BIRTHDAY:
                        event.type = 3;
                        break;
                    case Event.TYPE_OTHER:
                        event.type = 2;
                        break;
                }

                // Some basic validation check before adding this to the list
                if (event.value != null && event.value.length() > 0 ) {
                    contact.events.add (event);
                }
                
                c.moveToNext ();
            }
        }
        c.close ();
    }

    /**
     * Order matters only for loadPhoto, which must come first to set contactId and is the only
     * step that throws IOException for a missing id. The remaining loaders each open and close
     * their own cursor and write to separate Contact fields, so their relative order does not
     * change the result.
     */
    @Override
    public Contact extractContact(ContentResolver cr, Uri uri) throws IOException {
        Contact contact = new Contact ();
        loadPhoto (contact, cr, uri);
        loadName (contact, cr, uri);
        loadPhones (contact, cr, uri);
        loadEmails (contact, cr, uri);
        loadAddresses (contact, cr, uri);
        loadInstantMessages (contact, cr, uri);
        loadOrganizations (contact, cr, uri);
        loadNicknames(contact, cr, uri);
        loadWebsites (contact, cr, uri);
        loadEvents (contact, cr, uri);
        loadNote(contact, cr, uri);
        return contact;
    }
}
