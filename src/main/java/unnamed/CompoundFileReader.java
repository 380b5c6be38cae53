/*
 * Loads a compound binary file into one byte array and indexes its streams by path. The
 * constructor reads the 512-byte header and checks its signature, then sizes a buffer for every
 * sector the FAT can address and fills it from the stream. It then builds the FAT from the header
 * list and the chained DIF sectors, reads the directory through a CompoundFileStream, and walks
 * each entry's child and sibling links to give it a slash-separated path. It also loads the
 * mini-FAT. openEntry depends on all of this, so it only works after the constructor has finished.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implements a reader for Windows Compound Binary Files.
 */
public class CompoundFileReader extends BinaryReader2

{
    public String name;

    /** Data blocks, sectors, buffers */
    byte [] data;
    
    /** Size and number of sector types */
    int sectorShift, sectorSize;
    /**
     * Each size is 1 << shift; for example, a shift of 9 gives 512-byte sectors and a shift of 6
     * gives 64-byte mini-sectors.
     */
    int miniSectorShift, miniSectorSize;

    /** FAT value being used to manage the WBF */
    int fatTable [];
    
    /** Directory stream  (read separately to find directory info) */
    private BinaryReader2 directoryStream;    
    private int directoryCount;     
    /**
     * Absolute offsets into data where each directory entry starts, filled from the directory
     * stream's offset mapping.
     */
    private int entryStartSectors[];
    private String entryNames[];
    
    /**
     * Full paths such as "Root Entry/name", set by traverseEntry; an entry never reached from
     * entry 0 keeps null and openEntry cannot find it.
     */
    private String entryPaths[];
    
    /** Stream of the root entry */
    CompoundFileStream rootStream;    
    private BinaryReader2 miniFatStream;
    
    /** Mini-FAT table */
    int miniFat [];
    
    /** Create WBF reader for binary file described by a stream.
     *  Tries to read an entire stream into memory.
     */ 
    public CompoundFileReader (InputStream inStream)
        throws ParseException2, XmlFormatException
    {
        super();
        
        int i;
        try
        {
            // Only the header is read at first, because the sector size and the FAT sector count
            // it holds decide how big the full buffer must be.
            data = new byte [512];
            inStream.read (data, 0, 512);
            
            int magic1 = getInt(0), magic2 = getInt(4);
            DebugLog2.log (2, "Magic number %x %x\n", magic1, magic2);
            if (magic1 == 0xE011CFD0 && magic2 == 0xE11AB1A1)
            {
                // Capping the shift at 30 keeps 1 << sectorShift a positive int.
                sectorShift = readUnsignedShort(30);
                if (sectorShift > 30)
                    throw new ParseException2("Bogus WBF sector shift");
                sectorSize = 1 << sectorShift;
                if (sectorSize != 512)
                    DebugLog2.log
                    (2, "!!! Unusual sector size=%d; proceeding...\n", 
                                sectorSize);
                miniSectorShift = readUnsignedShort(32);
                miniSectorSize = (1 << miniSectorShift);
                if (miniSectorSize != 64)
                    DebugLog2.log
                    (2, "!!! Unusual mini-sector size=%d; proceeding...\n", 
                                miniSectorSize);
                                    
                /*  Read in allowed number of FAT sectors */
                int num = getInt(44);
                int fatSectsToRead = num ;
                // The buffer covers every sector the FAT can name: sectorSize/4 entries per FAT
                // sector times sectorSize bytes each. For example, one FAT sector with 512-byte
                // sectors gives 128 * 512 = 65536 bytes, plus 512 for the header.
                long totalSizeL = (long) (sectorSize / 4) *
                        fatSectsToRead * sectorSize;
                // The checks use long arithmetic, so a negative or huge count throws instead of
                // wrapping into a bad array size.
                if (fatSectsToRead < 0 || totalSizeL > Integer.MAX_VALUE - 512
                        || (long) (sectorSize / 4) * fatSectsToRead > Integer.MAX_VALUE)
                    throw new ParseException2("Bogus WBF FAT sector count");
                int totalSize = (int) totalSizeL;
                DebugLog2.log(2, "Allocating %d bytes for %d FAT data\n",
                        totalSize, fatSectsToRead);
                byte [] bytes = new byte [512 + totalSize];
                for (i = 0; i < 512; i++)
                    bytes [i] = data [i];
                data = bytes;
                DebugLog2.log (2, "Reading %d bytes...\n", 512 + inStream.available());
                // Reads in chunks of whatever available() reports, clipped to the space left. It
                // stops when available() reports nothing or the buffer is full, so i ends as the
                // number of bytes filled.
                for (i = 512; i < bytes.length; )
                {
                   int k = inStream.available();
                   if (k <= 0)
                       break;
                   if (k > bytes.length - i)
                       k = bytes.length - i;
                   inStream.read (data, i, k);
                   i += k;
                }
                
                this.size = i;
                
                // FAT entries are stored in order: first the sectors listed in the header at
                // offset 76 (at most 109), then the sectors listed in DIF sectors.
                fatTable = new int [(sectorSize / 4) * fatSectsToRead];
                i = 0;
                int j;
                
                // Read WBF sector addresses stored in head header.
                for (j = 0; j < 109 && j < fatSectsToRead; j++)
                {
                    int fatAddr = getInt(76 + 4 * j);
                    fatAddr = sectorAddress (fatAddr, sectorSize);
                    for (int k = 0; k < sectorSize / 4; k++)
                    {
                        fatTable [i++] = getInt(fatAddr + k * 4);
                    }
                }
                
                // Fill out WBF with DIF sectors.
                int nextDifSect = getInt(68);
                while (j < fatSectsToRead)
                {
                    DebugLog2.log (2, "Reading DIF sector 0x%x\n", nextDifSect);
                    // A DIF sector holds 127 sector numbers followed by the next DIF sector number
                    // at byte 508, which is why k stops at 127.
                    int difAddr = sectorAddress (nextDifSect, 512);
                    for (int k = 0; k < 127 && j < fatSectsToRead; k++)
                    {
                        int curSectorNum = getInt(difAddr + k * 4);
                        if (curSectorNum < 0)
                            throw new ParseException2("Bogus WBF sect");
                        int curSectorAddress = sectorAddress (curSectorNum, sectorSize);
                        for (int r = 0; r < sectorSize/4; r++)
                        {
                            fatTable[i++] = getInt(curSectorAddress + r*4);
                        }
                        j++;
                    }
                    nextDifSect = getInt(difAddr + 508);
                }
                DebugLog2.log (2, "Final DIF sector 0x%x\n", nextDifSect);                
                
                    
                // Read in WBF directory stream (this calculates the size of that
                // stream).
                BinaryReader2 dirStream =
                        new CompoundFileStream (this, getInt (48), false, null);                
                directoryStream = dirStream;
                // For 512-byte sectors, sectorSize / 4 is 128, the same as the 128-byte entry
                // stride used below.
                directoryCount = directoryStream.size / (sectorSize / 4);
                entryStartSectors = new int [directoryCount];
                entryNames = new String [directoryCount];
                entryPaths = new String [directoryCount];
                
                // Run through the WBF directory entries and catalog them.
                for (i = 0; i < directoryCount; i++)
                {
                    // The directory stream maps the logical offset i * 128 to an absolute offset
                    // in data, so the fields of each entry can be read in place with getInt(segPtr
                    // + k).
                    int dirEntryStart = directoryStream.toSectorOffset (i * 128);
                    entryStartSectors[i] = dirEntryStart;
                }            
                for (i = 0; i < directoryCount; i++)
                {                    
                    int segPtr = entryStartSectors [i];
                    
                    // Read directory information.
                    int startSegment = getInt (segPtr + 116);
                    int streamSize = getInt (segPtr + 120);
                    int nameLength = readUnsignedShort (segPtr + 64);
                    int buriedType = readByte (segPtr + 66);
                    int leftChild = getInt (segPtr + 68);
                    int rightChild = getInt (segPtr + 72);
                    int dirChild = getInt (segPtr + 76);
                    // Entry 0 is given a fixed name, and openEntry builds every search key on that
                    // name. Other entries read their name from the start of the entry, using the
                    // length stored at +64.
                    if (i == 0)
                        entryNames [0] = "Root Entry";
                    else
                    entryNames [i] = readWideStringLimited (segPtr, nameLength);
                }        
                // Starts the path walk at entry 0; the finished paths are what openEntry searches.
                traverseEntry (0,  "");
                
                // Build root stream.
                int rootSegment = getInt (entryStartSectors [0] + 116);
                CompoundFileStream rStream = new CompoundFileStream (this, rootSegment, false, null);
                rootStream = rStream;
                // The header gives the mini-FAT start sector at offset 60 and its sector count at
                // offset 64. The mini-FAT is then read through that stream four bytes at a time.
                miniFatStream = new CompoundFileStream (this, getInt (60), false, null);
                int miniFatSects = getInt (64);
                if (miniFatSects < 0
                        || (long) (sectorSize / 4) * miniFatSects > Integer.MAX_VALUE)
                    throw new ParseException2("Bogus WBF mini-FAT sector count");
                num = (sectorSize / 4) * miniFatSects;
                miniFat = new int [num];
                for (i = 0; i < num; i++)
                {
                    miniFat [i] = miniFatStream.getInt (i * 4);
                }
            }
            else if (magic1 == 0x74725c7b)
            {
                // this seems to be an RTF file, reject...
                throw new XmlFormatException ("Not a Windows Compound Binary file (RTF)");
            }
            else
                throw new XmlFormatException ("Not a Windows Compound Binary file");
        }
        catch (IOException ioEx)
        {
            throw new ParseException2 (ioEx.toString());
        }
    }    
 
    /**
     * Sector n starts at (n + 1) * sectorSize because the header fills the first sector; with
     * 512-byte sectors, sector 0 is at 512 and sector 3 is at 2048. It throws if the sector is
     * negative or if reading length bytes from it would run past data.
     */
    private int sectorAddress (int sector, int length)
            throws ParseException2
    {
        long addr = (sector + 1L) * sectorSize;
        if (sector < 0 || addr + length > data.length)
            throw new ParseException2("Bogus WBF sect");
        return (int) addr;
    }

    /**
     * Gives entry n its path, then recurses. The child link gets the entry's own path plus "/",
     * while the left and right links are siblings and keep the parent's path.
     */
    private void traverseEntry (int n, String path)
            throws ParseException2
    {
        // A negative link marks the end of a branch. An index at or past the entry count throws.
        if (n < 0) // LEAF
            return;
        if (n < 0 || n >= entryPaths.length)
            throw new ParseException2 ("Bogus WBF traverse link");        
        String fullPath = path + entryNames [n];        
        entryPaths [n] = fullPath;
        
        int segPtr = entryStartSectors [n];
        int startSegment = getInt (segPtr + 116);
        int streamSize = getInt (segPtr + 120);
        int buriedType = readByte (segPtr + 66);
        int leftChild = getInt (segPtr + 68);
        int rightChild = getInt (segPtr + 72);
        int dirChild = getInt (segPtr + 76);
        DebugLog2.log (2, "Stream %d: S/Sz:%d/%d  ", n, startSegment, streamSize);
        DebugLog2.log (2, "T:%d L:%d R:%d C:%d  ", buriedType, leftChild, rightChild, dirChild);
        DebugLog2.log (2, "%s \n", fullPath);        
        
        traverseEntry (dirChild, path + entryNames [n] + "/");
        traverseEntry (leftChild, path);
        traverseEntry (rightChild, path);
        
    }
 
    /** Open a named stream for reading  **/
    public BinaryReader2 openEntry (String s)
    {
        BinaryReader2 strm = null;        
        // Matching is case-insensitive against the full path under the root, so callers pass the
        // path without "Root Entry/".
        String sKey = "Root Entry" + "/" + s;
        boolean found = false;
        int i;
        for (i = 0; i < directoryCount; i++)
        {
            if ((entryPaths [i] != null) &&
                entryPaths [i].equalsIgnoreCase(sKey))
            {
                found = true;
                break;
            }
        }
        if (found)
        {
            // The header value at offset 56 is the size limit for small streams. A stream shorter
            // than it is read through the mini-FAT (true flag), except entry 0, which always uses
            // regular sectors.
            int miniSize = getInt (56);
            int segPtr = entryStartSectors [i];
            int startSegment = getInt (segPtr + 116);
            int streamSize = getInt (segPtr + 120);
            if (i != 0 && streamSize < miniSize)
            {
                strm = new CompoundFileStream (this, startSegment, true, s);
            }
            else
            {
                strm = new CompoundFileStream (this, startSegment, false, s);
            }
            // The size comes from the directory entry and replaces any size the stream set for
            // itself; null is returned if no path matched.
            strm.size = streamSize;
        }
        return strm;
    }

    
    /**
     * Reads a single datum from an offset in the stream
     */
    @Override
    public int readByte (int n)
    {
        // Masking with 0xFF returns the byte as 0 to 255 rather than a negative number.
        n = toSectorOffset (n);
        return data [n] & 0xFF;
    }    
    
    /**
     * In this class an offset maps to itself, so offsets used here are absolute positions in data,
     * counted from the start of the header.
     */
    public int toSectorOffset (int n)
    {
        return n;  // sector offset.
    }

    
}
