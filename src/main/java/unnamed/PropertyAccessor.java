/*
 * Base for accessors that turn an entry taken from their WorkQueue into an LdapMessage. getValue
 * polls the table and wraps the raw entry according to its type code.
 */
package unnamed;

public abstract class PropertyAccessor {
	static Object lock = new Object();
	static int counter = 0;
	String name = "";
	WorkQueue table;

	/**
	 * Constructor for class PropertyAccessor. The name argument is not stored.
	 */
	PropertyAccessor(final String name, final WorkQueue table) {
		this.table = table;
	}

	/**
	 * Returns null when the table yields nothing and returns a BasicValue as it is. Any other
	 * entry must be an LdapMessage2, whose type code selects the wrapper: 4 gives NameValueTable,
	 * 19 gives BasicValue, 24 gives PluginLoader.create, 25 gives ItemIdentity.createElement, and
	 * any other code gives BasicValue.
	 */
	private LdapMessage createValue(final Integer key) {
		Object object = this.table.poll(key);
		final LdapMessage result;
		if (object == null) {
			result = null;
		} else if (object instanceof BasicValue) {
			result = (LdapMessage) object;
		} else {
			LdapMessage2 kvp = (LdapMessage2) object;
			switch (kvp.getType()) {
			case 4:
				result = new NameValueTable((LdapMessage2) object);
				break;
			case 19:
				result = new BasicValue((LdapMessage2) object);
				break;
			case 24:
				new PluginLoader();
				result = PluginLoader.create((LdapMessage2) object);
				break;
			case 25:
				result = ItemIdentity.createElement((LdapMessage2) object);
				break;
			default:
				result = new BasicValue((LdapMessage2) object);
			}
		}

		return result;
	}

	WorkQueue getTable() {
		return this.table;
	}

	public LdapMessage getValue() {
		return createValue(null);
	}
}
