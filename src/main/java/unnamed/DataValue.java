/*
 * Wraps a fixed byte array as a typed value of kind 2 and reads it as an unsigned 16-bit or 32-bit
 * integer when its length matches. The array reference is held directly, so setData overwrites its
 * contents in place and getData returns that same array.
 */
package unnamed;

/**
 * Object representing an arbritrary sequence of bytes.
 */
public class DataValue extends TypedBase
{
  /**
   * Data to be stored, an byte array
   */
  final byte []data ;

  /**
   * Constructor for storing an array of bytes
   *
   * @param data array of bytes to be stored
   */
  public DataValue(byte[] data)
  {
    super(2);
    this.data = data;
  }

  /**
   * Method to respond to a request to 32 bit usigned values being taken from the data
   *
   * @return the 32 bit value appropriately extended as a signed 64 bit
   */
  public long getUnsignedInt32()
  {
    long l = 0 ;

    if (data != null)
    {
      // A null array gives 0, but an array of any length other than 4 is rejected rather than
      // padded or cut.
      if (data.length != 4)
        throw new IllegalStateException("Incorrect data size for unsigned 32-bit integer");

      l = LittleEndianCodec.readUnsignedInt(data) ;
    }

    return l ;
  }



  /**
   * Method to replace the contents of this object with the specified data
   *
   * @param data to be stored
   */
  public void setData(byte[] data)
  {
    // The replacement must be exactly as long as the current array. Its bytes are copied into the
    // existing array, so the length never changes.
    if ((data == null) || (data.length != this.data.length))
      throw new IllegalArgumentException("Data size missmatch");

    System.arraycopy(data, 0, this.data, 0, data.length);
  }

  /**
   * Method to respond to a request if 16 bit usigned values being taken from the data
   *
   * @return the 16 bit value appropriately extended
   */
  public int getUnsignedInt16()
  {
    int i = 0 ;

    if (data != null)
    {
      // As with the 32-bit read, null gives 0 and only a length of exactly 2 is accepted.
      if (data.length != 2)
        throw new IllegalStateException("Incorrect data size for unsigned 16-bit integer");

      i = LittleEndianCodec.readUnsignedShort(data) ;
    }

    return i ;
  }


  /**
   * Method to respond to a request to access the stored byte array
   *
   * @return the array of bytes, possibly of zero length
   */
  public byte[] getData()
  {
    return data;
  }
}
