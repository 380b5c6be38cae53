/*
 * DetailedException: TODO-DESC
 */
package unnamed;

public class DetailedException extends Exception {
}
