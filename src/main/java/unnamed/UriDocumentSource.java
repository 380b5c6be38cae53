/*
 * Resolves a file name, an extension and an input stream for each indexed URI held by the base
 * class. Names come from two known mail attachment authorities, from the provider's _display_name
 * or _data columns, or from the path of a file URI, with resourceC as the last resort.
 * Extensions prefer a recognised MIME type and fall back to the text after the last dot of a file
 * path. Opening a stream may route contact data through ContactsVcardProvider, and it sets
 * mimeTypeOverride to match.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class UriDocumentSource extends AbstractIntentSource {
	protected String title;
	protected boolean editable;
	/**
	 * The single-URI form always leaves editable false, whatever the intent's action.
	 */
	public UriDocumentSource(Uri singleUri, Intent intent, Context con) {
		super(con, intent);
		title = intent.getStringExtra("com.directoffice.android.intent.extra.TITLE");
		editable = false;
		addUri(singleUri);
	}
	/**
	 * @param uris seznam URI-jev
	 */
	public UriDocumentSource(ArrayList uris, Intent intent, Context con) {
		super(con, intent);
		PrintAction mime = PrintIntents.findByAction(intent.getAction());
		// editable is true only when the PrintAction found for the intent's action has stream mode
		// 3.
		editable = mime.streamMode == 3;
		title = intent.getStringExtra("com.directoffice.android.intent.extra.TITLE");
		if (uris != null) {
			addUris(uris);
		}
	}
	/**
	 * Vrne ime datoteke za URI na danem indeksu, brez poti.
	 */
	@Override
	public String getEntryName(final int index) {
		Uri uri = Uri.parse(getUri(index));
		String scheme = null, name = null, path = null;
		if (uri != null) {
			scheme = uri.getScheme();
		}
		// For content URIs, the two known attachment authorities take their names from fields, and
		// any other provider is queried.
		if (scheme != null && "content".compareToIgnoreCase(scheme) == 0) {
			final String authority = uri.getAuthority();
			if (authority != null && "gmail-ls".compareToIgnoreCase(authority) == 0) {
				name = resourceA;
			} else if (authority != null && "com.android.email.attachmentprovider".compareToIgnoreCase(authority) == 0) {
				name = resourceB;
			} else {
				Cursor c = null;
				try {
					c = getContentResolver().query(uri, null, null, null, null);
					if (c != null) {
						if (c.moveToFirst()) {
							// Scans the first row's columns: _data gives the absolute path, and
							// _display_name or bucket_display_name gives the name. The loop stops
							// as soon as both are set.
							for (int i = 0, n = c.getColumnCount(); i < n; i++) {
								String colName = c.getColumnName(i);
								if (colName.compareToIgnoreCase("_data") == 0) {
									// absolutna pot, kjer je datoteka
									path = c.getString(i);
									if (name != null) break;
								}
								if (
									colName.compareToIgnoreCase("_display_name") == 0 ||
									colName.compareToIgnoreCase("bucket_display_name") == 0) {
									name = c.getString(i);
									if (path == null) continue;
									break;
								}
							}
						}
					}
				} catch (Throwable ex) {
					Log.logThrowable(ex);
					name = null;
					path = null;
				} finally {
					if (c != null) {
						c.close();
					}
				}
				// brez prikaznega imena uporabimo pot
				if (name == null) {
					name = path;
				}
			}
		}
		// Also reached when a content query found nothing. For file URIs the scheme-specific part
		// serves as the name.
		if (name == null && uri != null) {
			if (scheme != null && "file".compareToIgnoreCase(scheme) == 0) {
				name = uri.getSchemeSpecificPart();
			}
		}
		// morda po vseh klicih vseeno ostanemo prazni
		if (name == null) {
			return resourceC;
		}
		// Keeps only the text after the last slash, so "//sdcard/docs/a.pdf" gives "a.pdf". A name
		// without a slash is returned whole, because lastIndexOf gives -1.
		return name.substring(name.lastIndexOf('/') + 1);
	}
	@Override
	public String getFileSuffix(final int index) {
		String dot = null, ext = null;
		Uri uri = Uri.parse(getUri(index));
		String type = getMimeType();
		// A missing, empty or unrecognised MIME type (typeCodeOf returns -1) is replaced by the
		// content resolver's type for this URI.
		if (type == null || type.length() <= 0 || FileTypes.indexOfExtension(type) == -1) {
			if (uri != null) {
				type = getContentResolver().getType(uri);
			} else {
				type = null;
			}
		}
		String scheme = null;
		if (uri != null) {
			scheme = uri.getScheme();
		}
		if (type != null && type.length() > 0 && FileTypes.indexOfExtension(type) != -1) {
			dot = FileTypes.extensionForName(type);
			return dot;
		}
		// Only file URIs fall back to the path: "/x/report.doc" gives ".doc" with the dot
		// included, and a path with no dot gives an empty string. Other schemes yield null.
		if (scheme != null && "file".compareToIgnoreCase(scheme) == 0) {
			ext = getPathPart(index);
			int pos = ext.lastIndexOf('.');
			if (pos != -1) {
				ext = ext.substring(pos);
			} else {
				ext = "";
			}
			return ext;
		}
		return null;
	}
	@Override
	public InputStream openStream(final int index) throws IOException {
		InputStream is = null;
		try {
			Uri uri = Uri.parse(getUri(index));
			final int vcfType = ContactsVcardProvider.detectType(getOriginalMimeType(), uri);
			// Contact data is read as a vCard stream with the override set to the type for code
			// 14. Otherwise the override is cleared before the stream is opened.
			if (vcfType != -1) {
				mimeTypeOverride = FileTypes.typeStringAt(14);
				is = ContactsVcardProvider.readVcard(this, vcfType, uri);
			} else {
				mimeTypeOverride = null;
				is = getContentResolver().openInputStream(uri);
			}
		} catch (FileNotFoundException e) {
			Log.logThrowable(e);
		} catch (IllegalStateException e) {
			Log.logThrowable(e);
		}
		// Both caught exceptions are only logged, so a failed open always reaches the caller as an
		// IOException without a message.
		if (is == null) {
			throw new IOException();
		}
		return is;
	}
	@Override
	public String getDisplayName(final int index) {
		return getEntryName(index);
	}
	@Override
	public String getPathPart(final int index) {
		Uri uri = Uri.parse(getUri(index));
		if (uri != null) {
			return uri.getSchemeSpecificPart();
		}
		return null;
	}
	@Override
	public ByteReader createReader(final int index) throws IOException {
		return new IndexedStream(this, index);
	}
	/**
	 * Returns the whole file name of index 0 as computed by getEntryName.
	 */
	@Override
	public String getFileExtension() {
		return getEntryName(0);
	}
	@Override
	public String getTitle() {
		return title;
	}
	@Override
	public boolean isEditable() {
		return editable;
	}
	@Override
	public String getExtraInfo() {
		return null;
	}
}
