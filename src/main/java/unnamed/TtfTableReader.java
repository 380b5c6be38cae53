/*
 * Parses a fixed run of header fields from the inherited data array, starting at a given offset.
 * getDataSize later returns one of those fields.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TtfTableReader extends EntryBase {
  /**
   * Static, so every instance shares this buffer and each parse overwrites it.
   */
  private static byte[]       order = new byte[4];

  private short               mgr;

  private long                psf;

  private long                pck;

  private int                 rootDir;

  private ExtraData           vp;

  TtfTableReader(RecordHeader2 dir, byte[] data) {
    super(dir, data);
  }

  public long getDataSize() {
    return psf;
  }

  @Override
  public void writeData(int offset) throws IOException {
    ByteArrayInputStream ins = new ByteArrayInputStream(data, offset, data.length - offset);
    DataReader dr = new DataReader(ins);
    pck = dr.readUInt32();
    rootDir = dr.readShort() & 65535;
    mgr = (short)(dr.readByte() & 255);
    dr.readByte();
    psf = dr.readUInt32();
    dr.read(order);
    int cs = header.getChecksum();
    if (cs > 0) {
      vp = new ExtraData();
      vp.read(dr, cs);
    }
    ins.close();
  }
}
