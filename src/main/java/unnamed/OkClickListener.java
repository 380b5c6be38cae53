/*
 * TODO
 */
package unnamed;

public class OkClickListener {
}
