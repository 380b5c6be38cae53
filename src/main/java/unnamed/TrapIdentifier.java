/*
 * OID-valued variable bound to the SNMP trap OID; getObjectId returns snmpTrapOid.copy() rather
 * than the shared static instance.
 */
package unnamed;

public class TrapIdentifier extends OidBase
{
	private static final long serialVersionUID = -4678800188622949146L;
	public static final AuthInfo snmpTrapOid = new AuthInfo("1.3.6.1.6.3.10.1.2.21");

	@Override
	public AuthInfo getOid() 
	{return (AuthInfo)snmpTrapOid.copy();}

	public TrapIdentifier()
	{
		super(32);
	}
}
