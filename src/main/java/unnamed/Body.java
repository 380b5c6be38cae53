/*
 * Content of a MIME entity: linked back to the entity that holds it, and released with dispose.
 */
package unnamed;

public interface Body extends Disposable {

    public Element2 getParent();

    public void setParent(Element2 parent);
}
