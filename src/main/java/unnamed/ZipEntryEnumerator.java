/*
 * Adapts the package's raw zip entries into an Enumeration of PartLoader objects, building each
 * loader only when nextElement is called; hasMoreElements defers to the raw enumeration.
 */
package unnamed;

import java.util.Enumeration;
import java.util.zip.ZipEntry;

class ZipEntryEnumerator
extends ZipEntryEnumeration
{
   private ZipPackage2 zipPackage;
   private Enumeration entries;
   
   public ZipEntryEnumerator(ZipPackage2 zipPackage)
   {
      super(zipPackage);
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
      return new PartLoader(zipPackage, entry);
   }

}
