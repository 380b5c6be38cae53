/*
 * Owner2: TODO-DESC
 */
package unnamed;

public class Owner2 {
}
