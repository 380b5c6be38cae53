/*
 * The source of a printer that did not tell its device id: it knows only the address, names the
 * printer by it, offers no paper, input or command choices and has no status to report.
 */
package unnamed;

import java.util.Vector;

class DefaultConnectionSource extends ConnectionSource {

	DefaultConnectionSource(String address) {
		super(address, null, null);
	}

	@Override
	public String describe() {
		return label;
	}

	@Override
	public void parseHeaders(Vector out) {
	}

	@Override
	public void parseCookies(Vector out) {
	}

	@Override
	public void parseParams(Vector out) {
	}

	@Override
	public void parseBody(Vector out) {
	}

	@Override
	public StreamHandle getResponse() {
		return null;
	}
}
