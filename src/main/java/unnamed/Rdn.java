/*
 * TODO
 */
package unnamed;

public class Rdn {
}
