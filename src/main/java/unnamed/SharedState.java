/*
 * LdapMessage subclass with two forwarding constructors and static lock and counter fields.
 */
package unnamed;

public class SharedState extends LdapMessage {
    
    public SharedState() {
    }
    
    SharedState(IdentifierSource identifierSource)  {
        super(identifierSource);
    }

    private static Object LOCK = new Object();
    private static int counter = 0;

    
}
