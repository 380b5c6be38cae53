/*
 * TODO
 */
package unnamed;

public class DomainPrinterResolver {
}
