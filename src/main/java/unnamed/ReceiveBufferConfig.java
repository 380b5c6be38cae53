/*
 * Component spec registered under SocketConstants.TRB that stores a receive buffer size parsed
 * from hexadecimal text.
 */
package unnamed;

public class ReceiveBufferConfig extends ComponentSpec {
	
	private final int receiveBufferSize;
	
	public ReceiveBufferConfig(String bufferSize) {
		super(SocketConstants.TRB);
		int parsedSize = 0;
		if (bufferSize != null) {
			try {
				// Radix 16, so "1000" gives 4096. Null input leaves 0, and unparsable input also
				// leaves 0 after the exception is logged.
				parsedSize = Integer.parseInt(bufferSize, 16);
			} catch (NumberFormatException e) {
				Logger2.logException(e);
			}
		}
		receiveBufferSize = parsedSize;
	}
	
	public int getReceiveBufferSize() {
		return receiveBufferSize;
	}
}
