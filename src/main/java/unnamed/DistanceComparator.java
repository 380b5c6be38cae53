/*
 * Orders printers by their distance from a reference point, nearest first. A printer without a
 * valid location sorts after every printer that has one.
 */
package unnamed;

import java.util.Comparator;

public class DistanceComparator implements Comparator {

    private final double latitude;
    private final double longitude;

    public DistanceComparator(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    private double distanceOf(Printer printer) {
        GeoLocation2 place = printer.getFill();
        return (place != null && place.isValid())
            ? place.distanceTo(latitude, longitude) : Double.MAX_VALUE;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(distanceOf((Printer) a), distanceOf((Printer) b));
    }
}
