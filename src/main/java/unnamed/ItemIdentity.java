package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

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
		ColorTableRecord operation = (ColorTableRecord)getBody().getProtocolOp();
		DocumentSource identifier = operation.getByteEntry();
		// Returns null when the operation has no identifier; the protocol operation must be an
		// intermediate response (ColorTableRecord).
		return identifier == null?null:identifier.stringValue();
	}

  /**
   * Builds a plain element first so its ID can pick a registered subclass; that subclass must
   * have a public constructor taking LdapMessage2.
   */
  public static ItemIdentity createElement(LdapMessage2 input) {
    ItemIdentity element = new ItemIdentity(input);
    String id = element.getID();
    ClassRegistry2 registry = ItemIdentity.getRegistry();
    try {

    // Note the input has already been read once by the plain element before the subclass
    // constructor reads it again.
    Class cls = registry.findClass(id);
    if (cls != null) {
    	Class[] types = new Class[]{LdapMessage2.class};
    	Object[] paramValues = new Object[]{input};
    	Constructor c = cls.getConstructor(types);
    	element = (ItemIdentity) c.newInstance(paramValues);
    }

    }catch(NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException ex) {
    	// on any failure the plain element is returned
    }
    return element;
  }
}
