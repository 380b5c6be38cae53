/*
 * A column of a layout; its info carries the column's place in the column order, by which
 * OrderComparator sorts columns.
 */
package unnamed;

public class Column {
    public final Info info = new Info();

    /** The column's settings: its place in the column order. */
    public static class Info {
        public int order;
    }
}
