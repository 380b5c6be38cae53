/*
 * TODO PromptListener
 */
package unnamed;

public interface PromptListener {
}
