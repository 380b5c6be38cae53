/*
 * Gives each handler a sequential short id from a static counter, starting at 1. onReceive wraps
 * the first length bytes of the data in a DataReader and passes the first short as the record type
 * to handleRecord, with the reader positioned just after it. IOExceptions are logged.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Vector;

abstract class AbstractRecordHandler implements PrinterIdListener {
	private static short idCounter = 0;

	protected final Vector listeners = new Vector();

	public final short id;

	protected AbstractRecordHandler() {
		id = ++idCounter;
	}

	protected abstract void handleRecord(String eventName, int code,
			int recordType, DataReader data) throws IOException;

	@Override
	public void onReceive(String eventName, int code, byte[] data,
			int length) {
		try {
			ByteArrayInputStream bais =
					new ByteArrayInputStream(data, 0, length);
			DataReader in = new DataReader(bais, false);
			handleRecord(eventName, code, in.readShort(), in);
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}
}
