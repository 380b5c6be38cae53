/*
 * Stores a numeric version code and a dotted version name, writes them as an int followed by a
 * nullable string, and packs the name's first two numeric parts into one int. read takes the
 * fields in the same order write puts them.
 */
package unnamed;

import java.io.IOException;

public class VersionInfo
{

    public static final String MAX_VERSION;
    int versionCode;
    String versionName;

    public VersionInfo()
    {
    }

    public VersionInfo(int versionCode, String versionName)
    {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public final void write(EndianDataWriter writer) throws IOException
    {
        writer.writeInt(versionCode);
        writer.writeNullableString(versionName);
    }

    public final void read(DataReader reader) throws IOException
    {
        versionCode = reader.readInt();
        versionName = reader.readOptionalString();
    }

    public int getVersion()
    {
        int version = 0;
        if (versionName != null && versionName.length() > 0)
        {
            // Major goes into the high 16 bits and minor into the low 16: "2.5b" gives 2, shifted
            // to 131072, then OR 5 gives 131077.
            String versionParts[] = versionName.split("\\.");
            for (int i = 0; i < Math.min(versionParts.length, 2); i++)
            {
                StringBuffer buffer = new StringBuffer();
                for (int j = 0; j < versionParts[i].length(); j++)
                {
                    char ch = versionParts[i].charAt(j);
                    // Leading non-digits are skipped and only the first digit run counts, so "v10"
                    // gives 10.
                    if (ch >= '0' && ch <= '9')
                    {
                        buffer.append(ch);
                    }
                    else if (buffer.length() > 0)
                    {
                        break;
                    }
                }

                if (buffer.length() > 0)
                {
                    // Masking keeps each part within 16 bits; if the first part has no digits no
                    // shift happens, so "x.3" gives 3.
                    version |= Integer.parseInt(buffer.toString()) & '\uffff';
                    buffer.delete(0, buffer.length());
                    if (i == 0)
                    {
                        version <<= 16;
                    }
                }
            }

        }
        return version;
    }

    public int getVersionCode()
    {
        return versionCode;
    }

    static
    {
        // 32767 is the largest major part that stays non-negative once shifted into the high 16
        // bits.
        MAX_VERSION = Integer.toString(32767) + ".65535";
    }
}
