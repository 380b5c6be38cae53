package unnamed;

/**
 * Holds no members.
 */
class Sentinel2 {
}
