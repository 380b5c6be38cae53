/*
 * Registry of the driver types: for each driver class, the font collection that it was registered with; filled once by ModuleInitializer.
 */
package unnamed;

import java.util.HashMap;

public class TypeRegistry {
    /** Set under the class lock once the modules of a level are registered. */
    public static boolean initialized;

    private static final HashMap collections = new HashMap();

    public static synchronized void register(Object driver, Object[] fonts, boolean includeConditional) {
        collections.put(driver.getClass(), new FontCollection(fonts, includeConditional));
    }

    /** The driver types registered so far. */
    public static synchronized java.util.Set registeredTypes() {
        return new java.util.HashSet(collections.keySet());
    }

    /** A type that was never registered gets an empty collection that keeps conditional slots. */
    public static synchronized FontCollection getFontCollection(Class type) {
        FontCollection c = (FontCollection) collections.get(type);
        return c != null ? c : new FontCollection(null, true);
    }
}
