/*
 * Presents one sector chain of a compound file as a flat byte stream. The constructor walks the
 * chain once, in either the regular or the mini allocation table, and caches each sector's offset
 * in the file's data array. readByte and toSectorOffset then map positions through that cache.
 */
package unnamed;

public class CompoundFileStream extends BinaryReader2
{
    private CompoundFileReader file;
    private boolean mini;
    private String name;
    private int[] sectorOffsets;
    private int sectorSize;
    private int sectorMask;
    private int shift;

    public CompoundFileStream()
    {
    }

    public CompoundFileStream(CompoundFileReader file, int sector, boolean mini, String name)
    {
        this.file = file;
        this.mini = mini;
        this.name = name;
        int[] fat;

        if (mini)
        {
            fat = file.miniFat;
            this.shift = file.miniSectorShift;
            this.sectorSize = file.miniSectorSize;
        }
        else
        {
            fat = file.fatTable;
            this.shift = file.sectorShift;
            this.sectorSize = file.sectorSize;
        }

        this.sectorMask = this.sectorSize - 1;
        int count = 0;
        int next = sector;

        // A negative table entry ends the chain, so a negative start sector gives an empty stream.
        while (next >= 0)
        {
            ++count;
            next = fat[next];
        }

        if (count == 0)
        {
            this.size = 0;
        }
        else
        {
            this.sectorOffsets = new int[count];

            for (int index = 0; index < count; ++index)
            {
                if (mini)
                {
                    // Mini sectors lie inside the root stream, so their position there is turned
                    // into a file offset by the root stream's own locate.
                    this.sectorOffsets[index] = file.rootStream.locate(this.sectorSize * sector);
                }
                else
                {
                    // Regular sector n starts at (n + 1) * sectorSize, so one sector-sized header
                    // comes before sector 0.
                    this.sectorOffsets[index] = this.sectorSize * (sector + 1);
                }

                sector = fat[sector];
            }

            // The size is rounded up to whole sectors.
            this.size = this.sectorSize * count;
        }
    }

    @Override
    public int readByte(int position)
    {
        int offset = this.locate(position);
        return this.file.data[offset] & 255;
    }

    @Override
    public int toSectorOffset(int position)
    {
        return this.locate(position);
    }

    int locate(int position)
    {
        // Example with 512-byte sectors (shift 9, mask 511): position 1000 reads cached slot 1 at
        // in-sector offset 488.
        return this.sectorOffsets[position >> this.shift] + (this.sectorMask & position);
    }
}
