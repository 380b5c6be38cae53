/*
 * Open and close callbacks, plus adding child listeners or inserting them at an index.
 */
package unnamed;

public interface TreeListener {

    void onOpen();

    void onClose();

    void add(TreeListener listener);

    void insert(TreeListener listener, int index);

}
