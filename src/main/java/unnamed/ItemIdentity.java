package unnamed;

public class ItemIdentity extends BasicValue {
	/**
	 * Registry shared by all instances.
	 */
	private static ClassRegistry2 sharedRegistry = new ClassRegistry2();

	public ItemIdentity(LdapMessage2 ldapMessage) {
		super(ldapMessage);	}

	public static ClassRegistry2 getRegistry() {
		return sharedRegistry;
	}

	public String getID() {
		IdentifiedOperation operation = (IdentifiedOperation)message.getProtocolOp();
		IdentifierValue identifier = operation.getIdentifier();
		// Returns null when the operation has no identifier; the protocol operation must be an
		// IdentifiedOperation.
		return identifier == null?null:identifier.stringValue();
	}
}
