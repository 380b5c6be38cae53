/*
 * Callback contract with one method, reset, which takes and returns nothing.
 */
package unnamed;

public interface PrinterListener {

    public abstract void reset();
}
