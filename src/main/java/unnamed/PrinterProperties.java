/*
 * Supplies property strings for one printed page. The constructor reads up to three lines from a
 * file: printer name, address and page description language. getProperty answers keys from those
 * lines, the current date or resource strings. next, decoderFor and resolveFile report no further
 * pages, decoder or files.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class PrinterProperties extends BasePageSource {

	private static int PRINTER_NAME_SIZE = 48;

	public boolean unspooled;
	private String printer = "";
	private String address = "";
	private String pdl = "";

	public PrinterProperties(String text, boolean mode) {

		// A true mode means spooled, so unspooled holds its negation.
		unspooled = !mode;
		FileInputStream inputStream = null;
		InputStreamReader streamReader = null;
		BufferedReader bufferedReader = null;

		try {
			try {

				/*
				 * Use the BOM to determine the file encoding.
				 */
				String encoding = "UTF-8";
				inputStream = new FileInputStream(text);
				// Only a UTF-16 byte-order mark changes the encoding; any other start, or a file
				// shorter than two bytes (read returns -1), stays UTF-8.
				int byte1 = inputStream.read();
				int byte2 = inputStream.read();
				if (((byte1 == 0xFE) && (byte2 == 0xFF)) || ((byte1 == 0xFF) && (byte2 == 0xFE))) {
					encoding = "UTF-16";
				}
				// The stream is closed and the file reopened so that the reader starts at the
				// first byte.
				inputStream.close();

				/*
				 * Create a new stream for the file that is parsed downstream.
				 */
				inputStream = new FileInputStream(text);
				streamReader = new InputStreamReader(inputStream, encoding);
				bufferedReader = new BufferedReader(streamReader);

				String line;

				// A missing line leaves its field as the empty string rather than null; an
				// IOException is only logged.
				if ((line = bufferedReader.readLine()) != null) {
					printer = line;
				}

				if ((line = bufferedReader.readLine()) != null) {
					address = line;
				}

				if ((line = bufferedReader.readLine()) != null) {
					pdl = line;
				}

			} finally {
				if (bufferedReader != null) {
					bufferedReader.close();
				}
				if (streamReader != null) {
					streamReader.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			}
		} catch (IOException e) {
			Log.logThrowable(e);
		}
	}

	private static String getUncValue() {

		return StringsFacade.lookup(1347702855, 12);
	}

	private String getPdl() {

		return pdl;
	}

	private static String lookupLabel(String key) {

		String result = "";
		int resID = -1;

		// Each known label key maps to a resource number from 1 to 11; an unknown key keeps -1 and
		// gives the empty string.
		if (key.compareTo("PRINTER_LABEL") == 0) {
			resID = 1;
		} else if (key.compareTo("ADDRESS_LABEL") == 0) {
			resID = 2;
		} else if (key.compareTo("DATE_LABEL") == 0) {
			resID = 3;
		} else if (key.compareTo("PDL_LABEL") == 0) {
			resID = 4;
		} else if (key.compareTo("BODY_TEXT") == 0) {
			resID = 5;
		} else if (key.compareTo("TEST_PAGE_HEADER") == 0) {
			resID = 6;
		} else if (key.compareTo("UNCPATH_LABEL") == 0) {
			resID = 7;
		} else if (key.compareTo("SUPPLIES_LABEL") == 0) {
			resID = 8;
		} else if (key.compareTo("HTTP_SUPPLIES_LABEL") == 0) {
			resID = 9;
		} else if (key.compareTo("HTTP_APP_LABEL") == 0) {
			resID = 10;
		} else if (key.compareTo("HTTP_SUPPORT_LABEL") == 0) {
			resID = 11;
		}
		if (resID >= 0) {
			result = StringsFacade.lookup(1347702855, resID);
		}

		return result;
	}

	private static String getDateString() {

		return DateFormatter.format(new Date().getTime(),
				(byte) 1,
				(byte) 1);
	}

	private String getAddress() {
		return address;
	}

	private String getPrinter() {

		return TextUtil.truncate(printer, PRINTER_NAME_SIZE);
	}

	private static final boolean isUncPath(String path) {
		return path.startsWith("\\\\");
	}

	@Override
	public String getProperty(String key) {

		String result;

		// Keys ending in _STRING are looked up by name, and every other key must match exactly.
		if (key.endsWith("_STRING")) {
			result = StringsFacade.lookupFormat(1347702855, key);
		} else if (key.compareTo("PRINTER") == 0) {
			result = getPrinter();
		} else if (key.compareTo("DATE") == 0) {
			result = getDateString();
		} else if (key.compareTo("PDL") == 0) {
			result = getPdl();
		} else if (key.compareTo("ADDRESS") == 0) {
			// ADDRESS and UNC_PATH are complements. For address "\\srv\q", ADDRESS gives resource
			// string 12 and UNC_PATH gives "\\srv\q"; for a non-UNC address the results swap.
			// Either case falls back to the address when the resource is null.
			String address = getAddress();
			result = getUncValue();
			if (result == null || !isUncPath(address)) {
				result = address;
			}
		} else if (key.compareTo("UNC_PATH") == 0) {
			String address = getAddress();
			result = getUncValue();
			if (result == null || isUncPath(address)) {
				result = address;
			}
		} else {
			result = lookupLabel(key);
		}

		return result;
	}

	@Override
	public boolean next() {

		return false;
	}

	/**
	 * Not supported here.
	 *
	 * @return always null.
	 */
	@Override
	public PhotoDecoder decoderFor(String name) {

		return null;

	}

	@Override
	public File resolveFile(String key) {

		return null;
	}

	@Override
	public boolean isAvailable() {

		return unspooled;
	}
}
