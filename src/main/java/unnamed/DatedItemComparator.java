package unnamed;

import java.util.Comparator;

/**
 * Sorts items by time, newest first; equal times compare as 0.
 */
public class DatedItemComparator
        implements Comparator
{
    public int compareByTime(DatedItem table1, DatedItem table2)
    {
        int result = 0;
        // The reversed signs give descending order: a later time sorts before an earlier one.
        if (table1.getTime() < table2.getTime())
            result = 1;
        else if (table1.getTime() > table2.getTime())
            result = -1;
        return result;
    }

    public int compare(Object table1, Object table2)
    {
        return compareByTime((DatedItem) table1, (DatedItem) table2);
    }
}
