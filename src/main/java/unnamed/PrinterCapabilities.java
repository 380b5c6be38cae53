package unnamed;

import java.io.IOException;

/**
 * Snapshot of one printer's capabilities, taken when the object is built.
 */
public class PrinterCapabilities
{

    private final BooleanHolder colorModes = null;
    private final BooleanHolder duplex = new BooleanHolder();
    private final BooleanHolder collate = new BooleanHolder();
    private final BooleanHolder inputTrays = null;
    private final BooleanHolder outputTrays = null;
    private final int[] paperSizes;

    public PrinterCapabilities(DocumentHandle var1, PersistedKey var2)
            throws IOException
    {
        if(var1 == null)
        {
            throw new IOException("Null session");
        }
        // Duplex and collate holders are filled by queryStatus; the others are passed as null. A
        // false result aborts construction.
        if(!var1.queryStatus(var2, colorModes, duplex, collate, inputTrays, outputTrays))
        {
            throw new IOException("Failed to get printer capabilities");
        }
        // A null paper-size list fails construction, so paperSizes is never null afterwards.
        paperSizes = var1.queryIntArray(var2);
        if(paperSizes == null)
        {
            throw new IOException("Failed to get paper size list");
        } else
        {
            return;
        }
    }

    public void writeDuplexSettings(ItemList2 var1)
    {
        // Record 0 is always written; records 1 and 2 follow only when duplex is supported.
        var1.add(new DuplexOption(0));
        if(duplex.value)
        {
            var1.add(new DuplexOption(1));
            var1.add(new DuplexOption(2));
        }
    }

    public void writeCollateSettings(ItemList2 var1)
    {
        if(collate.value)
        {
            var1.add(new CountState(1, false));
            var1.add(new CountState(1, true));
        }
    }

    public void writePaperSizes(ItemList2 var1)
    {
        int[] var3;
        int var2 = (var3 = paperSizes).length;
        for(int var4 = 0; var4 < var2; var4++)
        {
            int var5 = var3[var4];
            Dimensions var6 = Measure.getPaperSize(var5);
            // Each size code is narrowed to short, so codes above 32767 wrap to negative values.
            var1.add(new SizedEntry((short)var5, var6));
        }

    }
}
