/*
 * TODO StringArrayTag
 */
package unnamed;

public class StringArrayTag {
}
