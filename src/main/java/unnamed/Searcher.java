/*
 * TODO
 */
package unnamed;

public class Searcher {
}
