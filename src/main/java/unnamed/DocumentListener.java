/*
 * Callback interface that receives an attached size, a status string with an int, and integer
 * updates.
 */
package unnamed;

public interface DocumentListener {
    void onAttach2(Size2 size2);

    void onStatus(String str, int i);

    void update(int i);
}
