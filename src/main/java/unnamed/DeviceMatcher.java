/*
 * Interface exposing a driver handle and a feature test by integer type.
 */
package unnamed;

public interface DeviceMatcher {
	ColorSpace getDriverHandle();

	boolean hasFeature(int type);
}
