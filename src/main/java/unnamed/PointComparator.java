package unnamed;

import java.util.Comparator;

/**
 *
 * Compares ContentFlow nodes of column set based on their position in page
 */
public class PointComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        //order the column set by its horizontal position
        Point position1 = ((ContentFlow) o1).getAnchor();
        Point position2 = ((ContentFlow) o2).getAnchor();
        // Differences are cut to int, so x positions less than one apart compare as equal. The y
        // difference is worked out but never used in the result.
        int dx = (int) (position1.x - position2.x);
        int dy = (int) (position1.y - position2.y);
        return dx;
    }
}
