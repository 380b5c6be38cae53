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
  private ControlList controls;
    
  private LdapMessage ldapMessage = null;
   
public IdentifierSource(AsnDecoder appObj, InputStream is, int length) throws IOException {
    super(appObj, is, length);
     
    WrappedStreamPart appData = (WrappedStreamPart) getElement(1);
    AsnTag an = appData.getTag();
    byte[] content = ((OctetString)appData.getWrapped()).byteValue();
    InputStream aois = new ByteArrayInputStream(content);
    switch ( an.getTag() ) {
      case 1:
        setElement(1,
                    new BindResponse(appObj, aois, content.length) );
        break;
      case 4:
        setElement(1,
                   new SearchResultEntry(appObj, aois, content.length) );
        break;
      case 5:
        setElement(1,
                    new Session2(appObj, aois, content.length) );
        break;
      case 7:
        setElement(1,
                    new ImageDecoderBase(appObj, aois, content.length) );
        break;
      case 9:
        setElement(1,
                    new AddResponse(appObj, aois, content.length) );
        break;
      case 11:
        setElement(1,
                   new DelResponse(appObj, aois, content.length) );
        break;
      case 13:
        setElement(1,
                    new ModifyDnResponse(appObj, aois, content.length) );
        break;
      case 15:
        setElement(1,
                   new CompareResponse(appObj, aois, content.length) );
        break;
      case 19:
        setElement(1,
                   new SearchResultReference(appObj, aois, content.length) );
        break;
      case 24:
        setElement(1,
                   new ThreeBlockSection(appObj, aois, content.length) );
        break;
       case 25:
         setElement(1,
                    new PartStream(appObj, aois, content.length) );
         break;

      default:
        throw new RuntimeException("RfcLDAPMessage: Invalid tag: " +
                                    an.getTag() );
    }
   
    if (size() > 2) //ControlList
    {
        content = ((OctetString)((WrappedStreamPart) getElement(2)).getWrapped()).byteValue();
        aois = new ByteArrayInputStream(content);
        setElement(2, new ControlList(
						   appObj, aois, content.length) );
    }
  }

  /**
   * Create a message from a request and optional controls
   * 
   */
  public IdentifierSource(IdentifiedRequest dn,  ControlList controls) {
    
    super(3);    
    request  = (SequenceElement)dn;
    this.controls = controls;
    addElement(new MessageId());
    addElement((SequenceElement)dn);
    if (controls != null) addElement(controls);
    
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
  public IdentifierSource(Sequence dn, ControlList controls) {
    super(3);
    request =  dn;
    this.controls = controls;
    addElement(new MessageId());
    addElement(dn);
    if (controls != null) addElement(controls);
      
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
    return getElement(1).getTag().getTag();
  }
      
  /**
   * @return Returns the operation.
   */
  public final SequenceElement getRequest() {
    return getElement(1);
  }
    
  /**
   * @return Returns the controls.
   */
  public final ControlList getControls() {
    return (size() > 2)?(ControlList)getElement(2):null;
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
    return  ((IntegerElement)getElement(0)).intValue();
  }

}
