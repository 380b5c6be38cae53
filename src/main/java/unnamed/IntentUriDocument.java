/*
 * Presents the URIs delivered with an Android intent as a DocumentSource2, with one entry per URI.
 * Names come from the content resolver's display-name or _data columns, or from the path of a file
 * URI. Extensions come from a known mime type or, for file URIs, from the title's suffix.
 * openStreamAt opens through TypedUriSource or straight from the resolver, recording which path it
 * took in overrideMimeType.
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

public class IntentUriDocument extends DocumentSource2 {

	/**
	 * Set only by the multi-URI constructor, and returned by isOpen.
	 */
	protected boolean batchFlag;
	protected String title;

	public IntentUriDocument(Uri uri, Intent intent, Context context) {
		super(context, intent);
		// The title extra becomes the base name; it is null when the intent lacks it.
		title = intent.getStringExtra("com.directoffice.android.intent.extra.TITLE");
		batchFlag = false;
		addUri(uri);
	}

	public IntentUriDocument(ArrayList uris, Intent intent, Context context) {
		super(context, intent);
		// Batch mode applies only to multi-URI intents whose action has stream mode 3.
		batchFlag = PrintIntents.findByAction(intent.getAction()).streamMode == 0x3;
		title = intent.getStringExtra("com.directoffice.android.intent.extra.TITLE");
		// A null list leaves the source with no entries.
		if (uris!=null) {
			addUris(uris);
		}
	}
	
	@Override
	public String getNameAt(int pos) {
		String name = null;
		Uri uri = Uri.parse(getPathAt(pos));
		String protocol = (uri!=null ? uri.getScheme() : null);
		if (protocol!=null && "content".compareToIgnoreCase(protocol)==0) {
			String authority = uri.getAuthority();
			// Two specific provider authorities get fixed names from keyA and keyB without
			// querying the provider.
			if (authority!=null && "gmail-ls".compareToIgnoreCase(authority)==0) {
				name = keyA;
			} else if (authority!=null && "com.android.email.attachmentprovider".compareToIgnoreCase(authority)==0) {
				name = keyB;
			} else {
			    Cursor cursor = null;
			    try {
			        cursor = getContentResolver().query(uri, null, null, null, null);
			        if (cursor != null && cursor.moveToFirst()) {
			        	String dataName = null, displayName = null;
			        	// stop as soon as both the data path and a display name are known
			        	for(int c=0; c<cursor.getColumnCount(); c++) {		        		
			        		String column = cursor.getColumnName(c);
			        		if ("_data".compareToIgnoreCase(column)==0) {
			        			dataName = cursor.getString(c);
			        			if (displayName!=null) {
			        				break;
			        			}
			        		}
			        		// A display name wins over a _data path, e.g. _data=/sdcard/a.pdf with
			        		// _display_name=b.pdf gives b.pdf.
			        		if ("_display_name".compareToIgnoreCase(column)==0 || "bucket_display_name".compareToIgnoreCase(column)==0) {
			        			displayName = cursor.getString(c);
			        			if (dataName!=null) {
			        				break;
			        			}
			        		}
			        	}
	    				name = (displayName!=null ? displayName : (dataName!=null ? dataName : null));
			        }
			    } catch (Throwable t) {
			    	Logger2.logException(t);
			    } finally {
			        if (cursor != null) {
			            cursor.close();
			        }
			    }
			}
		}
		if (name==null && uri!=null && protocol!=null && "file".compareToIgnoreCase(protocol)==0) {
			name = uri.getSchemeSpecificPart();
		}
		if (name!=null) {
			// Only the last path segment is kept: /sdcard/docs/a.pdf becomes a.pdf, and a name
			// with no slash is kept whole because lastIndexOf returns -1.
			name = name.substring(name.lastIndexOf('/')+1);
		} else {
			name = keyC;
		}
		return name;
	}
	
	@Override
	public String getEntryExtension(int pos) {
		String ext = null;
		Uri uri = Uri.parse(getPathAt(pos));
		String mimetype = getMimeType();
		// The stored mime type is used only if FileTypes knows it; otherwise the resolver's type
		// for the URI is tried.
		int indx = (mimetype!=null && mimetype.length()>0 ? FileTypes.indexOfExtension(mimetype) : -1);
		if (mimetype==null || mimetype.length()<1 || indx==-1) {
			mimetype = (uri!=null ? getContentResolver().getType(uri) : null);
		}
		String protocol = (uri!=null ? uri.getScheme() : null);
		if (mimetype!=null && mimetype.length()>0 && (indx=FileTypes.indexOfExtension(mimetype))!=-1) {
			ext = FileTypes.extensionForName(mimetype);
		} else if (protocol!=null && "file".compareToIgnoreCase(protocol)==0) {
			String title = getTitleAt(pos);
			// For file URIs the suffix keeps its dot, e.g. /x/report.docx gives .docx, and no dot
			// gives an empty string; other schemes with an unknown type return null.
			int extIdx = title.lastIndexOf('.');
			ext = (extIdx!=-1 ? title.substring(extIdx) : "");
		}
		return ext;
	}
	
	@Override
	public boolean isOpen() {
		return batchFlag;
	}
	
	@Override
	public InputStream openStreamAt(int pos) throws IOException {	
		InputStream stream = null;
		try {
			Uri uri = Uri.parse(getPathAt(pos));
			String mimetype = getOriginalMimeType();
			int pdfIndx = -1;
			// Contact content is opened through TypedUriSource, and the reported mime type
			// switches to type 0xe. Any other content is opened raw and the override is cleared.
			if ((pdfIndx = TypedUriSource.mediaTypeOf(mimetype, uri))!=-1) {
				overrideMimeType = FileTypes.typeStringAt(0xe);
				stream = TypedUriSource.open(this, pdfIndx, uri);
			} else {
				overrideMimeType = null;
				stream = getContentResolver().openInputStream(uri);
			}
		} catch (FileNotFoundException e) {
			Logger2.logException(e);
		} catch (IllegalStateException e) {
			Logger2.logException(e);
		}
		if (stream==null) throw new IOException();
		return stream;
	}
	
	@Override
	public String getTypeAt(int pos) {
		// Returns the display name rather than a mime type.
		return getNameAt(pos);
	}
	
	@Override
	public String getTitleAt(int pos) {
		Uri uri = Uri.parse(getPathAt(pos));
		return (uri!=null ? uri.getSchemeSpecificPart() : null);
	}

	@Override
	public DataStream getEntryAt(int pos) throws IOException {		
		return new ReopenableStream(this, pos);
	}

	@Override
	public String getFileExtension() {
		return getNameAt(0);
	}
	
	@Override
	public String getBaseName() {
		return title;
	}
	
	@Override
	public String getComment() {
		return null;
	}

}
