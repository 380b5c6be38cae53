/*
 * Describes a USB printer connection that wraps a UsbDeviceInfo session. It can be saved and
 * restored as tagged, versioned binary data. writeTo writes tag 1431523401 and version 1, then the
 * base state, then the session. readFrom checks the tag and accepts only version 1, reading the
 * two states back in the same order. A printer connection is built from the session on demand, and
 * two instances count as the same host when their sessions are equal.
 */
package unnamed;

import java.io.IOException;

public class UsbConnection2 extends ConnectionSpec
{
  private final UsbDeviceInfo session;

  /**
   * Builds an empty session, for use before readFrom fills it in.
   */
  public UsbConnection2()
  {
    session = new UsbDeviceInfo();
  }

  public UsbConnection2(UsbDeviceInfo session, String deviceName)
  {
    // The session's display name and the fixed host label "USB" go to the base class; the device
    // name becomes the address that getAddress3 returns.
    super(session.getDisplayName(), "USB");
    super.address = deviceName;
    this.session = session;
  }

  private void restoreFrom2(DataReader input)
    throws IOException
  {
    // The base state is read before the session's, matching the order in writeTo.
    super.readState(input);
    session.restoreState(input);
  }

  @Override
  public ConnectionBase getPrinterInfo()
  {
    PrinterConnection printerConnection;
    try
    {
      // Any failure while building the connection is logged and turned into a null result, so
      // callers must check for null.
      printerConnection = new PrinterConnection(session);
    } catch(Exception e)
    {
      Logger2.logException(e);
      printerConnection = null;
    }
    return printerConnection;
  }

  @Override
  public boolean isEnabled()
  {
    return true;
  }

  @Override
  public String describe()
  {
    // A constant identifier string; it is the same for every instance.
    return "3D4FCDAF-383E-4e87-AE65-4DE8D2BBF426";
  }

  @Override
  public EventArg getContext()
  {
    return null;
  }

  @Override
  public String getAddress3()
  {
    return address;
  }

  @Override
  public boolean isAvailable()
  {
    return false;
  }

  @Override
  public byte getTypeCode()
  {
    // Type code 4 identifies this connection kind.
    return 4;
  }

  @Override
  public void writeTo(EndianDataWriter output)
    throws IOException
  {
    // The tag and version written here are the values readFrom checks for.
    ObjectPersister.writeIntPair(1431523401, 1, output);
    writeState(output);
    session.saveState(output);
  }

  @Override
  public void setContext(EventArg connectionInfo)
  {
  }

  @Override
  public void readFrom(DataReader input)
    throws IOException
  {
    TagVersion taggedObj = ObjectPersister.readPoint(input);
    // A stream with any other tag is rejected before any state is read.
    if(taggedObj.tag != 1431523401)
    {
      Logger2.logInfo("Version tag missmatch");
      throw new IOException();
    }
    switch(taggedObj.version)
    {
    // Version 1 is the only layout that can be restored; any other version is logged and throws
    // IOException.
    case 1: // '\001'
      restoreFrom2(input);
      break;

    default:
      Logger2.logInfo((new StringBuilder("Cannot restore version: ")).append(Integer.toString(1431523401)).append("_").append(Integer.toString(taggedObj.version)).toString());
      throw new IOException();
    }
  }

  @Override
  public boolean isSameHost(ServerEntry other)
  {
    boolean flag = false;
    // Requires the exact same runtime class, so a subclass instance never matches, and then
    // compares the sessions with equals.
    if(other.getClass() == getClass())
    {
      UsbConnection2 theOther = (UsbConnection2)other;
      flag = session.equals(theOther.session);
    }
    return flag;
  }

  @Override
  public String getHostName()
  {
    return "USB";
  }

  @Override
  public String getServerName()
  {
    return null;
  }

  @Override
  public boolean isDynamic()
  {
    return false;
  }
}
