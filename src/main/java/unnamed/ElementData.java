/*
 * One open element on ElementBuilder's stack: its handler, its namespace id and its element id.
 */
package unnamed;

public class ElementData {
    public final ChildElement3 handler;
    public final int namespace;
    public final int id;

    public ElementData(ChildElement3 handler, int namespace, int id) {
        this.handler = handler;
        this.namespace = namespace;
        this.id = id;
    }
}
