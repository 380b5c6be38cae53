/*
 * Version3Context: TODO-DESC
 */
package unnamed;

public class Version3Context extends Context4 {
}
