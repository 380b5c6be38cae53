package unnamed;

import java.io.IOException;

public class ServiceEntry extends ServiceBase
{
 
  private final VersionedKey security = new VersionedKey();
  private String shortName;
  private String label;
  private String extraName;
  private int channel;
  private byte[] rawData;
  private EventArg attributes;
  private String hostName;
  private ServiceOwner owner;
  private String serviceName;

  public ServiceEntry()
  {
    attributes = new TripleValueRecord();
  }

  private void readVersion1(DataReader in) throws IOException
  {
    readBase( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readBytes();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).readFrom( in);
  }

  private void readVersion2(DataReader in) throws IOException
  {
    readBase( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readBytes();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).readFrom( in);
    serviceName = in.readString();
  }
  
  private void readVersion3(DataReader in) throws IOException
  {
    readBase( in);
    security.readFrom(in);
    shortName = in.readString();
    hostName = in.readString();
    channel = in.readInt();
    label = in.readString();
    rawData = in.readBytes();
    boolean hasExtra = in.readBoolean();
    if( hasExtra)
      ((TripleValueRecord)this.attributes).readFrom( in);
    serviceName = in.readString();
    extraName = in.readString();
  }

  @Override
  public NetworkSession createInstance()
  {
    ServiceSession session = null;
    try
    {
      session = new ServiceSession( owner, attributes, security, label,
          hostName, shortName, channel, rawData, serviceName);
    }
    catch( Exception e)
    {
      Log.exception( e);
    }
    return session;
  }

  @Override
  public boolean isReusable()
  {
    return true;
  }

  @Override
  public String getUuid()
  {
    return "188BA2A9-F784-416d-B442-94D686A20550";
  }

  @Override
  public EventArg getAttributes()
  {
    return attributes;
  }

  @Override
  public String getDeviceAddress()
  {
    return address;
  }

  @Override
  public boolean isSupported()
  {
    return true;
  }

  @Override
  public byte getType()
  {
    return 3;
  }

  @Override
  public void setAttributes( EventArg attributes)
  {
    this.attributes = attributes;
  }

  @Override
  public void writeTo( DataWriter out) throws IOException
  {
    Serializer.writeHeader( 1346523209, 3, out);
    writeBase( out);
    security.writeTo(out);
    out.writeString( this.shortName);
    out.writeString( this.hostName);
    out.writeInt( this.channel);
    out.writeString( this.label);
    out.writeBytes( this.rawData);
    boolean hasValues = attributes != null && !attributes.isEmpty();
    out.writeBoolean( hasValues);
    if( hasValues)
      ((TripleValueRecord)this.attributes).writeTo( out);
    out.writeString( serviceName);
    out.writeString( extraName);
  }

  @Override
  public final void readFrom( DataReader in) throws IOException
  {
    RecordHeader hdr = Serializer.readHeader( in);

    if( hdr.tag != 1346523209)
    {
      Log.error( "Version tag missmatch");
      throw new IOException();
    }
    switch( hdr.version)
    {
      case 1 :
        readVersion1( in);
        break;
      case 2 :
        readVersion2( in);
        break;
      case 3:
        readVersion3( in);
        break;
      default:
        Log.error( "Cannot restore version: " + Integer.toString( 1346523209)
            + "_" + Integer.toString( hdr.version));
        throw new IOException();
    }
  }

  @Override
  public boolean isSameService( DriverPort other)
  {
    boolean result = false;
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

  @Override
  public final String getServiceKind()
  {
    return serviceKind;
  }

  /*
   * Returns the host name up to its first '.'.
   */
  @Override
  public String getHostName()
  {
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
