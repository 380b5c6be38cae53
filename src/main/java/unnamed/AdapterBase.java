/*
 * TODO
 */
package unnamed;

public class AdapterBase {
}
