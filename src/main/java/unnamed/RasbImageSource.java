/*
 * Intent-backed document with the .rasb extension. Its picture is fetched at construction from the
 * application's picture cache, keyed by the URI string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Picture;
import android.net.Uri;

import com.syveza.printApp.PrintAppBase;

public class RasbImageSource extends IntentUriDocument
{

  private Picture picture;
  private final String id;

  public RasbImageSource(Uri uri, Intent intent, Context context, String s)
  {
    super(uri, intent, context);
    id = uri.toString();
    // The superclass constructor has already run at this point. An application context that is not
    // a PrintAppBase fails with IllegalArgumentException.
    if (!(context.getApplicationContext() instanceof PrintAppBase))
    {
      throw new IllegalArgumentException("Application context needs to extend PrintAppBase");
    } else
    {
      picture = ((PrintAppBase)context.getApplicationContext()).getPictureCache().getPicture(id);
      return;
    }
  }

  @Override
  public String getNameAt(int i)
  {
    // Every index yields the first path.
    return getPathAt(0);
  }

  @Override
  public final String getFileExtension()
  {
    return ".rasb";
  }
}
