/*
 * TODO
 */
package unnamed;

public class JobSettings {
}
