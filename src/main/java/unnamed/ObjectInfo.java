/*
 * Holds a type, a label and a description, all starting null.
 */
package unnamed;

public class ObjectInfo {
    AlgorithmType type;
    String label;
    String description = null;

    public ObjectInfo() {
    }
}
