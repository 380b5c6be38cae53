/*
 * RenderContext: TODO-DESC
 */
package unnamed;

public class RenderContext {
}
