/*
 * LDAP message built with type code 16, a MessageId that wraps the given id, and the supplied
 * controls.
 */
package unnamed;

public class LdapControlsMessage extends LdapMessage {

   public LdapControlsMessage(	int msgID,
   								ResponseControl [] controls )
   {
       super( 16,
              new DefaultItem(msgID),
              controls);
   }
   
   
}
