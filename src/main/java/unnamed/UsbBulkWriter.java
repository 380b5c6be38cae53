/*
 * Sends bytes to a printer over a USB bulk endpoint. claimInterface must succeed first; until then
 * sendBulkOutput2 returns -1 without touching the device. A send checks the port status through
 * the host, then writes in a loop until all bytes are sent or a write returns a negative result.
 * releaseInterface undoes the claim and notifies the host's context, and does nothing if nothing
 * was claimed.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Provides simple access to the USB interface methods for bulk output.
 */

public class UsbBulkWriter {
	/**
	 * The DialectContext that is connected to a printer.
	 */
	protected final DialectContext host;

	/**
	 * The UsbConnection called from the host.
	 */
	private final UsbConnection connection;

	/**
	 * The interface.
	 */
	private final UsbInterface usbInterface;

	/**
	 * The endpoint.
	 */
	private final UsbEndpoint2 endpoint;

	/**
	 * Boolean to test claimed interface.
	 */
	private boolean interfaceClaimed = false;


	/**
	 * Constructor for the USB bulk writer.
	 * 
	 * @param dhost
	 *            the host
	 * @param dconnection
	 *            the USB usbConnection
	 * @param dinterface
	 *            the interface
	 * @param dendpoint
	 *            the endpoint
	 */
	public UsbBulkWriter(final DialectContext dhost, final UsbConnection dconnection, final UsbInterface dinterface, final UsbEndpoint2 dendpoint) {
		host = dhost;
		connection = dconnection;
		usbInterface = dinterface;
		endpoint = dendpoint;      
	}

	/**
	 * Sends bulk data to the printer device through the endpoint.
	 * 
	 * @param outBuffer
	 *            the buffer of bytes to send
	 * @param outBufferPosition2
	 *            the location of where to start the buffer in the array
	 * @param numBytes
	 *            is the amount of bytes to send
	 * @param usbWriteTimeout
	 *            the write timeout
	 * @return the result of the last transfer, negative on error
	 */
	public int sendBulkOutput2(final byte[] outBuffer, final int outBufferPosition2, final int numBytes,
			final int usbWriteTimeout) {
		int retVal = -1;
		int outBufferPosition = outBufferPosition2;
		if (interfaceClaimed) {
			// A negative status ends the call before any write and is returned; isSpecial runs
			// only when error logging is enabled.
			retVal = host.getTypeCode(connection);
			if (retVal < 0) {
				if (Log.isErrorEnabled()) {
					Log.logError("USB sendBulkOutput() port status error result: " + retVal);
					host.isSpecial(connection);
				}
				return retVal;
			}
			int bytesLeft = numBytes;
			// Writes may be partial, so each pass subtracts the count returned: 10000 bytes sent
			// as 4096, 4096 and 1808 takes three passes.
			while (bytesLeft > 0) {
				final ByteBuffer readBuffer2 = ByteBuffer.wrap(outBuffer, outBufferPosition, bytesLeft);
				final byte[] readBuffer = new byte[bytesLeft];
				readBuffer2.get(readBuffer);
				retVal = connection.write(endpoint, readBuffer, bytesLeft, usbWriteTimeout);
				bytesLeft -= retVal;
				outBufferPosition += retVal;
				// A negative result ends the loop and becomes the return value.
				if (retVal < 0) {
					Log.logError("USB sendBulkOutput() bulk transfer error result: " + retVal + " bytes sent: " + bytesLeft);
					host.isSpecial(connection);
					break;
				}
			}
		}
		// On success this is the count from the last write, not the total sent.
		return retVal;
	}


	/**
	 * Claims the interface.
	 */
	public void claimInterface() {

		final boolean retVal = connection.accept(usbInterface, true);
		if (retVal) {
			// On failure the flag stays false, so sends keep returning -1.
			interfaceClaimed = true;
			host.getContext().open();
		} else {
			Log.logDebug("claimInterface failed");
		}
	}


	/**
	 * Release the interface.
	 */
	public void releaseInterface() {
		if (interfaceClaimed) {
			// The context is notified before the connection releases the interface; the flag is
			// cleared last.
			host.getContext().close();            
			connection.accept(usbInterface);      
			interfaceClaimed = false;
		}
	}
}
