/*
 * TODO
 */
package unnamed;

public class OnActivityAdapter {
}
