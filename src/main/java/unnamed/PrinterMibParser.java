/*
 * Collects per-entry values from SNMP variable bindings under the subtree given to the superclass,
 * and reports which entries are in a given state. decodeVarBind files each value into a two-level
 * table keyed by a group byte and an index byte from the OID, storing it in a ServiceHolder field
 * chosen by a column byte. getFlags later walks every holder and turns listener values 3 and 4
 * into LineStyle entries.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PrinterMibParser extends PlusSuffixMatcher {
  /**
   * Maps a group byte to a table that maps an index byte to the ServiceHolder gathering that
   * entry's columns.
   */
  private final Hashtable subtreeMap = new Hashtable();

  public PrinterMibParser(String address) {
    super(address, "1.3.6.1.2.1.43.9");
  }

  @Override
  protected final void decodeVarBind(byte[] oid, int offset, VarBind varbind) {
    // Only OIDs with tag 9 followed by 2 and 1, then a column, a group and an index byte, are
    // accepted; for example, the bytes 9,2,1,6,1,3 set column 6 of group 1, index 3.
    int pos = offset + 1;
    byte tag = oid[offset];
    int columnPos;
    if (tag == 9) {
      columnPos = pos + 2;
      int groupPos = pos + 3;
      int indexPos = pos + 4;
      // OIDs that are too short are skipped before any byte past the end is read.
      if (indexPos >= oid.length) {
        return;
      }

      if (oid[pos] != 2 || oid[pos + 1] != 1) {
        return;
      }

      // OID bytes are signed, so byte values above 127 become negative keys.
      Integer group = (int)oid[groupPos];
      Hashtable functionTree;
      if (this.subtreeMap.containsKey(group)) {
        functionTree = (Hashtable)this.subtreeMap.get(group);
      } else {
      functionTree = new Hashtable();
        this.subtreeMap.put(group, functionTree);
      }

      Integer function = (int)oid[indexPos];
      ServiceHolder holder;
      if (functionTree.containsKey(function)) {
        holder = (ServiceHolder)functionTree.get(function);
      } else {
        holder = new ServiceHolder(this);
        functionTree.put(function, holder);
      }

      // Columns not listed here are ignored, although the holder for the entry has still been
      // created.
      switch(oid[columnPos]) {
      case 2
              : varbind.getValue().toInt();
              break;
      case 3
              : holder.sessionState.value = varbind.getValue().toInt();
              break;
      case 4
              : varbind.getValue().toInt();
              break;
      case 5
              : varbind.getValue().toInt();
              break;
      case 6 : holder.connection.value = varbind.getValue().toInt();
              break;
      case 13
              : holder.requestQueue.value = varbind.getValue().toInt();
              break;
      case 14
              : holder.scheduler.value = varbind.getValue().toInt();
              break;
      case 21
              : holder.timer.value = varbind.getValue().toInt();
              break;
      case 22
              : holder.cache.value = varbind.getValue().toInt();
              break;
      case 23
              : holder.listener.value = varbind.getValue().toInt();
              break;
      case 24 :
        holder.monitor.value = varbind.getValue().toInt();
      }

    }
  }

  public final Vector getFlags() {
    Vector result = new Vector();
    Enumeration tables = this.subtreeMap.elements();

    while(tables.hasMoreElements()) {
      Hashtable table = (Hashtable)tables.nextElement();
      Enumeration keys = table.keys();

      scanKeys:
      while(true) {
        while(true) {
          if (!keys.hasMoreElements()) {
            break scanKeys;
          }

          Integer key = (Integer)keys.nextElement();
          ServiceHolder holder = (ServiceHolder)table.get(key);
          // Listener value 3 gives an entry with true and 4 one with false, keyed by the index
          // byte; other values add nothing, and the order follows Hashtable enumeration, which is
          // not fixed.
          switch(holder.listener.value) {
              case 3 : result.addElement(new LineStyle(key, true)); break;
              case 4
          : result.addElement(new LineStyle(key,
                  false));
          }
        }
      }
    }

    return result;
  }
}
