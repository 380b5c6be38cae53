package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An LDAP message: a message id, a protocol operation and optional controls.
 */
public class IdentifierSource extends Sequence
{
  private SequenceElement request;
  private Controls controls;
    
  private LdapMessage ldapMessage = null;
   
public IdentifierSource(AsnDecoder appObj, InputStream is, int length) throws IOException {
    super(appObj, is, length);
     
    WrappedStreamPart appData = (WrappedStreamPart) get(1);
    AsnTag an = appData.getTagInfo();
    byte[] content = ((ByteArrayStream)appData.getTaggedValue()).byteValue();
    InputStream aois = new ByteArrayInputStream(content);
    switch ( an.getTag() ) {
      case 1:
        set(1,
                    new BindResponse(appObj, aois, content.length) );
        break;
      case 4:
        set(1,
                   new SearchResultEntry(appObj, aois, content.length) );
        break;
      case 5:
        set(1,
                    new Session2(appObj, aois, content.length) );
        break;
      case 7:
        set(1,
                    new ImageDecoderBase(appObj, aois, content.length) );
        break;
      case 9:
        set(1,
                    new AddResponse(appObj, aois, content.length) );
        break;
      case 11:
        set(1,
                   new DelResponse(appObj, aois, content.length) );
        break;
      case 13:
        set(1,
                    new ModifyDnResponse(appObj, aois, content.length) );
        break;
      case 15:
        set(1,
                   new CompareResponse(appObj, aois, content.length) );
        break;
      case 19:
        set(1,
                   new SearchResultReference(appObj, aois, content.length) );
        break;
      case 24:
        set(1,
                   new ThreeBlockSection(appObj, aois, content.length) );
        break;
       case 25:
         set(1,
                    new PartStream(appObj, aois, content.length) );
         break;

      default:
        throw new RuntimeException("RfcLDAPMessage: Invalid tag: " +
                                    an.getTag() );
    }
   
    if (size() > 2) //Controls
    {
        content = ((ByteArrayStream)((WrappedStreamPart) get(2)).getTaggedValue()).byteValue();
        aois = new ByteArrayInputStream(content);
        set(2, new Controls(
						   appObj, aois, content.length) );
    }
  }

  /**
   * Create a message from a request and optional controls
   * 
   */
  public IdentifierSource(IdentifiedRequest dn,  Controls controls) {
    
    super(3);    
    request  = (SequenceElement)dn;
    this.controls = controls;
    add(new MessageId());
    add((SequenceElement)dn);
    if (controls != null) add(controls);
    
  }
  
  /**
   * Create a IdentifierSource
   * 
   */
  public IdentifierSource(Sequence dn) {
    this(dn, null);
   
  }
  
  /**
   * Create a IdentifierSource with a request and optional controls
   * 
   */
  public IdentifierSource(Sequence dn, Controls controls) {
    super(3);
    request =  dn;
    this.controls = controls;
    add(new MessageId());
    add(dn);
    if (controls != null) add(controls);
      
   }
  
  public final String getIdentifier() {
    return ((IdentifiedRequest)request).getIdentifier();
  }
  
  /**
   * @param ldapMessage The ldapMessage to set.
   */
  public final void setLdapMessage(LdapMessage ldapMessage) {
    this.ldapMessage = ldapMessage;
  }
    
  /**
   * @return Returns the type.
   */
  public final int getType() {
    return get(1).getTagInfo().getTag();
  }
      
  /**
   * @return Returns the operation.
   */
  public final SequenceElement getRequest() {
    return get(1);
  }
    
  /**
   * @return Returns the controls.
   */
  public final Controls getControls() {
    return (size() > 2)?(Controls)get(2):null;
  }
   
  /**
   * Get the LdapMessage object associated with this response
   */
  public final LdapMessage getLdapMessage() {
    return ldapMessage;
  }

    
  /**
   * @return Returns the messageId.
   */
  public final int getMessageId() {
    return  ((IntegerElement)get(0)).intValue();
  }

}
