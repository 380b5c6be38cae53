/*
 * The network management (LAN Manager) codes for ErrorCodeTable: the texts of SecondaryErrorCatalog.
 * A subclass gives another catalog and code range.
 */
package unnamed;

public class ExtendedErrorTable extends ErrorCodeTable {
	private final ErrorCatalog catalog;

	protected ExtendedErrorTable() {
		this(new SecondaryErrorCatalog(), 2102, 2999);
	}

	protected ExtendedErrorTable(ErrorCatalog catalog, int minCode, int maxCode) {
		super(minCode, maxCode);
		this.catalog = catalog;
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
