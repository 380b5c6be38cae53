/*
 * TODO
 */
package unnamed;

public class BaseSearchThread {
}
