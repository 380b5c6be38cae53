/*
 * TODO
 */
package unnamed;

public class PrintableProviderBase {
}
