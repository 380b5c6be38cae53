/*
 * SpreadsheetML column range (col): columns min to max, 1-based, with their width in characters,
 * style index and hidden flag; attributes left out are null or 0.
 */
package unnamed;

public class ColumnInfoElement extends XmlElement3 {
    public long min;
    public long max;
    public double width;
    public Long style;
    public Boolean hidden;

    public ColumnInfoElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
