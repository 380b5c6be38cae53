/*
 * TODO ClassSerializerMap
 */
package unnamed;

public class ClassSerializerMap {
}
