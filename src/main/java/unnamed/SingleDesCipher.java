/*
 * TODO
 */
package unnamed;

public class SingleDesCipher {
}
