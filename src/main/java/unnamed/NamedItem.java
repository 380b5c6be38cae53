package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * NetBIOS name with its name type
 *
 *
 */
public class NamedItem implements Comparable {

	// Empty int array
	public static final int[] EMPTY_INT_ARRAY = {};

	// Array of browser service request types
	public final static int[] BROWSER_TYPES = { 0x1b, 0x1c, 0x1d, 0x1e };

	// Empty NetBIOS name
	public final static NamedItem EMPTY_NAME = new NamedItem("", 0x01);

	// NetBIOS name for the local SMB server
	public final static NamedItem SERVER_NAME = new NamedItem("*SMBSERVER     ",
			0x20);

	protected final byte[] nameBytes = new byte[16];
	private boolean fixedLength = false;
	protected final int type;

	/**
	 * Class constructor
	 *
	 * @param recInfo
	 *            NamedItem to copy the name bytes from
	 * @param explicitType
	 *            int
	 */
	public NamedItem(NamedItem recInfo, int explicitType) {
		System.arraycopy(recInfo.nameBytes, 0, nameBytes, 0, 16);
		this.type = explicitType;
		fixedLength = false;
	}

	/**
	 * Class constructor
	 *
	 * @param name
	 *            String
	 */
	public NamedItem(String name) {
		this(name, 0x00);
	}

	/**
	 * Class constructor
	 *
	 * @param name
	 *            String
	 * @param type
	 *            int
	 */
	public NamedItem(String name, int type) {
		name = name.toUpperCase();
		this.type = type;

		if (name.length() > 15)
			name = name.substring(0, 15);

		byte[] nbytes;
		try {
			nbytes = name.getBytes(LocaleHelper.getLocaleCode());
		} catch (UnsupportedEncodingException ex) {

			// Default to the platform encoding
			nbytes = name.getBytes();
		}

		// Check if the byte array is the correct size
		if (nbytes.length > nameBytes.length)
			throw new IllegalArgumentException();

		// Copy the encoded bytes to the name buffer
		System.arraycopy(nbytes, 0, nameBytes, 0, nbytes.length);
		fixedLength = false;
	}

	/**
	 * Class constructor
	 *
	 * @param nbName
	 *            NetBIOS name decoder
	 * @exception IOException Error
	 */
	public NamedItem(DataReader nbName) throws IOException {
		byte[] encName = new byte[34];
		nbName.read(encName);
		decodeName(encName);
		type = decodeType(encName);
		fixedLength = false;
	}

	/**
	 * Class constructor
	 *
	 * @param encName
	 *            byte[]
	 */
	public NamedItem(byte[] encName) {
		this(encName, encName.length, 0x00);
	}

	/**
	 * Class constructor
	 *
	 * @param encName
	 *            byte[]
	 * @param nameLen
	 *            int
	 * @param typ
	 *            int
	 */
	public NamedItem(byte[] encName, int nameLen, int typ) {

		// Check if the byte array is the correct size
		if (nameLen > nameBytes.length || nameLen > encName.length)
			throw new IllegalArgumentException(
					"Encoded name buffer incorrect size");

		// Copy the encoded bytes to the name buffer
		System.arraycopy(encName, 0, nameBytes, 0, nameLen);
		type = typ;
		fixedLength = false;
	}

	/**
	 * Return the name type as a string
	 *
	 * @param typ
	 *            int
	 * @return String
	 */
	public static String describeType(int typ) {
		String typStr = null;
		switch (typ) {
		case 0x00:
			typStr = "Workstation";
			break;
		case 0x01:
			typStr = "Master browser";
			break;
		case 0x03:
			typStr = "Messenger service";
			break;
		case 0x1B:
			typStr = "Domain master browser";
			break;
		case 0x1C:
			typStr = "Domain controller";
			break;
		case 0x1D:
			typStr = "Local master browser";
			break;
		case 0x1E:
			typStr = "Browser election service";
			break;
		case 0x20:
			typStr = "File service";
			break;
		default:
			typStr = "Unknown";
			break;
		}
		return typStr;
	}

	/**
	 * Create a NetBIOS name using the SICIFS prefix and the last two octets of
	 * the IP address
	 *
	 * @return NamedItem
	 */
	public final static NamedItem createSicifsName() {
		StringBuilder str = new StringBuilder("SICIFS");
		String ipaddr = NetworkUtil.getLocalAddress();
		if (ipaddr != null) {
			String[] parts = ipaddr.split("\\.");
			if (parts != null) {
				if (parts.length > 2) {
					str.append("_");
					str.append(parts[2]);
				}

				if (parts.length > 3) {
					str.append("_");
					str.append(parts[3]);
				}
			}
		}

		// Create the NetBIOS name
		return new NamedItem(str.toString());
	}

	/**
	 * Return the type string of the name entry
	 *
	 * @return String
	 */
	private String typeDescription() {
		return describeType(type);
	}

	/**
	 * Decode the NetBIOS name
	 *
	 * @param nbName
	 *            byte[]
	 */
	private void decodeName(byte[] nbName) {

		// Check that we got enough bytes
		if (nbName.length < 34)
			Log.logWarn("Insufficient name buffer length");

		// Byte 0 should be 0x20, this is the length byte for the NetBIOS
		// name
		if (nbName[0] != 32)
			Log.logWarn("Unexpected value in resource record name buffer");

		// Convert the NetBIOS name bytes
		for (int i = 0; i < 15; i++) {
			nameBytes[i] = (byte) ((((nbName[i * 2 + 1]) & 0xFF) - 65) << 4);
			nameBytes[i] += (byte) (((nbName[i * 2 + 2]) & 0xFF) - 65) & 15;

			// Check for a space name termination, set the byte to a NULL
			if (nameBytes[i] == 0x20) {
				nameBytes[i] = (byte) 0;
				break;
			}
		}
	}

	/**
	 * Decode the name bytes using the given character encoding
	 *
	 * @param nbytes
	 *            byte[]
	 * @return String
	 */
	private final static String decodeBytes(byte[] nbytes, int len,
			String encoding) {
		String str = "Unknown";

		try {

			// Decode the byte array
			str = new String(nbytes, 0, len, encoding);
		} catch (UnsupportedEncodingException ex) {
		}
		return str;
	}

	/**
	 * Calculate the length of the name
	 *
	 * @param nbytes
	 *            byte[]
	 * @return int
	 */
	private final static int nameLength(byte[] nbytes) {

		// Find the end of the name string
		int nameLen = 0;

		for (int i = 0; i < 15 && nbytes[i] != 0; i++) {
			nameLen = i + 1;
		}
		return nameLen;
	}

	/**
	 * Decode the name type
	 *
	 * @param nbName
	 *            byte[]
	 * @return int
	 */
	private final static int decodeType(byte[] nbName) {

		// Decode the type
		int nbType = (((nbName[31]) & 0xFF) - 65) << 4;
		nbType += (((nbName[32]) & 0xFF) - 65) & 0xF;

		// Byte 33 should be 0x00, this is the length byte for the
		// scopes string
		if (nbName[33] != 0)
			Log.logWarn("Unexpected value in resource record name");

		// Return the encoded NetBIOS name type
		return nbType;
	}

	/**
	 * Set/reset the fixed length flag, indicates if the whole name buffer is
	 * encoded
	 *
	 * @param fixedLen
	 *            boolean
	 */
	void setFixedLength(boolean fixedLen) {
		fixedLength = fixedLen;
	}

	/**
	 * Return the internal byte array for the name
	 *
	 * @return byte[]
	 */
	public byte[] getNameBytes() {
		return nameBytes;
	}

	/**
	 * Return the NetBIOS name encoded to the raw NetBIOS format
	 *
	 * @return byte[]
	 */
	public final byte[] encodeName() {

		// Allocate the byte array for the encoded name buffer
		byte[] encName = new byte[34];
		encName[0] = 0x20;

		// Convert the NetBIOS name to encoded form
		int i;
		int namLen = fixedLength ? nameBytes.length : nameLength(nameBytes);

		for (i = 0; i < namLen; i++) {
			encName[i * 2 + 1] = (byte) (((nameBytes[i] & 0xF0) >> 4) + 0x41);
			encName[i * 2 + 2] = (byte) ((nameBytes[i] & 0x0f) + 0x41);
		}

		// Pad the encoded name bytes
		while (i < 15) {
			encName[i * 2 + 1] = (byte) 0x43;
			encName[i * 2 + 2] = (byte) 0x41;
			i++;
		}

		// Add the encoded type
		encName[31] = (byte) (((type & 0xF0) >> 4) + 0x41);
		encName[32] = (byte) ((type & 0x0F) + 0x41);

		// Return the encoded name
		return encName;
	}

	/**
	 * Compare two NetBIOS name byte arrays
	 *
	 * @param nbName
	 *            NamedItem
	 * @return int
	 */
	public int compareNames(NamedItem nbName) {

		// Get the two byte arrays
		byte[] bname1 = getNameBytes();
		byte[] bname2 = nbName.getNameBytes();

		// Compare the two byte arrays
		int diff = 0;
		for (int i = 0; i < Math.min(bname1.length, bname2.length); i++) {

			// Compare the current bytes
			diff = bname1[i] - bname2[i];
			if (diff != 0)
				break;
		}

		// If one byte array is a subset of the other then make sure it cannot
		// be equal for the compareTo() method
		if (diff == 0)
			diff = bname2.length - bname1.length;

		// Return the comparison
		return diff;
	}

	/**
	 * Implement the Comparable interface compareTo method
	 *
	 * @param obj
	 *            Object
	 * @return int
	 */
	public int compareTo(Object obj) {
		return compareNameAndType((NamedItem) obj);
	}

	/**
	 * Compare two NetBIOS names using both the name and type values
	 *
	 * @param cmpName
	 *            NamedItem
	 * @return int
	 */
	public int compareNameAndType(NamedItem cmpName) {
		int diff = -1;

		if (cmpName != null) {
			diff = compareNames(cmpName);

			// If the names are equal compare the types
			if (diff == 0)
				diff = type - cmpName.type;
		}
		return diff;
	}

	/**
	 * Compare the NetBIOS name with another name
	 *
	 * @param obj
	 *            Object
	 * @return boolean
	 */
	public boolean equals(Object obj) {
		if (obj == null || obj instanceof NamedItem == false)
			return false;

		// Check if the names are the same
		NamedItem nb = (NamedItem) obj;
		boolean eq = false;

		if (nb.type == type && Arrays.equals(nameBytes, nb.nameBytes))
			eq = true;
		return eq;
	}

	/**
	 * Return the NetBIOS name string
	 *
	 * @return String
	 */
	public String getName() {
		return getName(LocaleHelper.getLocaleCode());
	}

	/**
	 * Return the NetBIOS name string, using the specified character encoding
	 *
	 * @return String
	 */
	public String getName(String encoding) {
		return decodeBytes(nameBytes, nameLength(nameBytes), encoding);
	}

	/**
	 * Return the name type
	 *
	 * @return int
	 */
	public int getType() {
		return type;
	}

	/**
	 * Return the hash code for this object
	 *
	 * @return int
	 */
	public int hashCode() {
		int hcode = Arrays.hashCode(nameBytes);

		hcode ^= type;
		return hcode;
	}

	/**
	 * Return the NetBIOS name as a string
	 *
	 * @return String
	 */
	public String toString() {
		StringBuilder name = new StringBuilder();
		for (char ch : getName().toCharArray())
			if (ch > ' ' && ch < 127)
				name.append(ch);
			else
				name.append(String.format("", ch & 0xFF));

		return String.format("", name.toString(), typeDescription());
	}
}
