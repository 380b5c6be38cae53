/*
 * Interface for a named place that has a location string and latitude and longitude, with a
 * validity check and a distance to given coordinates.
 */
package unnamed;

public interface GeoLocation2 {

	void setLocation(String pLocationName);

	boolean isValid();

	String getName();

	double distanceTo(double pLatitude, double pLongitude);

	double getLatitude();
	String getLocation();
	double getLongitude();
	void setName(String pName);
	void setLatitude(double pLatitude);
	void setLongitude(double pLongitude);
}
