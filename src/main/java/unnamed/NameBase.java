/*
 * NameBase: TODO-DESC
 */
package unnamed;

public abstract class NameBase {
}
