/*
 * Adapts the package's raw zip entries into an Enumeration of PartLoader objects, building each
 * loader only when nextElement is called; hasMoreElements defers to the raw enumeration.
 */
package unnamed;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;

class ZipEntryEnumerator
implements Enumeration
{
   private ZipPackage2 zipPackage;
   private Enumeration entries;
   
   public ZipEntryEnumerator(ZipPackage2 zipPackage)
   {
      this.zipPackage = zipPackage;
      this.entries = zipPackage.rawEntries();
   }
   
   @Override
   public boolean hasMoreElements()
   {
      return entries.hasMoreElements();
   }

   @Override
   public Object nextElement()
   {
      ZipEntry entry = (ZipEntry) entries.nextElement();
      try {
         return new PartLoader(zipPackage, entry);
      }
      catch (IOException e) {
      }
      catch (URISyntaxException e) {
      }
      // Reached when building the loader throws IOException or URISyntaxException, so callers
      // receive null for that entry and iteration carries on.
      return null;
   }

}
