/*
 * Drawing output that records a page: start and end bracket the drawing, and dispose releases
 * what the recording holds.
 */
package unnamed;

public interface Graphics {
    void dispose();

    void end();

    void start();
}
