/*
 * A port identity whose address is kept in a normalized form, with the display name stored next to
 * it. visit(DataReader) checks a class tag and dispatches on the stored version to one of five
 * loaders. Versions 1 to 3 derive one name from the other with FileExtensions. Versions 4 and 5
 * read the display name from the stream. visit(DataWriter) always writes version 5. isSameAs
 * compares ports by normalized name, ignoring case.
 */
package unnamed;

import java.io.IOException;

public class UrlMoniker extends PrintServiceBase {

   // the display name as given, and its normalized form
   private String normalizedName;
   private String originalName;

   public final void loadVersion1( DataReader reader )
    throws IOException
   {

        // Every loader calls readFrom first. This matches the writer, which calls writeTo before
        // appending the display name.
        readFrom( reader );

        // read in the legacy display name
        reader.readString();

        // load from legacy settings...
        originalName = address;
        // In version 1 data the stored address is the display name. It is normalized here and
        // written back into address.
        normalizedName = FileExtensions.normalize( originalName );
        address = normalizedName;

 }

  public final void loadVersion2( DataReader reader )
   throws IOException
  {

       readFrom( reader );

       // normalize the display name
       originalName = address;
       normalizedName = FileExtensions.normalize( originalName );
       address = normalizedName;

  }

  /**
   * In version 3 data the address is already normalized, so the display name is rebuilt with
   * denormalize.
   */
  public final void loadVersion3( DataReader reader )
   throws IOException
  {
    readFrom( reader );
    normalizedName = address;
    originalName = FileExtensions.denormalize( normalizedName );
  }

  public final void loadVersion4( DataReader reader )
   throws IOException
  {

    readFrom( reader );

    // Versions 4 and 5 differ only in the string encoding read here. In both, address is taken as
    // the normalized name unchanged.
    originalName = reader.readOptionalString();
    normalizedName = address;

  }

  public final void loadVersion5( DataReader reader )
   throws IOException
  {

    readFrom( reader );

    originalName = reader.readOptionalUtf8String();
    normalizedName = address;

  }

   public UrlMoniker( )
   {

      // invoke parent constructor
      super( );

      // done
      return;

   }

  @Override
  public boolean isResolved() {
     return true;
  }

  @Override
  public String getHostName() {
      return null;
  }

  @Override
  public String getServerName() {
      return null;
  }

  /**
   * address becomes both the base-class address and normalizedName. displayName is kept as
   * originalName, which getLabel and getSettings return.
   */
  public UrlMoniker( final String serviceName,
                     final String serviceType,
                     final String serviceDomain,
                     final String displayName,
                     final String address )
  {

      // invoke parent constructor
      super( serviceName, serviceType, serviceDomain );

      // save settings
      super.address = address;

      originalName = displayName;

      normalizedName = address;

      // done
      return;

   }

   @Override
   public EventArg getScope()
   {

      // done
      return null;

   }

   @Override
   public void setScope( final EventArg scope )
   {
      return;
   }

   @Override
   public boolean isLocal()
   {

      // done
      return false;

   }

   @Override
   public byte getKind()
   {

      // done
      return 1;

   }

   @Override
   public String getLabel()
   {

      // done
      return originalName;

   }

   @Override
   public String name()
   {

      // done
      return "25003D46-B5EF-4c09-9588-04BE3B84F446";

   }

   @Override
   public final void visit(final DataReader reader) throws IOException {

       // read in the version tag
       VersionedTag versionedTag = Serializer.readHeader(reader);
       // A wrong class tag is logged and aborts the load with IOException before any field is
       // read.
       if( versionedTag.tag != 1230000969 )
       {
           Log.logError( "Version tag missmatch" );
           throw new IOException( );

       }

       switch (versionedTag.version) {
       case 1: loadVersion1    (reader); break;
       case 2: loadVersion2    (reader); break;
       case 3: loadVersion3    (reader); break;
       case 4: loadVersion4    (reader); break;
       case 5: loadVersion5    (reader); break;
       // Any version above 5 or below 1 is rejected, so new versions need a case added here.
       default:
           Log.logError( "Cannot restore version: " + Integer.toString(1230000969) + "_" + Integer.toString(versionedTag.version) );
           throw new IOException( );
       }

  }

   @Override
   public final void visit(final DataWriter writer)
      throws IOException
   {
       // write the class version tag
       Serializer.writeHeader(1230000969, 5, writer);

         writeTo(writer);

         // The display name may be null, which is why the nullable form is written. loadVersion5
         // reads it back with readOptionalUtf8String.
         writer.writeNullableUtf8String( originalName );
         
         // done
         return;

   }

   @Override
    public NetworkSession getSettings() {
        return new UrlPortSettings( originalName, normalizedName);
    }

    @Override
    public boolean isDynamic() {
        return false;
    }

   /**
    * Returns true only when both objects have exactly the same runtime class, so subclasses never
    * match. Both normalized names must also be non-null and equal ignoring case; for example
    * "Port" and "PORT" match.
    */
   @Override
   public boolean isSameAs( final DriverPort toWhat )
   {

      // initialize result
      boolean result;

      // initialize
      result = false;
      // The loop runs once, so each break jumps straight to return with result still false.
      do {

         // make sure this is of the correct type
         if( toWhat.getClass() != this.getClass() )
         {
            break;

         }

         // cast to url-port moniker
         UrlMoniker other = (UrlMoniker)toWhat;

         // check that the normalized display name is not null
         if( normalizedName == null )
         {
            break;

         }

         // check that its display name is not null
         if( other.normalizedName == null )
         {
            break;

         }

         // compare the normalized names
         result = normalizedName.compareToIgnoreCase( other.normalizedName ) == 0;

      } while( false );

      // done
      return result;

   }

}
