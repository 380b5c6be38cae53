/*
 * Holds a name, an index and a styles object created at construction.
 */
package unnamed;

public class NamedEntry3
{

    String name;

    public DrawingShape styles;

    public int index;

    NamedEntry3()
    {
        styles = new DrawingShape();
    }
}
