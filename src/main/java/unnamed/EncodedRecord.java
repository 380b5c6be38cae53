/*
 * A BJNP packet whose payload carries printer status. The no-argument form builds an empty query.
 * loadFromDirectory sends that query through a query client for the local domain and returns the
 * handler's response. decodeObject parses a payload into device information.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class EncodedRecord extends BjnpPacket {
	
	private static final byte[] BYTES_BY_ROW = new byte[0];
	
	public EncodedRecord() {
		// packetCounter++ gives this query the current shared count and advances it for the next
		// packet.
		super((byte)1, (byte)32, packetCounter++, (short)0, BYTES_BY_ROW);
	}
	
	public EncodedRecord(byte kind, int flags, short id, byte[] from) {
		super(kind, (byte)32, flags, id, from);
	}

	public static final EncodedRecord loadFromDirectory(String printerName, int printer) throws IOException {
		EncodedRecord encodedRecord = null;
		String domainName = NetworkFacade.getDomainName();
		// Without a domain name no query is sent and null is returned.
		if (domainName != null) {
			BjnpQueryClient client = new BjnpQueryClient(domainName);
			BjnpResponseHandler bjnpResponseHandler = new BjnpResponseHandler(client);
			client.query(bjnpResponseHandler, printerName, new EncodedRecord(), printer, true);
			encodedRecord = bjnpResponseHandler.response;
		}
		return encodedRecord;
	}
	
	/**
	 * @return DeviceInfo the information associated with the printer 
	 */
	public DeviceInfo decodeObject() {
		DeviceInfo deviceInfo = null;
		ByteArrayInputStream stream = new ByteArrayInputStream(payload);
		try {
			PrinterStatusParser statusParser = new PrinterStatusParser();
			deviceInfo = statusParser.parse(stream);
		} catch (Exception ex) {
			Logger2.logException(ex);
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		return deviceInfo;
	}

}
