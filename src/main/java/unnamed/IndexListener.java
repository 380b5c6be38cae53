/*
 * Listener type with one callback taking an int index.
 */
package unnamed;

public interface IndexListener extends BaseListener {
   void onIndexChanged(int index);
}
