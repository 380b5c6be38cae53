/*
 * SKELETON
 */
package unnamed;

public class Surface {
}
