/*
 * The application's ObjectPersister: a stored Streamable that was written under its id (describe)
 * is made by the app's Serializer, ObjectFactory; any other is loaded by the class name written
 * with it.
 */
package unnamed;

public class SerializerConfig extends ObjectPersister {

    protected Streamable findInstance(String className) {
        Strokable known = new ObjectFactory().createObject(className);
        return (known instanceof Streamable) ? (Streamable) known : null;
    }
}
