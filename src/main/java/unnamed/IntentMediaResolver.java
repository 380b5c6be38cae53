/*
 * Turns an Android Intent into a ResourceArchive. resolveIntent checks the action against
 * PrintIntents, then either wraps a list of EXTRA_STREAM URIs or calls createMedia. createMedia
 * picks a source class from a media type worked out from the intent's MIME type and URI.
 * appendMediaText builds display text from an archive; all members are static and share no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntentMediaResolver {

    private IntentMediaResolver() {
    }

    /**
     * Returns the data URI, or else the stream extra parsed as a URI.
     */
    public static final Uri resolveUri(Uri data, Parcelable streamUri) {
        // The data URI takes priority; the stream extra is used only when data is null, and both
        // null give null.
        return data != null ? data
            : streamUri != null ? Uri.parse(streamUri.toString())
                : (Uri)null;
    }

    public static ResourceArchive createMedia(Intent intent, Context app) {
        Uri uri = intent.getData();
        String fileType = intent.getType();
        Parcelable streamUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // For this MIME type the text comes from a different extra instead, so text becomes null
        // when that extra is absent, even if EXTRA_TEXT was set.
        if (FileTypes.indexOfExtension(fileType) == 31) {
            text = intent.getStringExtra(StringsFacade.lookup(1129270867, 23));
        } 
        Uri uri2 = resolveUri(uri, streamUri);
        String s = (uri2 != null) ? uri2.getScheme() : null;
        // A file-scheme URI with no path is treated as no URI at all, so the sources below receive
        // null instead.
        if ((uri2 != null) && (s != null) && (s.compareTo("file") == 0) && (uri2.getPath() == null)) {
            uri2 = null;
        } 
        int mediaType = TypedUriSource.mediaTypeOf(fileType, uri2);
        // mediaTypeOf returns -1 when it cannot decide; the MIME type's extension index is then
        // used instead.
        mediaType = ((mediaType == -1) ? FileTypes.indexOfExtension(fileType) : mediaType);
        DocumentSource2 result = null;
        switch (mediaType) {
        case 5:
            // This case applies only to intents that carry text and have no data URI (for example,
            // a stream-only share).
            if ((text != null) && (uri == null)) {
                result = new FallbackStreamSource(uri2, intent, app, text);
            } 
            break;
        case 14:
            result = new TypedUriSource(uri2, intent, app);
            break;
        case 30:
            if (text != null) {
                result = new RasbImageSource(uri2, intent, app, text);
            } 
            break;
        case 31:
            if (text != null) {
                result = new UriIntentRequest(uri2, intent, app, text);
            } 
            break;
        case 37:
            PrintAction entry = PrintIntents.findByAction(intent.getAction());
            // Type 37 builds a DocumentFileSource only when the action's entry has kind 2.
            if ((entry != null) && (entry.kind == 2)) {
                result = new DocumentFileSource(uri2, intent, app, text);
            } 
            break;
        default:
            result = null;
        }
        // Every case that leaves result null, including default, falls back to an
        // IntentUriDocument over uri2, so createMedia never returns null.
        return (result == null) ? new IntentUriDocument(uri2, intent, app) : result;
    }

    /**
     * A base name wins. Otherwise, for a single-entry archive of extension index 31, the first
     * type is used. Otherwise the names are joined by commas, e.g. count 3 with names a, b, c
     * gives "a,b,c". A count of 0 appends nothing.
     */
    public static void appendMediaText(StringBuilder textTarget, ResourceArchive source) {
        String baseName = source.getBaseName();
        if (baseName != null) {
            textTarget.append(baseName);
        } else {
            int count = source.getCount();
            if ((FileTypes.indexOfMimeType(source.getFileExtension()) == 31) && (count == 1)) {
                textTarget.append(source.getTypeAt(0));
            } else {
                for (int i = 0; i < count; i++) {
                    textTarget.append(source.getNameAt(i));
                    if (i < (count - 1)) {
                        textTarget.append(",");
                    } 
                }
            } 
        } 
    }

    public static ResourceArchive resolveIntent(Context application, Intent intent) {
        ResourceArchive result = null;
        String action = intent.getAction();
        // A null action, or the one action this lookup excludes, yields null without logging.
        if (action != null && !action.equals(StringsFacade.lookup(1129270867, 1))) {
            String mimeType = intent.getType();
            PrintAction entry = PrintIntents.findByAction(action);
            // An entry whose kind is unsupported also yields null, but only a missing entry is
            // logged.
            if ((entry != null) && ActionKinds.isSupported(entry.kind)) {
            	// Stream modes 2 and 3 expect a list of URIs and mode 1 a single media item; any
            	// other mode leaves result null.
            	switch (entry.streamMode) {
            	case 2:
            	case 3:
                    ArrayList uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    if (uris != null && uris.size() > 0) {
                        result = new IntentUriDocument(uris, intent, application);
                    } else { // Display message if EXTRA_STREAM is missing
                        Logger2.logInfo("Expecting non-empty EXTRA_STREAM array list");
                    }
                    break;
            	case 1:
            		ResourceArchive jd = createMedia(intent, application);
            		// Unencrypted media is accepted only for MIME indexes 5 and 30, while
            		// encrypted media is always returned. createMedia never returns null, so the
            		// call is made on a real object.
            		if (!jd.isEncrypted()) {
            			switch (FileTypes.indexOfExtension(mimeType)) {
	            		case 5:
	            		case 30:
	            			result = jd;
	            			break;
	            		default:
	            			result = null;
            			}
            		} else {
            			result = jd;
            		}
            		break;
            	}
            } else if (entry == null) {
                Logger2.logInfo("Expecting non-null Action Type");
            } 
        } 
        return result;
    }

    public static ResourceArchive resolveActivityIntent(Activity activity) {
        // The activity itself serves as the Context.
        return resolveIntent(activity, activity.getIntent());
    }
}
