package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EntryCollector extends ElementBase {
   public List items;

   public EntryCollector(int b, int j) {
      super(b, j);
   }

   @Override
   public void attachChild(int b, int j, ChildElement3 child) {
      // Only code 1632 under group 13 is kept, as an Marker; all other pairs go to the base
      // handler.
      if(b == 13) {
         switch(j) {
         case 1632:
            this.addEntry((Marker) child);
            return;
         }
      }
      super.attachChild(b, j, child);
   }

   public void addEntry(Marker entry) {
      // items stays null until the first entry arrives.
      if(this.items == null) {
         this.items = new ArrayList();
      }
      this.items.add(entry);
   }
}
