package unnamed;

/**
* A command response record.
*/
public class ResponseCommand extends BaseRecord {

  /** Create a new command response record. */
  ResponseCommand() {
    super( (byte)0x25 );
  }
  
  public final void decodeInto( BinaryBlock2 block ) {
    if ( responseBytes == null ) {
      throw new RuntimeException( "Command response corrupt or absent" );
    }
    
    block.setStart(  LittleEndianCodec.readUnsignedShortAt( responseBytes,  0 ) );
    block.setLength( LittleEndianCodec.readUnsignedShortAt( responseBytes,  2 ) );
    block.setStride( LittleEndianCodec.readUnsignedShortAt( responseBytes,  6 ) );
    block.setHeight( LittleEndianCodec.readUnsignedShortAt( responseBytes,  8 ) );
    block.setWidth(  LittleEndianCodec.readUnsignedShortAt( responseBytes, 10 ) );
    block.setPad(    LittleEndianCodec.readUnsignedShortAt( responseBytes, 12 ) );
    block.setDepth(  LittleEndianCodec.readUnsignedShortAt( responseBytes, 14 ) );
    block.setPayload(LittleEndianCodec.readUnsignedShortAt( responseBytes, 16 ) );
    block.setMode(   LittleEndianCodec.readUnsignedShortAt( responseBytes, 18 ) );
    
    block.setData( data );
  }
  
  @Override
  public int getResponseValue() {
    if ( responseBytes == null ) {
      throw new RuntimeException( "Command response corrupt or absent" );
    }
    
    return LittleEndianCodec.readUnsignedShortAt( responseBytes, 12 );
  }

}
