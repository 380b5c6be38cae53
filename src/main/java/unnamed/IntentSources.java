package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;

public final class IntentSources
{
  private IntentSources()
  {
  }

  /**
   * Prefers the intent data; otherwise uses the stream extra's string form, or null if both are
   * absent.
   */
  public final static Uri resolveUri(Uri uri, Parcelable streamParcel)
  {
    if (uri == null)
    {
      uri = streamParcel != null ? Uri.parse(streamParcel.toString()) : null;
    }
    return uri;
  }

  /**
   * Factory method to create the source given an Intent and a Context.
   * Falls back to a default source when no specific source applies.
   *
   * @param intent Current Intent
   * @param ctx Current Context; its application context is passed to the source.
   */
  public static PrinterJob createSource(Intent intent, Context ctx)
  {
    Uri data = intent.getData();
    String mime = intent.getType();
    Parcelable streamParcel = intent.getParcelableExtra("android.intent.extra.STREAM");
    String str = intent.getStringExtra("android.intent.extra.TEXT");

    // For MIME type 31 the text comes from a different extra instead of EXTRA_TEXT.
    if (FileTypes.indexOfExtension(mime) == 31)
    {
      str = intent.getStringExtra(StringsFacade.lookup(1129270867, 23));
    }

    Uri uri = resolveUri(data, streamParcel);

    String scheme = uri != null ? uri.getScheme() : null;

    // A file URI with no path is dropped, so detection treats it as having no URI.
    if (uri != null && scheme != null && scheme.compareTo("file")==0 && uri.getPath() == null)
    {
      uri = null;
    }

    PrinterJob source = null;
    Context appCtx = ctx.getApplicationContext();

    // -1 means the URI gave no type, so the MIME type alone decides.
    int type = ContactsVcardProvider.detectType(mime, uri);
    if (type == -1)
    {
      type = FileTypes.indexOfExtension(mime);
    }
    
    switch (type)
    {
      // Plain text is used only when text is present and the intent carries no data URI.
      case 5: source = str != null && data == null ? new PlainTextSource(uri, intent, appCtx, str) : null; break;
      case 14: source = new ContactsVcardProvider(uri, intent, appCtx); break;
      case 31: source = str != null ? new FixedTitleIntent(uri, intent, appCtx, str) : null; break;
      case 30: source = str != null ? new RasterDocument(uri, intent, appCtx, str) : null; break;
      case 37:
        PrintAction actionInfo = PrintIntents.findByAction(intent.getAction());
        if ((actionInfo != null) && (actionInfo.kind == 2))
            source = new DocumentIntentFile(uri, intent, appCtx, str);
        else
            source = null;
        break;
      default: source = null; break;
    }

    // fallback for media not supported above
    if (source == null) source = new UriDocumentSource(uri, intent, appCtx);
    
    // Never null: every unmatched or empty case falls back to DefaultSource.
    return source;
  }

  /**
   * Appends the text of the given source to the builder: its text if it has one,
   * otherwise its entries separated by commas.
   *
   * @param sb StringBuilder for the output text
   * @param source The source of text
   */
  public static void appendSourceText(StringBuilder sb, PrinterJob source)
  {
    String text = source.getTitle();
    if (null != text)
    {
       sb.append(text);
    }
    else
    {
      int size = source.getCount();
      String extension = source.getFileExtension();
      // A single-entry source of type 31 is written from getDisplayName(0) rather than getEntryName.
      if ((FileTypes.indexOfMimeType(extension) == 31) && (size == 1))
      {
        String row = source.getDisplayName(0);
        sb.append(row);
      }
      else
      {
        for (int i=0; i < size; ++i)
        {
          String s = source.getEntryName(i);
          sb.append(s);

          // Commas go only between items, never after the last.
          if (i < size - 1)
          {
            sb.append(",");
          }
        }
      }
    }
  }

  public static PrinterJob fromIntent(Context ctx, Intent intent)
  {
    PrinterJob source = null;
    
    String action = intent.getAction();
    // A null action, or the action matching this pooled string, yields null.
    if (action != null && !action.equals(StringsFacade.lookup(1129270867, 1)))
    {
      String mime = intent.getType();
      PrintAction actionInfo = PrintIntents.findByAction(action);
      Context appCtx = ctx.getApplicationContext();

      if (null != actionInfo && ActionKinds.isSupported(actionInfo.kind))
      {
        // Stream modes 2 and 3 read a URI list; a missing or empty list leaves the result null.
        if ((actionInfo.streamMode == 2) ||
            (actionInfo.streamMode == 3))
        {
          ArrayList<Uri> streamUris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
          if (streamUris != null && streamUris.size() > 0)
          {
            source = new UriDocumentSource(streamUris, intent, appCtx);
          }
          else
          {
            Log.warn("Expecting non-empty EXTRA_STREAM array list");
          }
        }
        else if (actionInfo.streamMode == 1)
        {
          // Singular URI-like sources ...
          source = IntentSources.createSource(intent, appCtx);
          // createSource never returns null. Sources without a URI are kept only for MIME types 5
          // and 30.
          if (!source.hasUris())
          {
            switch (FileTypes.indexOfExtension(mime))
            {
              case 5:  // fall-through
              case 30:
                break;
              default:
                source = null;
            }
          }
        }
      }
      else if (null == actionInfo)
      {
        Log.warn("Expecting non-null Action Type");
      }
    }
    return source;
  }

  public static PrinterJob fromActivity(Activity activity)
  {
    return fromIntent(activity, activity.getIntent());
  }
}
