/*
 * The logon, domain and RPC server codes for ErrorCodeTable: the texts of TertiaryErrorCatalog.
 */
package unnamed;

public class GenericErrorTable extends ErrorCodeTable {
	private final ErrorCatalog catalog = new TertiaryErrorCatalog();

	protected GenericErrorTable() {
		super(1246, 1999);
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
