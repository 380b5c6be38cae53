/*
 * TODO PasswordProtectedRecord
 */
package unnamed;

public class PasswordProtectedRecord {
}
