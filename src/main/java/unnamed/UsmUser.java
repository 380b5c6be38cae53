/*
 * UsmUser: TODO-DESC
 */
package unnamed;

public class UsmUser {
}
