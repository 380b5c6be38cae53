/*
 * RenderSource: TODO-DESC
 */
package unnamed;

public interface RenderSource {
}
