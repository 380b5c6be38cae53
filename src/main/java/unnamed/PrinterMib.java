package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public class PrinterMib extends PlusSuffixMatcher {
   private final Hashtable entries;

   public PrinterMib(String name) {
      super(name, "1.3.6.1.2.1.43.10");
      this.entries = new Hashtable();
   }

   @Override
   protected final void decodeVarBind(byte[] oid, int offset, VarBind reader) {
      int next = offset + 1;
      if(oid[offset] == 10) {
         int column = next + 2;
         int firstIndex = next + 3;
         int secondIndex = next + 4;
         Helpers helpers;
         if(secondIndex < oid.length && oid[next] == 2 && oid[next + 1] == 1) {
            // values are grouped by the two index bytes following the column byte
            Integer key = Integer.valueOf(oid[firstIndex]);
            Hashtable row;
            if(this.entries.containsKey(key)) {
               row = (Hashtable)this.entries.get(key);
            } else {
               row = new Hashtable();
               this.entries.put(key, row);
            }

            key = Integer.valueOf(oid[secondIndex]);
            if(row.containsKey(key)) {
               helpers = (Helpers)row.get(key);
            } else {
               helpers = new Helpers(this);
               row.put(key, helpers);
            }

            switch(oid[column]) {
               case 2:
                  helpers.styleHelper.value = reader.getValue().toInt();
                  return;
               case 3:
                  helpers.tableHelper.value = reader.getValue().toInt();
                  return;
               case 8:
                  helpers.imageHelper.value = reader.getValue().toInt();
                  return;
               case 15:
                  helpers.fieldHelper.value = reader.getValue().toInt();
                  return;
            }
         }
      }

   }

   public boolean hasErrors() {
      boolean found = false;
      Enumeration rows = this.entries.elements();

      while(rows.hasMoreElements()) {
         Enumeration items = ((Hashtable)rows.nextElement()).elements();

         while(items.hasMoreElements()) {
            Helpers helpers = (Helpers)items.nextElement();
            if(helpers != null && helpers.styleHelper != null) {
               switch(helpers.styleHelper.value) {
                  case 12:
                  case 13:
                  case 14:
                     found = true;
                  default:
               }
            }
         }
      }

      return found;
   }
}
