/*
 * rnf: TODO-DESC
 */
package unnamed;

public class rnf extends Exception {
}
