/*
 * Object identifier holder with one fixed static OID constant. It passes 32 to the base
 * constructor.
 */
package unnamed;

public class SecurityProtocolOid extends ObjectIdentifierBase
{
    private static final long serialVersionUID = -4678800188622949146L;
    public final static ObjectIdentifier oid =
            new ObjectIdentifier( "1.3.6.1.6.3.10.1.2.21" );

    public SecurityProtocolOid()
    {
        super( 32 );
    }

    @Override
    public ObjectIdentifier getOid()
    {
        // Each call returns the result of copy() rather than the shared static instance itself.
        return( (ObjectIdentifier)oid.copy() );
    }
}
