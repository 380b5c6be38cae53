/*
 * An entry of a list that can be ordered by time, such as a job or a found printer;
 * DatedItemComparator puts the newest first.
 */
package unnamed;

public interface DatedItem {

    long getTime();
}
