/*
 * What one probe of the add-by-address screen found: the printer (null when none was found). The
 * token is the probe task itself, so the handler can tell the answer of the last probe from those
 * of earlier ones.
 */
package unnamed;

public class ProbeMessage {
	final Object token;
	final PrinterItem printer;

	public ProbeMessage(Object token, PrinterItem printer) {
		this.token = token;
		this.printer = printer;
	}
}
