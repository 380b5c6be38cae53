/*
 * Builds a Contact from a person URI of the legacy android.provider.Contacts API: name and photo
 * first, then phones, emails, postal addresses, instant-messaging handles and organizations, with
 * provider type codes mapped to the codes the model types use. readBasicInfo must run first,
 * because it stores the person's _id in the inherited name field, and the email, address, IM and
 * organization queries filter on that value. Phones are read from the phones sub-path of the URI
 * instead. Each reader walks its cursor from the first row for getCount rows and then closes it.
 */
package com.syveza.printApp;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import unnamed.Contact;
import unnamed.ContactPhotoStream;
import unnamed.ContactExtractor;
import unnamed.InstantMessage;
import unnamed.Email;
import unnamed.PhotoDecoder;
import unnamed.Phone;
import unnamed.Organization;
import unnamed.PostalAddress;

public class ContactExtractorSdk3 extends ContactExtractor {
	private static final String PRE_PREFIX = "pre:";

	/**
	 * Returns the number after the pre: prefix, e.g. "pre:3" gives 3. Null or unprefixed text
	 * gives -1, and non-numeric text after the prefix throws NumberFormatException.
	 */
	private static int parsePrefixedInt(String prefixedInt) {
		int result = -1;

		if (prefixedInt != null) {
			if (prefixedInt.startsWith(PRE_PREFIX)) {
				result = Integer.parseInt(prefixedInt.substring(PRE_PREFIX
						.length()));
			}
		}
		return result;
	}

	private void readBasicInfo(Contact result, ContentResolver cr, Uri dataUri) {
		String projection[] = new String[] { Contacts.PeopleColumns.NAME,
				Contacts.People._ID };
		Cursor contactInfo = cr.query(dataUri, projection, null, null, null);
		if (contactInfo.moveToFirst()) {
			result.name = contactInfo.getString(contactInfo
					.getColumnIndex(Contacts.PeopleColumns.NAME));
			// Stores the person's row id, not a display name, in the inherited name field; the
			// later readers pass it as their PERSON_ID argument.
			name = contactInfo
					.getString(contactInfo.getColumnIndex(Contacts.People._ID));
		}
		contactInfo.close();
		
		// The photo is decoded only if a photo stream could be opened for the URI; otherwise
		// result.photo is left unset.
		ContactPhotoStream contactPhotoStream = new ContactPhotoStream(this, cr, dataUri);
		if(contactPhotoStream.isOpen()) {
			result.photo = PhotoDecoder.create(contactPhotoStream);
		}		
	}

	private void readPhones(Contact result, ContentResolver cr, Uri dataUri) {
		String projection[] = new String[] { Contacts.PhonesColumns.NUMBER,
				Contacts.PhonesColumns.TYPE };
		Cursor phones = cr.query(Uri.withAppendedPath(dataUri, "phones"),
				projection, null, null, null);
		// Iterates getCount rows from the first, advancing explicitly at the end of each pass.
		if (phones.moveToFirst())
			for (int i = 0; i < phones.getCount(); ++i) {
				final Phone phone = new Phone();
				phone.number = phones.getString(phones
						.getColumnIndex(Contacts.PhonesColumns.NUMBER));
				// Provider type codes are translated, e.g. a mobile number gets 2 and a
				// custom-typed one 8; a code with no case leaves phone.type unchanged.
				switch (phones.getInt(phones
						.getColumnIndex(Contacts.PhonesColumns.TYPE))) {
				case Contacts.PhonesColumns.TYPE_CUSTOM:
					phone.type = 8;
					break;
				case Contacts.PhonesColumns.TYPE_FAX_HOME:
					phone.type = 4;
					break;
				case Contacts.PhonesColumns.TYPE_FAX_WORK:
					phone.type = 3;
					break;
				case Contacts.PhonesColumns.TYPE_HOME:
					phone.type = 1;
					break;
				case Contacts.PhonesColumns.TYPE_MOBILE:
					phone.type = 2;
					break;
				case Contacts.PhonesColumns.TYPE_OTHER:
					phone.type = 7;
					break;
				case Contacts.PhonesColumns.TYPE_PAGER:
					phone.type = 5;
					break;
				case Contacts.PhonesColumns.TYPE_WORK:
					phone.type = 0;
					break;
				}
				result.phones.add(phone);
				phones.moveToNext();
			}
		phones.close();
	}

	private void readEmails(Contact result, ContentResolver cr, Uri dataUri) {
		String emailWhere = Contacts.ContactMethods.PERSON_ID
				+ " = ? AND " + Contacts.ContactMethodsColumns.KIND + " = ?";
		// Filters contact methods by the person id kept in name and by the email kind.
		String[] emailWhereParams = new String[] { name,
				String.valueOf(Contacts.KIND_EMAIL) };

		Cursor emails = cr.query(Contacts.ContactMethods.CONTENT_URI,
				new String[] { Contacts.ContactMethodsColumns.TYPE,
						Contacts.ContactMethodsColumns.DATA }, emailWhere,
				emailWhereParams, null);
		if (emails.moveToFirst())
			for (int i = 0; i < emails.getCount(); ++i) {
				final Email email = new Email();
				email.address = emails
						.getString(emails
								.getColumnIndex(Contacts.ContactMethodsColumns.DATA));
				// Custom, home, other and work map to 3, 1, 2 and 0; any other type leaves
				// email.type unchanged.
				switch (emails
						.getInt(emails
								.getColumnIndex(Contacts.ContactMethodsColumns.TYPE))) {
				case Contacts.ContactMethodsColumns.TYPE_CUSTOM:
					email.type = 3;
					break;
				case Contacts.ContactMethodsColumns.TYPE_HOME:
					email.type = 1;
					break;
				case Contacts.ContactMethodsColumns.TYPE_OTHER:
					email.type = 2;
					break;
				case Contacts.ContactMethodsColumns.TYPE_WORK:
					email.type = 0;
					break;
				}
				result.emails.add(email);
				emails.moveToNext();
			}
		emails.close();
	}

	private void readAddresses(Contact result, ContentResolver cr, Uri dataUri) {
		String addressWhere = Contacts.ContactMethods.PERSON_ID
				+ " = ? AND " + Contacts.ContactMethodsColumns.KIND + " = ?";
		// Uses the same person-and-kind filter as readEmails, with the postal kind.
		String[] addressWhereParams = new String[] { name,
				String.valueOf(Contacts.KIND_POSTAL) };

		Cursor addresses = cr.query(Contacts.ContactMethods.CONTENT_URI,
				new String[] { Contacts.ContactMethodsColumns.TYPE,
						Contacts.ContactMethodsColumns.DATA }, addressWhere,
				addressWhereParams, null);
		if (addresses.moveToFirst())
			for (int i = 0; i < addresses.getCount(); ++i) {
				final PostalAddress address = new PostalAddress();
				address.address = addresses
						.getString(addresses
								.getColumnIndex(Contacts.ContactMethodsColumns.DATA));
				// Uses the same codes as emails: work 0, home 1, other 2, custom 3.
				switch (addresses
						.getInt(addresses
								.getColumnIndex(Contacts.ContactMethodsColumns.TYPE))) {
				case Contacts.ContactMethodsColumns.TYPE_CUSTOM:
					address.type = 3;
					break;
				case Contacts.ContactMethodsColumns.TYPE_HOME:
					address.type = 1;
					break;
				case Contacts.ContactMethodsColumns.TYPE_OTHER:
					address.type = 2;
					break;
				case Contacts.ContactMethodsColumns.TYPE_WORK:
					address.type = 0;
					break;
				}
				result.addresses.add(address);
				addresses.moveToNext();
			}
		addresses.close();
	}

	private void readIms(Contact result, ContentResolver cr, Uri dataUri) {
		String imsWhere = Contacts.ContactMethods.PERSON_ID + " = ? AND " + Contacts.ContactMethodsColumns.KIND
				+ " = ?";
		String[] imsWhereParams = new String[] { name, String.valueOf(Contacts.KIND_IM) };

		// A null projection returns every column, so both DATA and AUX_DATA are available below.
		Cursor ims = cr.query(Contacts.ContactMethods.CONTENT_URI, null,
				imsWhere, imsWhereParams, null);
		if (ims.moveToFirst())
			for (int i = 0; i < ims.getCount(); ++i) {
				final InstantMessage im = new InstantMessage();
				im.name = ims
						.getString(ims
								.getColumnIndex(Contacts.ContactMethodsColumns.DATA));
				// A service index outside 0 to 7, or an aux value without the prefix (which gives
				// -1), falls through to type 8.
				int serviceType = parsePrefixedInt(ims
						.getString(ims
								.getColumnIndex(Contacts.ContactMethodsColumns.AUX_DATA)));
				// aux_data holds "pre:" followed by the service index (0-7)
				switch (serviceType) {
				// Maps the provider's service index to the InstantMessage code, e.g. index 1 gives
				// 4 and index 5 gives 1.
				case 0:
					im.type = 0;
					break;
				case 1:
					im.type = 4;
					break;
				case 2:
					im.type = 7;
					break;
				case 3:
					im.type = 6;
					break;
				case 4:
					im.type = 5;
					break;
				case 5:
					im.type = 1;
					break;
				case 6:
					im.type = 2;
					break;
				case 7:
					im.type = 3;
					break;
				default:
					im.type = 8;
					break;
				}
				result.instantMessages.add(im);
				ims.moveToNext();
			}
		ims.close();		
	}

	private void readOrganizations(Contact result, ContentResolver cr,
			Uri dataUri) {
		String organizationsWhere = Contacts.OrganizationColumns.PERSON_ID
				+ " = ?";
		// Organizations are filtered by the person id alone.
		String[] organizationsWhereParams = new String[] { name };

		Cursor organizations = cr.query(Contacts.Organizations.CONTENT_URI,
				new String[] { Contacts.OrganizationColumns.TYPE,
						Contacts.OrganizationColumns.COMPANY,
						Contacts.OrganizationColumns.TITLE },
				organizationsWhere, organizationsWhereParams, null);
		if (organizations.moveToFirst())
			for (int i = 0; i < organizations.getCount(); ++i) {
				final Organization organization = new Organization();
				organization.url = organizations
						.getString(organizations
								.getColumnIndex(Contacts.OrganizationColumns.COMPANY));
				organization.title = organizations
						.getString(organizations
								.getColumnIndex(Contacts.OrganizationColumns.TITLE));
				// Work, other and custom map to 0, 1 and 2; other type values leave
				// organization.type unchanged.
				switch (organizations
						.getInt(organizations
								.getColumnIndex(Contacts.OrganizationColumns.TYPE))) {
				case Contacts.OrganizationColumns.TYPE_CUSTOM:
					organization.type = 2;
					break;
				case Contacts.OrganizationColumns.TYPE_OTHER:
					organization.type = 1;
					break;
				case Contacts.OrganizationColumns.TYPE_WORK:
					organization.type = 0;
					break;
				}
				result.organisations.add(organization);
				organizations.moveToNext();
			}
		organizations.close();		
	}

	/**
	 * Each call fills one part of the same fresh Contact. Moving readBasicInfo later would leave
	 * name stale or unset for the id-filtered readers.
	 */
	@Override
	public Contact extractContact(ContentResolver cr, Uri dataUri) {
		final Contact result = new Contact();

		readBasicInfo(result, cr, dataUri);
		readPhones(result, cr, dataUri);
		readEmails(result, cr, dataUri);
		readAddresses(result, cr, dataUri);
		readIms(result, cr, dataUri);
		readOrganizations(result, cr, dataUri);

		return result;
	}
}
