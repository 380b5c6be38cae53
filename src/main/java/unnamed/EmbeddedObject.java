/*
 * Opens the stream of one embedded object in a compound document. It tries the object's META entry
 * first, falls back to its PRINT entry, and throws ParseException2 when neither opens.
 */
package unnamed;

public class EmbeddedObject
{
  private BinaryReader2 stream;

  EmbeddedObject( final CompoundFileReader document,
                  final int objectId )
    throws ParseException2
  {
    stream = document.openEntry( "ObjectPool/_" + objectId + "/\3META" );
    if (stream == null)
    {
      stream = document.openEntry( "ObjectPool/_" + objectId + "/\3PRINT" );
      if ( stream == null )
      {
        throw new ParseException2( "Can't open embedded object id " + objectId );
      }
    }
  }
}
