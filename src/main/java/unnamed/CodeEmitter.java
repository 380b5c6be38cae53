/*
 * Writes framed output through a PclXlDriver: length and count prefixes, runs, raw data and
 * byte-array blocks. One flag tracks whether a block is open, which pairs beginBlock with
 * closeOpen. A second beginBlock before closeOpen writes nothing, and closeOpen with no open block
 * also writes nothing.
 */
package unnamed;

import java.io.IOException;

public class CodeEmitter
{
  private boolean open = false;
  PclXlDriver driver;

  public CodeEmitter(PclXlDriver driver)
  {
    this.driver = driver;
  }

  /**
   * A length up to 255 takes marker 251 plus one byte. A larger length takes marker 250 plus a
   * 32-bit value, so 300 becomes 250 followed by 300 as UInt32.
   */
  public void writeLength(int length) throws IOException
  {
    if (length > 255)
    {
      driver.writeByte(250);
      driver.writeUInt32(length);
    }
    else
    {
      driver.writeByte(251);
      driver.writeByte(length);
    }
  }

  public void emitRun(int value, int length) throws IOException
  {
    // The run length goes out as a 16-bit attribute below 65536 and as a 32-bit one otherwise.
    if(length < 65536) {
      driver.writeUInt16Attr(163, length);
    } else {
      driver.writeInt32Attr(163, length);
    }
    driver.writeUInt16Attr(162, value);
    driver.writeOpcode(83);
    writeLength(length);
  }

  public void writeStream(DataStream stream, int count, boolean write)
      throws IOException
  {
    if (write)
    {
      writeCount(count, true);
    }
    byte[] bytes = new byte[Math.min(count, 1024)];
    // Copies the data in chunks of at most 1024 bytes through one reused buffer, so a count of
    // 2500 reads and writes 1024, 1024 and 452 bytes. A count of zero writes no data.
    while(count > 0) {
      int read = Math.min(count,1024);
      stream.readInto(bytes, read);
      driver.writeBytes(bytes, read);
      count -= 1024;
    }
  }

  public void writeBlob(byte[] blob, boolean write) throws IOException
  {
    writeCount(blob.length, write);
    driver.writeRaw(blob);
  }

  public void writeCount(int count, boolean write) throws IOException
  {
    if (write)
    {
      driver.writeUInt16Attr(167, count);
      driver.writeOpcode(80);
    }
    writeLength(count);
  }

  public void endRecord() throws IOException
  {
    driver.writeOpcode(81);
  }

  public boolean isOpen()
  {
    return open;
  }

  public void closeOpen() throws IOException
  {
    if (open)
    {
      driver.writeOpcode(84);
      open = false;
    }
  }

  public void writeFrame(byte[] frame) throws IOException
  {
    driver.writeByteArray(168, frame);
    driver.writeAttribute(169, 0);
    driver.writeOpcode(79);
  }

  public void writeData(byte[] data) throws IOException
  {
    driver.writeRaw(data);
  }

  public void beginBlock(byte[] data) throws IOException
  {
    if (!open)
    {
      driver.writeByteArray(168, data);
      driver.writeOpcode(82);
      open = true;
    }
  }
}
