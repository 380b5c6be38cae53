/*
 * Keeps a list of VersionInfo entries plus a restored flag and persists them in a tagged binary
 * format. write always emits format 4: the tag and version pair, the entry count, then each
 * entry's code, a presence flag and optional name, and finally the flag. restore checks the tag
 * and dispatches on format 1 to 4, and each reader replaces the current entries. add and contains
 * lock on the entry list; contains matches by code, minimum version and name suffix.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class allows the possible versions to be amended or restored.
 */
public class VersionedCollection
{

    private final Vector entries;
    public boolean restored;

    public VersionedCollection()
    {
        entries = new Vector();
        restored = false;
    }

    public final void add(VersionInfo entry)
    {
        if (entry == null)
            return;
        // Codes outside 0 to 42 are dropped silently: 42 is kept and 43 is ignored. Duplicate
        // entries are kept.
        if ((entry.getVersionCode() < 0) || (entry.getVersionCode() > 42))
            return;
        synchronized (entries)
        {
        	entries.addElement(entry);
        }
    }

    public final boolean contains(int order, int version, String fileName)
    {
        synchronized (entries)
        {
            VersionInfo entry;
            for (Iterator i = entries.iterator(); i.hasNext(); )
            {
                entry = (VersionInfo)i.next();
                // A version of -1 accepts any entry version, and a null fileName accepts any name.
                // For example, contains(5, 2, "a.bin") needs code 5, getVersion() of at least 2
                // and a name ending in "a.bin".
                if (entry.getVersionCode() == order)
                    if ((version == -1) || (entry.getVersion() >= version))
                        if (fileName == null)
                            return true;
                        else if ((entry.versionName != null) && (entry.versionName.endsWith(fileName)))
                            return true;
            }
        }
        
        return false;
    }

    /**
     * Gets the flag stored with the collection.
     * @return the flag read by the last restore.
     */
    public final boolean isRestored()
    {
        return restored;
    }

    public final void restore(DataReader reader)
    throws IOException
    {
        TagVersion tv = ObjectPersister.readPoint(reader);
        // A tag mismatch is logged and raised as an IOException with no message, leaving the
        // entries untouched.
        if (tv.tag != 1346653260)
        {
            Logger2.logInfo("Version tag missmatch");
            throw new IOException();
        }
        // Formats other than 1 to 4 are logged with the tag and format number and then rejected.
        switch (tv.version)
        {
        default:
            Logger2.logInfo(new StringBuilder("Cannot restore version: ").append(Integer.toString(1346653260)).append("_").append(Integer.toString(tv.version)).toString());
            throw new IOException();
        case 1:
            readVersion1(reader);
            return;

        case 2:
            readVersion2(reader);
            return;

        case 3:
            readVersion3(reader);
            return;

        case 4:
            readVersion4(reader);
            return;
        }
    }

    private void readVersion1(DataReader reader)
    throws IOException
    {
        if (entries.size() > 0)
            entries.removeAllElements();
        int items = reader.readInt();
        for (int i = 0; i < items; i++)
        {
            VersionInfo entry = new VersionInfo();
            entry.versionCode = reader.readInt();
            if (reader.readBoolean())
                entry.versionName = reader.readString();
            entries.addElement(entry);
        }

        // Format 1 stores no flag, so restored is always false after reading it.
        restored = false;
    }

    private void readVersion2(DataReader reader)
    throws IOException
    {
        // Format 2 shares format 3's layout but keeps only entries whose code is below 32; for
        // example, codes 5, 31 and 32 leave 5 and 31.
        readVersion3(reader);
        Vector copy = new Vector();
        for (Iterator iterator = entries.iterator(); iterator.hasNext();)
        {
            VersionInfo abstractversionifc = (VersionInfo)iterator.next();
            if (abstractversionifc.getVersionCode() < 32)
                copy.add(abstractversionifc);
        }

        entries.removeAllElements();
        entries.addAll(copy);
    }

    private void readVersion3(DataReader reader)
    throws IOException
    {
        if (entries.size() > 0)
            entries.removeAllElements();
        int items = reader.readInt();
        for (int i = 0; i < items; i++)
        {
            VersionInfo entry = new VersionInfo();
            entry.versionCode = reader.readInt();
            if (reader.readBoolean())
                entry.versionName = reader.readString();
            entries.addElement(entry);
        }

        restored = reader.readBoolean();
    }

    private void readVersion4(DataReader reader)
    throws IOException
    {
        if (entries.size() > 0)
            entries.removeAllElements();
        int items = reader.readInt();
        for (int i = 0; i < items; i++)
        {
            VersionInfo entry = new VersionInfo();
            entry.versionCode = reader.readInt();
            // Format 4 differs from format 3 only in reading names with readNullTerminatedUtf8
            // instead of readString.
            if (reader.readBoolean())
                entry.versionName = reader.readNullTerminatedUtf8();
            entries.addElement(entry);
        }

        restored = reader.readBoolean();
    }

    public final void write(EndianDataWriter writer) throws IOException
    {
        // Always writes format 4, so data written here is read back by readVersion4.
        ObjectPersister.writeIntPair(1346653260, 4, writer);
        writer.writeInt(entries.size());
        Enumeration enumeration = entries.elements();
        while (enumeration.hasMoreElements())
        {
            VersionInfo entry = (VersionInfo)enumeration.nextElement();
            writer.writeInt(entry.versionCode);
            writer.writeBoolean(entry.versionName != null);
            if (entry.versionName != null)
                writer.writeCString(entry.versionName);
        }

        writer.writeBoolean(restored);
    }

    public void clear()
    {
        if (entries.size() > 0)
            entries.removeAllElements();
    }

    public int size()
    {
    	return entries.size();
    }
    
    public VersionInfo get(int index)
    {
    	return (VersionInfo)entries.get(index);
    }
}
