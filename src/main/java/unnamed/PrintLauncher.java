/*
 * TODO
 */
package unnamed;

public class PrintLauncher {
}
