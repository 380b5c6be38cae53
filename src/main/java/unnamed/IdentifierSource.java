package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An LDAP message: a message id, a protocol operation and optional controls.
 */
public class IdentifierSource extends Sequence
{
  private Atom request;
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
                    new EmbeddedPackage(appObj, aois, content.length) );
        break;
      case 4:
        setElement(1,
                   new ContainerNode4(appObj, aois, content.length) );
        break;
      case 5:
        setElement(1,
                    new ImageDecoderBase(appObj, aois, content.length) );
        break;
      case 7:
        setElement(1,
                    new PartStream(appObj, aois, content.length) );
        break;
      case 9:
        setElement(1,
                    new ExtendedReader(appObj, aois, content.length) );
        break;
      case 11:
        setElement(1,
                   new DeleteResult(appObj, aois, content.length) );
        break;
      case 13:
        setElement(1,
                    new RecordStream(appObj, aois, content.length) );
        break;
      case 15:
        setElement(1,
                   new RecordStreamReader2(appObj, aois, content.length) );
        break;
      case 19:
        setElement(1,
                   new RecordStreamReader(appObj, aois, content.length) );
        break;
      case 24:
        setElement(1,
                   new ThreeBlockSection(appObj, aois, content.length) );
        break;
       case 25:
         setElement(1,
                    new ColorTableRecord(appObj, aois, content.length) );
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
  public IdentifierSource(Evaluable dn,  ControlList controls) {
    
    super(3);    
    request  = (Atom)dn;
    this.controls = controls;
    addElement(new IdGenerator());
    addElement((Atom)dn);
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
    addElement(new IdGenerator());
    addElement(dn);
    if (controls != null) addElement(controls);
      
   }
  
  public final String getIdentifier() {
    return ((Evaluable)request).getName();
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
  public final Atom getRequest() {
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
    return  ((AsnInteger)getElement(0)).intValue();
  }

}
