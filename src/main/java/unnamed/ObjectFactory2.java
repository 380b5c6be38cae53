/*
 * Builds a Context4 subclass chosen by a VersionedTimeout's version and sets a type on it; create
 * always uses the fixed defaultType.
 */
package unnamed;

public class ObjectFactory2 implements ContextFactory {
	private int defaultType = -96;

	public static Context4 createByVersion(int version) {
		Context4 context = null;
		// Example: version 3 gives a Version3Context, 0 gives a DefaultContext, and any other
		// value, such as 2, gives a plain Context4.
		switch (version) {
		case 3:
			context = new Version3Context();
			break;
		case 0:
			context = new DefaultContext();
			break;
		default:
			context = new Context4();
			break;
		}

		return context;
	}

	public static Context4 createWithType(VersionedTimeout timeout, int type) {
		Context4 tp = createByVersion(timeout.getVersion());
		tp.setType(type);
		return tp;
	}

	@Override
	public Context4 create(VersionedTimeout timeout) {
		return createWithType(timeout, defaultType);
	}
}
