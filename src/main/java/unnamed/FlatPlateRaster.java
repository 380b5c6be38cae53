/*
 * TODO FlatPlateRaster
 */
package unnamed;

public class FlatPlateRaster {
}
