/*
 * Told of the jobs that a Renderer4 makes; the renderer keeps a list of them.
 */
package unnamed;

public interface RenderListener {
}
