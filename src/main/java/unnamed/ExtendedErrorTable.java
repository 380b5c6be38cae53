/*
 * The network management (LAN Manager) codes for ErrorCodeTable: the texts of SecondaryErrorCatalog.
 */
package unnamed;

public class ExtendedErrorTable extends ErrorCodeTable {
	private final ErrorCatalog catalog = new SecondaryErrorCatalog();

	protected ExtendedErrorTable() {
		super(2102, 2999);
	}

	@Override
	protected boolean contains(int code) {
		return catalog.contains(code);
	}

	@Override
	protected String messageFor(int code) {
		return catalog.messageFor(code);
	}
}
