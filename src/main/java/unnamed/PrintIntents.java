/*
 * Recognizes print-related intent actions and prepares intents for printing. findByAction looks an
 * action string up in a fixed table of PrintAction entries. buildStreamList turns a multi-item
 * share into a comma-separated list of locations. adjustIntentType corrects an intent's MIME type
 * from its URI, or forces a document type for the multi-document action, which setDocumentTitle
 * switches the intent to before calling it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Maps intent action strings to PrintAction entries, builds stream lists from shared URIs and
 * aligns an intent's MIME type with its content.
 */
public class PrintIntents {
	private static final PrintAction printAction = new PrintAction("com.thinkfree.android.intent.action.PRINT", (byte) 1, (byte) 1);
	private static final PrintAction printMultipleAction = new PrintAction("com.thinkfree.android.intent.action.PRINT_MULTIPLE", (byte) 1, (byte) 2);
	private static final PrintAction printMultipleDocumentAction = new PrintAction("com.thinkfree.android.intent.action.PRINT_MULTIPLE_AS_DOCUMENT", (byte) 1, (byte) 3);
	
	private static final PrintAction choosePrinterAction = new PrintAction("com.thinkfree.android.intent.action.CHOOSE_PRINTER", (byte) 3, (byte) 1);
	
	private static final PrintAction directOfficePrintAction = new PrintAction("com.directoffice.android.intent.action.PRINT", (byte) 1, (byte) 1);
	private static final PrintAction directOfficePrintMultipleAction = new PrintAction("com.directoffice.android.intent.action.PRINT_MULTIPLE", (byte) 1, (byte) 2);
	private static final PrintAction motorolaPrintAction = new PrintAction("com.motorola.android.intent.action.PRINT", (byte) 1, (byte) 1);
	private static final PrintAction motorolaPrintMultipleAction = new PrintAction("com.motorola.android.intent.action.PRINT_MULTIPLE", (byte) 1, (byte) 2);
	private static final PrintAction directOfficePrintMultipleDocumentAction = new PrintAction("com.directoffice.android.intent.action.PRINT_MULTIPLE_AS_DOCUMENT", (byte) 1, (byte) 3);
	private static final PrintAction printQrAction = new PrintAction("com.directoffice.android.intent.action.PRINT_QR", (byte) 2, (byte) 1);	
	private static final PrintAction directOfficeChoosePrinterAction = new PrintAction("com.directoffice.android.intent.action.CHOOSE_PRINTER", (byte) 3, (byte) 1);

	private static final PrintAction sendAction = new PrintAction(Intent.ACTION_SEND, (byte) 1, (byte) 1);
	private static final PrintAction sendMultipleAction = new PrintAction(Intent.ACTION_SEND_MULTIPLE, (byte) 1, (byte) 2);
	private static final PrintAction viewAction = new PrintAction(Intent.ACTION_VIEW, (byte) 1, (byte) 1);
	/**
	 * Every action constant above must be listed here for findByAction to recognize it.
	 */
	private static final PrintAction[] knownActions = new PrintAction[] {
		printAction,
		printMultipleAction,
		printMultipleDocumentAction,
		choosePrinterAction,
		directOfficePrintAction,
		directOfficePrintMultipleAction,
		directOfficePrintMultipleDocumentAction,
		motorolaPrintAction,
		motorolaPrintMultipleAction,
		printQrAction,
		directOfficeChoosePrinterAction,
		sendAction,
		sendMultipleAction,
		viewAction,
	};
	public static final PrintAction findByAction(String action) {
		if (action != null) {
			for (int i = 0; i < knownActions.length; i++) {
				// Comparison is exact and case-sensitive; null entries are skipped, and a null or
				// unmatched action yields null.
				if (knownActions[i] != null && knownActions[i].action.compareTo(action) == 0) {
					return knownActions[i];
				}
			}
		}
		return null;
	}
	public static String buildStreamList(ContentResolver resolver, Intent intent) {
		ArrayList stream = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		int size = stream.size();
		// The builder is created lazily, so an empty stream list returns null rather than an empty
		// string.
		StringBuilder builder = null;
		for (int i = 0; i < size; i++) {
			if (builder == null) {
				builder = new StringBuilder();
			}
			Uri uri = (Uri) stream.get(i);
			String scheme = ((uri != null) ? uri.getScheme() : null);
			// A null URI or one without a scheme abandons the whole list: one unusable item makes
			// the result null.
			if (scheme == null) {
				builder = null;
				break;
			}
			String schemeSpecificPart = uri.getSchemeSpecificPart();
			int code = -1;
			// File URIs are classified by the text after the last dot, content URIs by the type
			// the resolver reports; other schemes keep code -1 and face the same check below.
			if ("file".compareToIgnoreCase(scheme) == 0) {
				int dotIndex = schemeSpecificPart.lastIndexOf('.');
				String extension = (dotIndex != -1 ? schemeSpecificPart.substring(dotIndex) : "");
				code = FileTypes.indexOfMimeType(extension);
			}
			else if (scheme.compareToIgnoreCase("content") == 0) {
				String type = resolver.getType(uri);
				code = (type != null ? FileTypes.indexOfExtension(type) : -1);
			}
			if (FileTypes.typeStringAt(code) == null) {
				builder = null;
				break;
			}
			builder.append(schemeSpecificPart);
			if (i < size - 1) {
				builder.append(',');
			}
		}
		return (builder != null ? builder.toString() : null);
	}

	public static final void setDocumentTitle(Intent intent, String title) {
		// Setting this action first is what makes adjustIntentType force the document type; an
		// intent with no type keeps its type unset.
		intent.setAction(directOfficePrintMultipleDocumentAction.action);
		if (title != null) {
			intent.putExtra("com.directoffice.android.intent.extra.TITLE", title);
		}
		adjustIntentType(intent);
	}
	
	public static final void adjustIntentType(Intent intent) {
		String type = intent.getType();
		// An intent without a type is left unchanged, even for the multi-document action.
		if (type != null) {
			
			boolean updateType = false;

			Uri uri = IntentSources.resolveUri(intent.getData(), intent.getParcelableExtra(Intent.EXTRA_STREAM));
			int code = FileTypes.indexOfExtension(type);
			// Only a type FileTypes does not know is replaced, using the name in the URI path; a
			// known type is kept.
			if (uri != null && code == -1) {
				type = FileTypes.typeStringForName(uri.getPath());
				if (type != null) {
					updateType = true;
				}
			}

			String action = intent.getAction();
			// This action overrides any type found above with the fixed entry at index 33.
			if (action != null && action.compareTo(directOfficePrintMultipleDocumentAction.action) == 0) {
				updateType = true;
				type = FileTypes.typeStringAt(33);
			}
			
			if (updateType) {				
				// Intent.setType clears the intent's data, so when a URI exists it is set together
				// with the type to keep it.
				if (uri != null) {
					intent.setDataAndType(uri, type);
				}
				else {
					intent.setType(type);
				}
			}
		}		
	}
}
