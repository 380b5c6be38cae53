/*
 * Single-method hook that maps a value to another object.
 */
package unnamed;

public interface DrawingContext {
   Object mapValue(Object value);
}
