/*
 * TODO
 */
package unnamed;

public class LoaderHost {
}
