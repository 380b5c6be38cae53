/*
 * Reads an SNMP table under the OID passed to the base class and merges its cells into per-row
 * entries keyed by row index. findPrinterName then returns the label of a row whose type matches a
 * fixed OID.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * <p>HostResourcesTable class.</p>
 *
 */
public class HostResourcesTable extends PrefixMatcher {

  /**
   * <p>Constructor for HostResourcesTable.</p>
   *
   * @param host a {@link java.lang.String} object.
   */
  public HostResourcesTable(String host) {
    super(host, "1.3.6.1.2.1.25.3.2");
  }

  /**
   * <p>findPrinterName.</p>
   *
   * @return a {@link java.lang.String} object.
   */
  public final String findPrinterName() {
    // Hashtable enumeration order is unspecified, so when several rows match, which label is
    // returned is not fixed; null means no row matched.
    NamedType value = null;
    Enumeration it = typeEntries.elements();
    while (it.hasMoreElements()) {
      NamedType entry = (NamedType) it.nextElement();
      if ((entry != null) && (entry.type != null) && entry.type.equalsIgnoreCase("1.3.6.1.2.1.25.3.1.5")) {
        value = entry;
        break;
      }
    }
    return(value != null ? value.label : null);
  }

  /**
   * <p>decodeVarBind.</p>
   *
   * @param buffer an array of byte.
   * @param ofs a int.
   * @param reader a {@link unnamed.VarBind} object.
   */
  @Override
  protected final void decodeVarBind(byte[] buffer, int ofs, VarBind reader) {
    // Example: the bytes 3, 2, 1, 3, 5 starting at ofs give column 3 and row 5, so the value that
    // is read becomes the label of row 5.
    int next = ofs + 1;
    // Expects the bytes 3, 2, 1 followed by the column and the row index
    if (buffer[ofs] != 3) {
      return;
    }
    int columnOfs = next + 2;
    int indexOfs = next + 3;
    if ((indexOfs >= buffer.length) || (buffer[next] != 2) || (buffer[next + 1] != 1)) {
      return;
    }
    // The row byte is signed, so rows above 127 get negative keys.
    Integer index = (int)buffer[indexOfs];
    NamedType value;
    // An entry is created the first time its row is seen, so the type and label columns of a row
    // can arrive in either order and still end up in the same entry.
    if(typeEntries.containsKey(index)){
      value = (NamedType)typeEntries.get(index);
    }else{
      value = new NamedType();
      typeEntries.put(index, value);
    }
    switch(buffer[columnOfs]){
      case 2:
        value.type = reader.getValue().toString();
        break;
      case 3:
        value.label = reader.getValue().toString();
        break;
      default:
    }
  }

  private final Hashtable typeEntries = new Hashtable();

  /** One row of the device table: its type OID and its label. */
  static final class NamedType {
    String type;
    String label;
  }
}
