/*
 * Options: TODO-DESC
 */
package unnamed;

public class Options {
}
