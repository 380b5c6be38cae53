/*
 * Record of type 0x25 whose parameter bytes are unpacked into a BinaryBlock2, with the value at
 * offset 12 also giving the tail length.
 */
package unnamed;

/**
* A command response record.
*/
public class ResponseCommand extends TypedRecord {

  /** Create a new command response record. */
  ResponseCommand() {
    super( (byte)0x25 );
  }
  
  /**
   * Reads nine unsigned little-endian 16-bit values from andXParams at offsets 0 to 18, skipping
   * offset 4, then attaches the record's data. Both methods throw when andXParams is null.
   */
  public final void decodeInto( BinaryBlock2 block ) {
    if ( andXParams == null ) {
      throw new RuntimeException( "Command response corrupt or absent" );
    }
    
    block.setStart(  LittleEndianCodec.readUnsignedShortAt( andXParams,  0 ) );
    block.setLength( LittleEndianCodec.readUnsignedShortAt( andXParams,  2 ) );
    block.setStride( LittleEndianCodec.readUnsignedShortAt( andXParams,  6 ) );
    block.setHeight( LittleEndianCodec.readUnsignedShortAt( andXParams,  8 ) );
    block.setWidth(  LittleEndianCodec.readUnsignedShortAt( andXParams, 10 ) );
    block.setPad(    LittleEndianCodec.readUnsignedShortAt( andXParams, 12 ) );
    block.setDepth(  LittleEndianCodec.readUnsignedShortAt( andXParams, 14 ) );
    block.setPayload(LittleEndianCodec.readUnsignedShortAt( andXParams, 16 ) );
    block.setMode(   LittleEndianCodec.readUnsignedShortAt( andXParams, 18 ) );
    
    block.setData( data );
  }
  
  @Override
  public int getTailLength() {
    if ( andXParams == null ) {
      throw new RuntimeException( "Command response corrupt or absent" );
    }
    
    // The same offset 12 that decodeInto stores as the pad.
    return LittleEndianCodec.readUnsignedShortAt( andXParams, 12 );
  }

}
