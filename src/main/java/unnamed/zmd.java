/*
 * TODO
 */
package unnamed;

public class zmd {
}
