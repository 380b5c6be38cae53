/*
 * TODO QueryCallback
 */
package unnamed;

public class QueryCallback {
}
