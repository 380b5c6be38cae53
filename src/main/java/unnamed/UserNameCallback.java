/*
 * TODO
 */
package unnamed;

public class UserNameCallback {
}
