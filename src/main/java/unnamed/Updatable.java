/*
 * Single-method interface for objects that can be told to refresh.
 */
package unnamed;

interface Updatable {
    void refresh();
}
