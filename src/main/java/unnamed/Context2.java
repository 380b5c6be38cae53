/*
 * Media type that also provides a boundary string through getBoundary.
 */
package unnamed;

public interface Context2 extends MediaType {

    String getBoundary();
}
