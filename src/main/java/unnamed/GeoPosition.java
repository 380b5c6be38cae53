/*
 * Contract for a point with latitude, longitude, a location string and a description, plus a
 * validity check and a distance to given coordinates.
 */
package unnamed;

public interface GeoPosition {

    void setLocation(String location);

    boolean isValid(); 

    String getDescription();

    double distanceTo(double lat, double lon);

    double getLatitude();

    String getLocation();

    double getLongitude();

    void setDescription(String description);

    void setLatitude(double val);

    void setLongitude(double val);
}
