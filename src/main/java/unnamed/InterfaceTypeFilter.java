/*
 * Filters incoming binary records per source address in two phases. Until an accepted interface
 * type has been recorded for an address, its records go to checkIfTypes; after that they go to
 * notifyMatchingIfs, which looks for interface names. typeMap holds that per-address state, and
 * its presence is what switches phases. Follow-up requests go out through expectedType, which is
 * also the monitor that waiting threads are woken on once a name is stored.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class InterfaceTypeFilter extends AbstractBinaryRecordReader {
   InterfaceTypeFilter(RecordTags expectedType) {
      super(expectedType);
   }

   /**
    * Only entries under the name prefix whose value is a UserName are used; each one stores the
    * name for ip and wakes waiters once, and other entries are skipped.
    */
   private final void notifyMatchingIfs(String ip, Vector oids) {
      Iterator it = oids.iterator();

      while(it.hasNext()) {
         Problem r = (Problem)it.next();
         String fullOid = "." + r.getOid().toString();
         if (fullOid.startsWith(".1.3.6.1.2.1.2.2.1.6")) {
            AsnValue interfaceNameValue = r.getValue();
            String interfaceName = "";
            if (interfaceNameValue != null && interfaceNameValue instanceof UserName) {
               interfaceName = interfaceNameValue.toString();
               MacAddressCache.putAddress(ip, interfaceName);
               // Waiters block on expectedType, so notifyAll must hold that same monitor.
               synchronized(this.expectedType) {
                  this.expectedType.notifyAll();
               }
            }
         }
      }

   }

   private final void checkIfTypes(String ip, Vector oids) throws IOException {
      boolean haveType = false;
      boolean needInterfaceNames = false;
      Iterator it = oids.iterator();
      String interfaceTypeOid = null;

      while(it.hasNext()) {
         Problem r = (Problem)it.next();
         interfaceTypeOid = "." + r.getOid().toString();
         if (interfaceTypeOid.startsWith(".1.3.6.1.2.1.2.2.1.3")) {
            AsnValue typeValue = r.getValue();
            haveType = true;
            // An entry is accepted only when its value is an ObjectKey equal to one of the listed
            // codes; anything else still sets haveType but records nothing for the address.
            if (typeValue == null || !(typeValue instanceof ObjectKey) || ((ObjectKey)typeValue).getValue() != 6 && ((ObjectKey)typeValue).getValue() != 7 && ((ObjectKey)typeValue).getValue() != 11 && ((ObjectKey)typeValue).getValue() != 26 && ((ObjectKey)typeValue).getValue() != 62 && ((ObjectKey)typeValue).getValue() != 69 && ((ObjectKey)typeValue).getValue() != 117) {
               haveType = true;
            } else {
               this.typeMap.put(ip, interfaceTypeOid);
               needInterfaceNames = true;
            }
         }
      }

      // interfaceTypeOid is overwritten for every entry scanned, so here it holds the OID of the
      // last entry, not necessarily a type entry.
      if (haveType && interfaceTypeOid != null) {
         if (needInterfaceNames) {
            // Swaps the type prefix for the name prefix and keeps the suffix, e.g.
            // ".1.3.6.1.2.1.2.2.1.3.5" becomes ".1.3.6.1.2.1.2.2.1.6.5".
            String interfaceNameOid = ".1.3.6.1.2.1.2.2.1.6" + ((String)this.typeMap.get(ip)).substring(".1.3.6.1.2.1.2.2.1.3".length());
            this.expectedType.request(ip, interfaceNameOid, -96);
         } else {
            this.expectedType.request(ip, interfaceTypeOid, -95);
         }
      }

   }

   @Override
   public final void onReceive(String sourceAddress, int messageType, byte[] data, int nbytes) {
      long size = MacAddressCache.getAge(sourceAddress);
      // Data reaches the parent parser only when the address has no cached MAC address or one
      // older than 10 seconds.
      if (size < 0L || size > 10000L) {
         super.onReceive(sourceAddress, messageType, data, nbytes);
      }

   }

   @Override
   protected final void onRecord(String sourceAddress, Vector payload) throws IOException {
      // An address with no entry yet is still in the type phase; once checkIfTypes stores an OID,
      // all later records go to the name phase.
      String typeOid = this.typeMap.containsKey(sourceAddress) ? (String)this.typeMap.get(sourceAddress) : null;
      if (typeOid == null) {
         this.checkIfTypes(sourceAddress, payload);
      } else {
         this.notifyMatchingIfs(sourceAddress, payload);
      }

   }

   /**
    * Maps source address to the last accepted interface-type OID; an entry exists only after
    * checkIfTypes accepted a type code for that address.
    */
   private final Hashtable typeMap = new Hashtable();
}
