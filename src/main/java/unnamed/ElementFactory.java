package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Resolver that always wraps the body and capability in a new ParsedDateHeader.
 */
final class ElementFactory implements Resolver2
{

  ElementFactory() {
  }

  @Override
  public DateProvider resolve(NamedBody body, Capability capability) {
    return new ParsedDateHeader(body, capability);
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
