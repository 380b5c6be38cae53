/*
 * Represents a print service entry that is saved and restored through tagged, versioned
 * serialization and turns into a NetworkPrintService on demand. visit(DataWriter) always writes
 * version 3. visit(DataReader) checks the tag and dispatches to one of three readers, each later
 * version appending one string to the previous layout. Equality through isSameAs depends on the
 * inherited address and the security key.
 */
package unnamed;

import java.io.IOException;

public class ServiceEntry extends PrintServiceBase
{
 
  /**
   * Serialized right after the base-class fields in every version.
   */
  private final VersionedKey security = new VersionedKey();
  private String shortName;
  private String label;
  private String extraName;
  private int channel;
  private byte[] rawData;
  private EventArg attributes;
  private String hostName;
  private AddressResolver owner;
  private String serviceName;

  public ServiceEntry()
  {
    // Reading casts attributes to TripleValueRecord whenever the stream flags stored attributes,
    // so a scope of another type set through setScope makes such a read fail with
    // ClassCastException.
    attributes = new TripleValueRecord();
  }

  /**
   * Field order here must match visit(DataWriter) up to the attributes; version 2 adds serviceName
   * and version 3 adds extraName, so reading an older version leaves those fields as they were.
   */
  private void readEntryVersion1(DataReader in) throws IOException
  {
    readFrom( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readByteArray();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).visit( in);
  }

  private void readEntryVersion2(DataReader in) throws IOException
  {
    readFrom( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readByteArray();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).visit( in);
    serviceName = in.readString();
  }
  
  private void readEntryVersion3(DataReader in) throws IOException
  {
    readFrom( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readByteArray();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).visit( in);
    serviceName = in.readString();
    extraName = in.readString();
  }

  @Override
  public NetworkSession getSettings()
  {
    NetworkPrintService session = null;
    // Any exception while building the service is logged and null is returned instead.
    try
    {
      session = new NetworkPrintService( owner, attributes, security, label,
          hostName, shortName, channel, rawData, serviceName);
    }
    catch( Exception e)
    {
      Log.exception( e);
    }
    return session;
  }

  @Override
  public boolean isLocal()
  {
    return true;
  }

  @Override
  public String name()
  {
    // Constant identifier, the same for every instance.
    return "188BA2A9-F784-416d-B442-94D686A20550";
  }

  @Override
  public EventArg getScope()
  {
    return attributes;
  }

  @Override
  public String getLabel()
  {
    // Returns the inherited address field.
    return address;
  }

  @Override
  public boolean isResolved()
  {
    return true;
  }

  @Override
  public byte getKind()
  {
    return 3;
  }

  @Override
  public void setScope( EventArg attributes)
  {
    this.attributes = attributes;
  }

  @Override
  public void visit( DataWriter out) throws IOException
  {
    // Always written as version 3 under the same tag that visit(DataReader) checks; attributes
    // follow a boolean flag and are written only when present and valid, matching the reader's
    // check of that flag.
    Serializer.writeHeader( 1346523209, 3, out);
    writeTo( out);
    security.writeTo(out);
    out.writeString( this.shortName);
    out.writeString( this.hostName);
    out.writeInt( this.channel);
    out.writeString( this.label);
    out.writeByteArray( this.rawData);
    boolean hasValues = attributes != null && attributes.isValid();
    out.writeBoolean( hasValues);
    if( hasValues)
      ((TripleValueRecord)this.attributes).visit( out);
    out.writeString( serviceName);
    out.writeString( extraName);
  }

  @Override
  public final void visit( DataReader in) throws IOException
  {
    VersionedTag hdr = Serializer.readHeader( in);

    // A wrong tag or an unknown version logs an error and throws an IOException with no message.
    if( hdr.tag != 1346523209)
    {
      Log.error( "Version tag missmatch");
      throw new IOException();
    }
    switch( hdr.version)
    {
      case 1 :
        readEntryVersion1( in);
        break;
      case 2 :
        readEntryVersion2( in);
        break;
      case 3:
        readEntryVersion3( in);
        break;
      default:
        Log.error( "Cannot restore version: " + Integer.toString( 1346523209)
            + "_" + Integer.toString( hdr.version));
        throw new IOException();
    }
  }

  @Override
  public boolean isSameAs( DriverPort other)
  {
    boolean result = false;
    // Requires the exact same runtime class, so a subclass never matches, and a null argument
    // throws NullPointerException; addresses are compared ignoring case, then the keys by equals.
    if( other.getClass() == getClass())
    {
      ServiceEntry entry = (ServiceEntry) other;
      if( address.equalsIgnoreCase( entry.address))
      {        
        if( security == null)
        {
          if( entry.security == null)
            result = true;
        }
        else
          result = security.equals( entry.security);
      }
    }
    return result;
  }

  public final String getServiceKind()
  {
    return serviceName;
  }

  /*
   * Returns the host name up to its first '.'.
   */
  @Override
  public String getHostName()
  {
    // For host name printer.example.org this returns printer; a name without a dot is returned
    // whole, and a null host name throws NullPointerException.
    String hostName = this.hostName;
    return hostName.contains( ".") ?
      hostName.substring( 0, this.hostName.indexOf( "."))
        : hostName;
  }

  @Override
  public String getServerName()
  {
    return address;
  }

  @Override
  public boolean isDynamic()
  {
    return true;
  }
  
}
