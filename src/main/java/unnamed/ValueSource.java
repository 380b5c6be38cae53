/*
 * Implementations supply a DrawingContext on each getValue call.
 */
package unnamed;

public interface ValueSource {

    public abstract DrawingContext getValue();

}
