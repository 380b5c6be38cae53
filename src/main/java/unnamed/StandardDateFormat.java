/*
 * TODO
 */
package unnamed;

public class StandardDateFormat {
}
