/*
 * Keeps one process-wide BannerProvider; show forwards to whatever setHandler last stored and does
 * nothing while none is set.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class BannerHolder
{
    private static BannerProvider handler = null;

   public static final void show( Activity activity, LinearLayout layout )
   {
      if ( handler != null )
      {
         handler.show( activity, layout );
      }
   }

    public static void setHandler( BannerProvider handler )
    {
        BannerHolder.handler = handler;
    }
}
