/*
 * ObjectId: TODO-DESC
 */
package unnamed;

public interface ObjectId {
}
