/*
 * StageCreator: TODO-DESC
 */
package unnamed;

public interface StageCreator {
}
