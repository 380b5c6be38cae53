/*
 * AsyncResponder: TODO-DESC
 */
package unnamed;

public class AsyncResponder {
}
