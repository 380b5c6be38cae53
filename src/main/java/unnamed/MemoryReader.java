/*
 * Reads values from memory at an offset from a base stored in the context's header, and returns 0
 * when the read would pass the header's limit.
 */
package unnamed;

public class MemoryReader {

    DocumentContext extientEntity;

    MemoryReader(DocumentContext documentcontext)
    {
        extientEntity = documentcontext;
    }

    int readShort(int i)
    {
        int base = extientEntity.header.getInt(402);
        // With a limit of 10, i=8 reads because 8+2 is not over 10, but i=9 returns 0.
        if (i + 2 > extientEntity.header.getInt(406)) {
            return 0;
        } else {
            return extientEntity.memory.readShort(base + i);
        }
    }

    int getInt(int i)
    {
        int base = extientEntity.header.getInt(402);
        if (i + 4 > extientEntity.header.getInt(406)) {
            return 0;
        } else {
            return extientEntity.memory.getInt(base + i);
        }
    }
}
