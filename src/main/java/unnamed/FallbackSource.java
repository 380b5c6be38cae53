/*
 * TODO FallbackSource
 */
package unnamed;

public class FallbackSource {
}
