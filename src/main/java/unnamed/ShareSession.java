/*
 * TODO
 */
package unnamed;

public class ShareSession {
}
