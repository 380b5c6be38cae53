/*
 * The logon, domain and RPC server codes for ErrorCodeTable: the texts of TertiaryErrorCatalog.
 */
package unnamed;

public class GenericErrorTable extends ExtendedErrorTable {

	protected GenericErrorTable() {
		super(new TertiaryErrorCatalog(), 1246, 1999);
	}
}
