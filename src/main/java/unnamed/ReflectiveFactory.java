package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Factory which creates components by reflection
 */
public class ReflectiveFactory {
    /**
     * Creates a component to handle the identifier source. The component class is looked up in
     * the registry by the identifier; if none is found or it cannot be constructed, a plain
     * component is returned.
     *
     * @param src the identifier source
     */
    public static IdentifiedObject2 create(IdentifierSource src) {
        // Built first so there is a plain component to return if no registered class can be
        // constructed.
        IdentifiedObject2 id = new IdentifiedObject2(src);
        ClassRegistry2 registry;
        String elementName = id.getID();

        registry = IdentifiedObject2.getRegistry();

        Class objClass;
        try {
            // A registered class needs a public constructor taking one IdentifierSource, since
            // getConstructor finds only public constructors.
            objClass = registry.lookupClass(elementName);
            if (objClass != null) {
                Class[] parmTypes = { IdentifierSource.class };
                Object[] parmValues = { src };
                try {
                    Constructor constructor = objClass.getConstructor(parmTypes);
                    try {
                        // Any construction failure is swallowed and id keeps the plain component
                        // made above.
                        id = (IdentifiedObject2) constructor.newInstance(parmValues); // Creates and initializes an object of the registered class
                    } catch (InstantiationException e) {
                    } catch (IllegalAccessException e) {
                    } catch (InvocationTargetException e) {
                    }
                } catch (NoSuchMethodException e) {
                }
            }
        } catch (NoSuchFieldException e) {
        }
        return id;
    }
}
