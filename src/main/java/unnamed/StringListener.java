/*
 * Callback interface that receives one completed string through onString.
 */
package unnamed;

interface StringListener {
    void onString(String completed);
}
