package unnamed;

import java.io.IOException;

/**
 * Parses each received byte array into a BlockBase and passes it, with its path, to the subclass's
 * handleParsed.
 */
public abstract class ParsedDataHandler implements PrinterIdListener {
	protected final DataSource source;

	ParsedDataHandler(DataSource source) {
		this.source = source;
	}

	protected abstract void handleParsed(final String strClass,
			final BlockBase b);

	@Override
	public void onReceive(final String path, final int type, final byte[] d, final int ord) {
		try {
			handleParsed(path, BlockBase.read(d, ord));
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}
}
