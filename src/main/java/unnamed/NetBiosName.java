package unnamed;

import java.io.IOException;
import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * NetBIOS Name
 */
public class NetBiosName implements Comparable
    {

    public static final int[] EMPTY_ARRAY = new int[] { };

    // Defined role types

    public static final int[] BROWSER_ROLES = new int[] { 27, 28, 29, 30 };

    // The name that the master browsers of the network register (type 01)

    public static final NetBiosName BLANK_NAME = new NetBiosName("\u0001\u0002__MSBROWSE__\u0002", 1);

    // Constant used to match the file server name

    public static final NetBiosName SMB_SERVER = new NetBiosName("*SMBSERVER     ", 32);

    // The max length of the decoded name
    protected static final int MaxNameLen = 15;

    // The decoded name and type
    protected final byte[] nameBytes = new byte[MaxNameLen + 1];
    protected final int type;

    // Fixed length name encoding
    private boolean fixedLength = false;

    /**
     * Construct a copy of the specified NetBIOS name
     * 
     * @param name
     * @param nametype
     */
    public NetBiosName(NetBiosName name, int nametype)
        {
        System.arraycopy(name.nameBytes, 0, nameBytes, 0, MaxNameLen + 1);
        type = nametype;
        fixedLength = false;
        }

    /**
     * Construct a NetBIOS name with a blank type.
     * 
     * @param name String
     */
    public NetBiosName(String name)
        {
        this(name, 0);
        }

    /**
     * Construct a NetBIOS name from the specified raw name bytes.
     * 
     * @param name byte[]
     */
    public NetBiosName(byte[] name)
        {
        this(name, name.length, 0);
        }

    /**
     * Construct a NetBIOS name from the specified raw name bytes.
     * 
     * @param name byte[]
     * @param len int
     * @param nametype int
     */
    public NetBiosName(byte[] name, int len, int nametype)
        {

        // Validate the name buffer
        if (len > nameBytes.length || len > name.length)
            throw new IllegalArgumentException("Encoded name buffer incorrect size");

        // Copy the name into the name buffer
        System.arraycopy(name, 0, nameBytes, 0, len);

        type = nametype;
        fixedLength = false;
        }

    /**
     * Construct a NetBIOS name with the specified type.
     * 
     * @param name String
     * @param nametype int
     */
    public NetBiosName(String name, int nametype)
        {

        String unified = name.toUpperCase();

        type = nametype;

        if (unified.length() > MaxNameLen)
            {
                unified = unified.substring(0, MaxNameLen);
            }

        byte[] theName;
        try
            {
                theName = unified.getBytes(CodePages.codePageForLanguage(java.util.Locale.getDefault().getLanguage(), java.util.Locale.getDefault().getCountry()));
            }
        catch (UnsupportedEncodingException ex)
            {
                theName = unified.getBytes();
            }
        if (theName.length > nameBytes.length)
            {
                throw new IllegalArgumentException();
            }

        // Copy the name into the buffer
        System.arraycopy(theName, 0, nameBytes, 0, theName.length);
        fixedLength = false;
        }

    /**
     * Construct a NetBIOS name by reading an encoded name from the reader.
     * 
     * @param reader DataReader
     * @throws java.io.EOFException 
     */
    public NetBiosName(DataReader reader) throws IOException
        {
        byte[] rawName = new byte[34];
        reader.read(rawName);
        // read the name
        decodeName(rawName);
        // decode the type
        type = decodeType(rawName);
        fixedLength = false;
        }

    /**
     * Decode a human readable description of the name type
     * 
     * @param typ int
     * @return String
     */
    public static String describeType(int typ)
        {

        // Determine the type string
        String desc = "";

        switch (typ)
            {
                case 0x00:
                    desc = "Workstation";
                    break;
                case 0x03:
                    desc = "Messenger service";
                    break;
                case 0x01:
                    desc = "Master browser";
                    break;
                case 0x1B:
                    desc = "Domain master browser";
                    break;
                case 0x1C:
                    desc = "Domain controller";
                    break;
                case 0x1D:
                    desc = "Local master browser";
                    break;
                case 0x1E:
                    desc = "Browser election service";
                    break;
                case 0x20:
                    desc = "File service";
                    break;
                default:
                    desc = "Unknown";
                    break;
            }

        // Return the type string
        return desc;
        }

    /**
     * Return a NetBIOS name built from a fixed prefix and the third and fourth
     * parts of the domain name.
     * 
     * @return NetBiosName
     */
    public static final NetBiosName forLocalMachine()
        {
        StringBuilder nameBuf = new StringBuilder();
        nameBuf.append("SICIFS");

        String domainName = NetworkFacade.getDomainName();

        if (domainName != null)
            {
                String[] parts = domainName.split("\\.");
                if (parts != null)
                    {
                        if (parts.length > 2)
                            {
                                nameBuf.append("_");
                                nameBuf.append(parts[2]);

                            }

                        if (parts.length > 3)
                            {
                                nameBuf.append("_");
                                nameBuf.append(parts[3]);

                            }
                    }

            }

        return new NetBiosName(nameBuf.toString());
        }

    /**
     * Return the NetBIOS name type description
     * 
     * @return String
     */
    private String getTypeDescription()
        {

        // Determine the type string
        return NetBiosName.describeType(type);
        }

    /**
     * Decode an encoded NetBIOS name string
     * 
     * @param enc byte[]
     */
    private void decodeName(byte[] enc)
        {

        // Get the encoded buffer length and check for the valid range
        int encLen = enc.length;

        if (encLen < 34)
            Logger2.logMessage("Insufficient name buffer length");

        if (enc[0] != 0x20)
            Logger2.logMessage("Unexpected value in resource record name buffer");

        // Decode the buffer to create the name
        int i = 0;
        for (i = 0; i < MaxNameLen; i++)
            {

                nameBytes[i] = (byte) (((enc[i * 2 + 1] & 0xFF) - 0x41) << 4);
                nameBytes[i] += (byte) (((enc[i * 2 + 2] & 0xFF) - 0x41) & 0x0F);

                if (nameBytes[i] == ' ')
                    {
                        nameBytes[i] = (byte) 0;
                        break;
                    }
            }
        }

    /**
     * Decode the name string according to the specified character encoding.
     * 
     * @return String
     * @param encChar String
     */
    private static final String decodeString(byte[] buf, int len, String encChar)
        {

        // Decode the OEM name string
        String rawStr = "Unknown";

        try
            {
                rawStr = new String(buf, 0, len, encChar);
            }
        catch (UnsupportedEncodingException ex)
            {
                // Do nothing
            }

        // Return the OEM name string
        return rawStr;
        }

    /**
     * Find the usable length of the name
     * 
     * @param bname byte[]
     * @return int
     */
    private static final int findNameLength(byte[] bname)
        {

        // Determine the name length
        int len = 0;
        for (int i = 0; i < 15 && bname[i] != 0; i++)
            {
                len = i + 1;
            }

        // Return the usable length of the name
        return len;
        }

    /**
     * Decode the name type
     * 
     * @param enc byte[]
     * @return int
     */
    private static final int decodeType(byte[] enc)
        {

        // Generate the name type
        int typ = ((enc[31] & 0xFF) - 0x41) << 4;
        typ += ((enc[32] & 0xFF) - 0x41) & 0x0F;

        // Check if the name network scope field contains any information
        if (enc[33] != 0X00)
            {
                Logger2.logMessage("Unexpected value in resource record name");
            }

        // Return the name type
        return typ;
        }

    /**
     * Set the fixed name length flag
     * 
     * @param fix boolean
     */
    void setFixedLength(boolean fix)
        {
        fixedLength = fix;
        }

    /**
     * Return the raw name represented as a byte array
     * 
     * @return byte[]
     */
    public byte[] getNameBytes()
        {
        return nameBytes;
        }

    /**
     * Encode the netbios name into a byte array suitable for sending in the
     * NetBios packet
     * 
     * @return byte[]
     */
    public final byte[] encode()
        {

        // Allocate the encoded name and in prefix lenght
        byte[] enc = new byte[34];
        enc[0] = 0x20;

        // Encode the name
        int lenn = fixedLength ? nameBytes.length : findNameLength(nameBytes);
        for (int i = 0; i < lenn; i++)
            {

                int nch = (nameBytes[i] & 0xF0) >> 4;
                enc[i * 2 + 1] = (byte) (nch + 0x41);

                nch = nameBytes[i] & 0x0F;
                enc[i * 2 + 2] = (byte) (nch + 0x41);
            }

        // Pad the remaining part of the name bytes

        for (int i = lenn; i < 15; i++)
            {
                enc[i * 2 + 1] = (byte) 'C';
                enc[i * 2 + 2] = (byte) 'A';
            }

        // Append the type
        enc[31] = (byte) (((type & 0xF0) >> 4) + 0x41);
        enc[32] = (byte) ((type & 0x0F) + 0x41);

        // Return the encoded name
        return enc;
        }

    /**
     * Compare if the name strings match, ignoring the type.
     * 
     * @param name NetBIOSName
     * @return int (0 if equal, > 0 if greater, < 0 if less).
     */
    public int compareName(NetBiosName name)
        {

        // Get the name bytes from the second name
        byte[] b1 = getNameBytes();
        byte[] b2 = name.getNameBytes();

        int cmp = 0;
        for (int i = 0; i < Math.min(b1.length, b2.length); i++)
            {
                cmp = b1[i] - b2[i];
                if (cmp != 0)
                    {
                        break;
                    }
            }

        if (cmp == 0)
            {
                cmp = (b2.length - b1.length);
            }
        // Return the comparison
        return cmp;
        }

    /**
     * Compare netbios names (for Collections sort)
     * 
     * @param obj Object
     * @return int
     */
    @Override
    public int compareTo(Object obj)
        {
        return compareNameAndType((NetBiosName) obj);
        }

    /**
     * Compare if the local name is equal to the specified name.
     * 
     * @param name NetBIOSName
     * @return int (0 if equal, > 0 if greater, < 0 if less).
     */
    public int compareNameAndType(NetBiosName name)
        {

        if (name == null)
            return -1;
        int cmp = compareName(name);
        if (cmp == 0)
            cmp = type - name.type;
        return cmp;
        }

    /**
     * Compare if the name matches the specified NetBIOS name
     * 
     * @param obj Object
     * @return boolean
     */
    @Override
    public boolean equals(Object obj)
        {

        if (obj != null && obj instanceof NetBiosName)
            {

                NetBiosName name = (NetBiosName) obj;
                if (name.type == type && Arrays.equals(nameBytes, name.nameBytes))
                    return true;
            }

        // Names do not match
        return false;
        }

    /**
     * Return the local name string using the default code page
     * 
     * @return String
     */
    public String getName()
        {
        return getName(CodePages.codePageForLanguage(java.util.Locale.getDefault().getLanguage(), java.util.Locale.getDefault().getCountry()));
        }

    /**
     * Return the local name string using the specified character encoding
     * 
     * @return String
     * @param encChar String
     */
    public String getName(String encChar)
        {
        return decodeString(nameBytes, findNameLength(nameBytes), encChar);
        }

    /**
     * Return the name type
     * 
     * @return int
     */
    public int getType()
        {
        return type;
        }

    /**
     * Return the hash code for this object
     * 
     * @return int
     */
    @Override
    public int hashCode()
        {
        return Arrays.hashCode(nameBytes) ^ type;
        }

    /**
     * Return the NetBIOS name as a string
     * 
     * @return String
     */
    @Override
    public String toString()
        {
        final int SPACE = 0x20;

        StringBuilder sb = new StringBuilder();
        char[] nm = getName().toCharArray();

        for (char c : nm)
            {
                // printable ASCII is kept, everything else is formatted
                if (c > SPACE && c < 0x7F)
                    sb.append(c);
                else
                    sb.append(String.format("", Integer.valueOf(c & 0xFF)));

            }

        return String.format("", sb.toString(), getTypeDescription());
        }
    }
