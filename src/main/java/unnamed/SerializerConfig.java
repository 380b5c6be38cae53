/*
 * The application's ObjectPersister: it names no classes of its own, so readSerializable loads each
 * stored Streamable by the class name written with it.
 */
package unnamed;

public class SerializerConfig extends ObjectPersister {

    protected Streamable findInstance(String className) {
        return null;
    }
}
