/*
 * What a ContentLoader returns once it has loaded its content.
 */
package unnamed;

public class LoadedContent {
}
