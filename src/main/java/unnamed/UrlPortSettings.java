/*
 * TODO
 */
package unnamed;

public class UrlPortSettings {
}
