/*
 * Callback receiving text, an index and ServerEntry records.
 */
package unnamed;

public interface RecordListener2 {

    public void onText(String text);

    public void onIndex(int index);

    public void onRecord(ServerEntry entry);

}
