/*
 * Parsed element that keeps NamedElementHandler children in entries, created on the first one.
 * Only tag 24 with parent 503 is kept here; every other pair goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListRecord extends ElementBase {

   public List entries;

   public ItemListRecord(final int header, final int bytes) {
      super(header, bytes);
   }

   @Override
   public void attachChild(final int tag, final int parent, final ChildElement3 element) {
      switch (tag) {
         case 24:
            switch (parent) {
               case 503:
                  this.addEntry((NamedElementHandler) element);
                  return;
            }
      }

      super.attachChild(tag, parent, element);
   }

   public void addEntry(final NamedElementHandler element) {
      if (this.entries == null) {
         this.entries = new ArrayList();
      }

      this.entries.add(element);
   }
}
