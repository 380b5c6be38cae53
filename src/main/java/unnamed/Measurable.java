/*
 * Single-method contract for objects that report an int length through getLength.
 */
package unnamed;

public interface Measurable {
    int getLength();
}
