/*
 * Queries a printer endpoint for its duplex and collate support and its paper size codes, then
 * turns them into option entries added to ItemList2 lists. The constructor throws IOException if
 * the session is null or if either query fails, so a built instance always has a non-null
 * paperSizes array. The write methods only read that state.
 */
package unnamed;

import java.io.IOException;

public class PrinterCapabilities
{

    /**
     * The color mode and tray holders are null and are passed to queryStatus that way. Only duplex
     * and collate get holders that the write methods read later.
     */
    private final BooleanHolder colorModes = null;
    private final BooleanHolder duplex = new BooleanHolder();
    private final BooleanHolder collate = new BooleanHolder();
    private final BooleanHolder inputTrays = null;
    private final BooleanHolder outputTrays = null;
    private final int[] paperSizes;

    public PrinterCapabilities(DocumentHandle session, PersistedKey endpoint)
            throws IOException
    {
        if(session == null)
        {
            throw new IOException("Null session");
        }
        // The duplex and collate holders passed here are the ones whose value fields the write
        // methods check.
        if(!session.queryStatus(endpoint, colorModes, duplex, collate, inputTrays, outputTrays))
        {
            throw new IOException("Failed to get printer capabilities");
        }
        paperSizes = session.queryIntArray(endpoint);
        if(paperSizes == null)
        {
            throw new IOException("Failed to get paper size list");
        } else
        {
            return;
        }
    }

    public void writeDuplexSettings(ItemList2 list)
    {
        // Option 0 is always added. Options 1 and 2 follow only when duplex is supported, so the
        // list gets either one or three entries.
        list.add(new DuplexOption(0));
        if(duplex.value)
        {
            list.add(new DuplexOption(1));
            list.add(new DuplexOption(2));
        }
    }

    public void writeCollateSettings(ItemList2 list)
    {
        // Without collate support nothing is added. With it, two CountState entries are added,
        // each with count 1: the first with false, the second with true.
        if(collate.value)
        {
            list.add(new CountState(1, false));
            list.add(new CountState(1, true));
        }
    }

    public void writePaperSizes(ItemList2 list)
    {
        int[] sizes;
        int count = (sizes = paperSizes).length;
        for(int i = 0; i < count; i++)
        {
            int sizeCode = sizes[i];
            Dimensions dimensions = Measure.getPaperSize(sizeCode);
            // The code is narrowed to short, so a code outside the short range wraps. For example,
            // 70000 becomes 4464.
            list.add(new SizedEntry((short)sizeCode, dimensions));
        }

    }
}
