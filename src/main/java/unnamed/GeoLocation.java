/*
 * Stores a longitude, a latitude, a location text and a name, serializes them behind a tagged
 * header and computes great-circle distances. write always emits version 2, while read accepts
 * version 1 or 2 and picks the matching field reader. Both versions use the same field order and
 * differ only in how strings are read. readAll reads a form that has a version string between the
 * coordinates and the strings.
 */
package unnamed;

import java.io.IOException;

/**
 * Represents the geo-location as longitude, latitude and address. The class
 * stores this data and implements basic GPS related algorithms.
 */
public class GeoLocation implements GeoLocation2, GeoPosition {

    public GeoLocation() {
    }

    /**
     * 720 lies outside any valid coordinate range and marks an unset value; isValid treats the
     * location as set when either coordinate differs from it.
     */
    private double longitude = 720;
    private double latitude = 720;
    private String location = null;
    private String address = null;

    /**
     * @see unnamed.GeoLocation2#setLocation(java.lang.String)
     */
    @Override
    public void setLocation(String l) {
        location = l;
    }

    /**
     * @see unnamed.GeoLocation2#isValid()
     */
    @Override
    public boolean isValid() {
        Double latitudeAsDouble = new Double(latitude);
        Double longitudeAsDouble = new Double(longitude);

        return (latitudeAsDouble.compareTo(new Double(720)) != 0) || (longitudeAsDouble.compareTo(new Double(720)) != 0);
    }

    /**
     * @see unnamed.GeoLocation2#getName()
     */
    @Override
    public String getName() {
        return address;
    }

    /**
     * Writes this location with a version 2 header.
     *
     * @param output the target writer
     * @throws IOException if writing fails
     */
    public final void write(DataWriter output) throws IOException {
        // The tag must match the constant that read checks, and the field order here must match
        // readVersion2.
        Serializer.writeHeader(1280262985, 2, output);
        output.writeDouble(longitude);
        output.writeDouble(latitude);
        output.writeNullableUtf8String(location);
        output.writeNullableUtf8String(address);
    }

    /**
     * The same record as write, through the EndianDataWriter that PrinterConnection2 stores with.
     */
    public final void writeTo(EndianDataWriter output) throws IOException {
        ObjectPersister.writeIntPair(1280262985, 2, output);
        output.writeDouble(longitude);
        output.writeDouble(latitude);
        output.writeNullableCString(location);
        output.writeNullableCString(address);
    }

    public final void readFrom(DataReader dataInput) throws IOException {
        read(dataInput);
    }

    /**
     * Versions 1 and 2 of a stored printer held no location, only the printer's name at its
     * place: reads that name and leaves this location unset.
     */
    public final String readLegacy(DataReader dataInput) throws IOException {
        return dataInput.readString();
    }

    /**
     * Reads this location in version 1 or 2 format.
     *
     * @param dataInput the source reader
     * @throws IOException if the tag or version does not match
     */
    public final void read(DataReader dataInput) throws IOException {
        VersionedTag vtag = Serializer.readHeader(dataInput);
        // A wrong tag or an unknown version is logged and then thrown as an IOException with no
        // message, before any field is changed.
        if (vtag.tag != 1280262985) {
            Log.logError("Version tag missmatch");
            throw new IOException();
        }

        switch (vtag.version) {
        case 1:
            readVersion1(dataInput);
            break;
        case 2:
            readVersion2(dataInput);
            break;
        default:
            Log.logError("Cannot restore version: " + Integer.toString(1280262985) + "_"
                    + Integer.toString(vtag.version));
            throw new IOException();
        }
    }

    /**
     * Version 1 reads its strings with the plain optional-string reader and version 2 with the
     * UTF-8 one; the order longitude, latitude, location, address is the same in both.
     */
    protected final void readVersion1(DataReader dataInput) throws IOException {
        longitude = dataInput.readDouble();
        latitude = dataInput.readDouble();
        location = dataInput.readOptionalString();
        address = dataInput.readOptionalString();
    }

    protected final void readVersion2(DataReader dataInput) throws IOException {
        longitude = dataInput.readDouble();
        latitude = dataInput.readDouble();
        location = dataInput.readOptionalUtf8String();
        address = dataInput.readOptionalUtf8String();
    }

    /**
     * Mean earth radius in meters.
     */
    private static final double EARTH_RADIUS = 6371000D;

    /**
     * Checks the distance in meters between the current gps location and the
     * position given by the provided longitude and latitude. The formula to
     * calculate is the "haversine formula".
     *
     * @param longitude_
     *            to check
     * @param latitude_
     *            to check
     * @return the distance in meters between the current gps location and the
     *         provided longitude and latitude
     */
    @Override
    public final double distanceTo(double longitude_, double latitude_) {
        // Haversine formula applied to this object's coordinates. Example: from (0, 0) to latitude
        // 1, longitude 0, the half-angle sine is about 0.0087266, a is about 7.615e-5, c is about
        // 0.017453 radians and the distance is about 111195 meters.
        double phi1 = Math.toRadians(latitude);
        double lambda1 = Math.toRadians(this.longitude);
        double phi2 = Math.toRadians(latitude_);
        double lambda2 = Math.toRadians(longitude_);

        double dphi_Times_05 = Math.sin((phi1 - phi2) / 2);
        double dlambda_Times_05 = Math.sin((lambda1 - lambda2) / 2);

        double a = dphi_Times_05 * dphi_Times_05 + dlambda_Times_05 * dlambda_Times_05 * Math.cos(phi1)
                * Math.cos(phi2);
        double switchA = 1 - a;

        // The atan2 form with sqrt(1 - a) keeps c accurate even when a is near 1, which happens
        // for nearly opposite points.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(switchA));

        double d = EARTH_RADIUS * c;

        return d;
    }

    /**
     * <p>
     * Getter for the field <code>latitude</code>.
     * </p>
     *
     * @return a double.
     */
    @Override
    public double getLatitude() {
        return latitude;
    }

    /**
     * <p>
     * Getter for the field <code>location</code>.
     * </p>
     *
     * @return a {@link java.lang.String} object.
     */
    @Override
    public String getLocation() {
        return location;
    }

    /**
     * <p>
     * Getter for the field <code>longitude</code>.
     * </p>
     *
     * @return a double.
     */
    @Override
    public double getLongitude() {
        return longitude;
    }

    /**
     * @see unnamed.GeoLocation2#setName(java.lang.String)
     */
    @Override
    public void setName(String name) {
        this.address = name;
    }

    @Override
    public String getDescription() {
        return address;
    }

    @Override
    public void setDescription(String description) {
        this.address = description;
    }

    /**
     * @see unnamed.GeoLocation2#setLatitude(double)
     */
    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * @see unnamed.GeoLocation2#setLongitude(double)
     */
    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads the coordinates, a version string and the optional strings.
     *
     * @return the version string read between the coordinates and the strings
     */
    protected final String readAll(DataReader dataInput) throws IOException {
        // The version string sits between the coordinates and the optional strings, so these reads
        // must stay in this order.
        longitude = dataInput.readDouble();
        latitude = dataInput.readDouble();
        String version = dataInput.readString();
        location = dataInput.readOptionalString();
        address = dataInput.readOptionalString();
        return version;
    }
}
