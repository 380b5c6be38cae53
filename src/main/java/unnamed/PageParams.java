/*
 * The page that PrintSession asks the job for: the driver's paper id, the page size, the offset of
 * its origin and the orientation.
 */
package unnamed;

public interface PageParams {
    short getPaperId();

    float getWidth();

    float getHeight();

    float getOffsetX();

    float getOffsetY();

    boolean isLandscape();
}
