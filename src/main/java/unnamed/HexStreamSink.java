// Writes the sfnts data of a Type 42 font as PostScript hex strings: start() opens "<", finish() closes ">" and a line; 16-bit and 32-bit values go big-endian.
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class HexStreamSink extends HexOutputStream implements StreamSink {

  public HexStreamSink(OutputStream out) {
    super(out);
  }

  public void writeInt(int value) throws IOException {
    writeShort(value);
  }

  public void writeLong(long value) throws IOException {
    writeInt(value);
  }

  public void writeStream(DataStream ref, int length) throws IOException {
    writeFromStream(ref, length);
  }

  public void beginWriting() throws IOException {
    start();
  }

  public void start() throws IOException {
    flush();
    outStream.write('<');
    resetLineLength();
  }

  public void finish() throws IOException {
    flush();
    outStream.write(new byte[] { '>', '\n' });
  }
}
