/*
 * Wraps an IdentifierSource holding one LDAP message and exposes its type, encoded length,
 * controls and a readable name. The type and length are read from the element on first use and
 * cached; a constructor that sets messageType skips that lookup. Controls go in as control entries
 * when the message is built. getControls turns them back into ResponseControl objects, using a
 * registered class when one exists for the OID.
 */
package unnamed;

import java.io.Externalizable;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class LdapMessage implements Externalizable
{
  /**
   * A value of -1 means not yet computed, for both this field and messageType.
   */
  private int cachedLength = -1;
  private int messageType = -1;

  protected IdentifierSource element;
  private String cachedName = null;

  LdapMessage()
  {
  }

  LdapMessage(int depth)
  {
    messageType = depth;
  }

  LdapMessage(int depth, Evaluable stackEntry, ResponseControl[] indent)
      {
    super();
    messageType = depth;
    ControlList elements = null;

    // A null control array leaves the list null rather than empty.
    if (indent != null)
    {
      elements = new ControlList();

      for (int layout = 0; layout < indent.length; layout++)
      {
        elements.addChild(indent[layout].getControlEntry());
      }
    }

    element = new IdentifierSource(stackEntry, elements);
  }

  protected LdapMessage(IdentifierSource e)
  {
    element = e;
  }

  /**
   * Creates the registered control class for the given OID, or a plain control if none is registered.
   */
  private final ResponseControl createControl(String objectId, boolean texture, byte[] drag)
  {
    NamedClassVector entries;

    entries = ResponseControl.getRegisteredControls();
    try
    {
      // A failed lookup that throws NoSuchFieldException ends in the plain-control fallback below.
      Class<?> clazz = entries.findControlClass(objectId);

      if (clazz == null)
        return (new ResponseControl(objectId, texture, drag));
      else
      {
        // A registered class must have a public (String, boolean, byte[]) constructor. Otherwise
        // NoSuchMethodException leads to the fallback.
        Class<?>[] parameterTypes = new Class[] { String.class, boolean.class, byte[].class };
        Object[] args = new Object[] { objectId, new Boolean(texture), drag };

        Constructor<?> constructor = clazz.getConstructor(parameterTypes);
        // create control object
        try
        {
          // Any construction failure falls through to a plain ResponseControl with the same OID,
          // criticality and value.
          return ((ResponseControl) constructor.newInstance(args));
        }
        catch (InstantiationException x)
        {}
        catch (IllegalAccessException x)
        {}
        catch (InvocationTargetException x)
        {}

        return (new ResponseControl(objectId, texture, drag));
      }
    }
    catch (NoSuchFieldException x)
    {}
    catch (NoSuchMethodException z)
    {}

    return (new ResponseControl(objectId, texture, drag));
  }

  /**
   * Maps the message type code to a display name; for example, type 3 yields "LDAPSearchRequest".
   * Codes with no case, such as 17, 18 and 20 to 22, throw RuntimeException.
   */
  private final String getName()
  {
    String source;

    switch (getType())
    {
      case 0:
        source = "LDAPBindRequest";

        break;
      case 1:
        source = "LDAPBindResponse";

        break;
      case 2:
        source = "LDAPUnbindRequest";

        break;
      case 3:
        source = "LDAPSearchRequest";

        break;
      case 4:
        source = "LDAPSearchResponse";

        break;
      case 5:
        source = "LDAPSearchResult";

        break;
      case 6:
        source = "LDAPModifyRequest";

        break;
      case 7:
        source = "LDAPModifyResponse";

        break;
      case 8:
        source = "LDAPAddRequest";

        break;
      case 9:
        source = "LDAPAddResponse";

        break;
      case 10:
        source = "LDAPDelRequest";

        break;
      case 11:
        source = "LDAPDelResponse";

        break;
      case 12:
        source = "LDAPModifyRDNRequest";

        break;
      case 13:
        source = "LDAPModifyRDNResponse";

        break;
      case 14:
        source = "LDAPCompareRequest";

        break;
      case 15:
        source = "LDAPCompareResponse";

        break;
      case 16:
        source = "LDAPAbandonRequest";

        break;
      case 19:
        source = "LDAPSearchResultReference";
        break;
      case 23:
        source = "LDAPExtendedRequest";

        break;
      case 24:
        source = "LDAPExtendedResponse";

        break;
        case 25:
        source = "LDAPIntermediateResponse";

        break;
      default:
        throw new RuntimeException("LDAPMessage: Unknown Type " + getType());
    }

    return (source);
  }

  IdentifierSource getElement()
  {
    return element;
  }

  public int getType()
  {
    // The type is fetched from the element only once and then cached.
    if (messageType == -1)
      messageType = element.getType();

    return messageType;
  }

  @Override
  public void readExternal(ObjectInput x)
  {}

  public ResponseControl[] getControls()
  {
    ResponseControl[] result = null;
    // When the element has no control list the result is null, not an empty array.
    ControlList elements = element.getControls();

    if (elements != null)
    {
      result = new ResponseControl[elements.size()];

      for (int layout = 0; layout < elements.size(); layout++)
      {
        ControlEntry entity = (ControlEntry) elements.getChild(layout);
        // Each entry supplies its OID string, raw value bytes and criticality flag to
        // createControl.
        String objectId = entity.getControlType().stringValue();
        byte[] drag = entity.getControlValue().byteValue();

        result[layout] = createControl(objectId, entity.getCriticality().booleanValue(), drag);
      }
    }

    return (result);
  }

  @Override
  public String toString()
  {
    // This produces, for example, "LDAPBindRequest(42): " followed by the element text. It throws
    // for an unknown type because getName does.
    return (getName() + "(" + getEncodedLength() + "): " + element.toString());
  }

  public int getEncodedLength()
  {
    // The encoded length is computed once, on first call.
    if (cachedLength == -1)
      cachedLength = element.encode(new BerWriter()).length;

    return (cachedLength);
  }

  @Override
  public void writeExternal(ObjectOutput x)
  {}
}
