/*
 * TODO NameServiceListener
 */
package unnamed;

public class NameServiceListener {
}
