/*
 * ResourceTask: TODO-DESC
 */
package unnamed;

public abstract class ResourceTask {
}
