/*
 * Wraps a PDF trailer dictionary, held as context, together with its cross-reference table or
 * stream, and reads entries such as Root, Encrypt, ID, Prev and XRefStm through the evaluator.
 * loadPrevious follows the Prev offset to an older trailer and merges it in: the older
 * cross-reference data is chained as a fallback, and only keys this dictionary lacks are copied,
 * so newer entries win. The xref stream is resolved lazily from the XRefStm offset when no table
 * is present.
 */
package unnamed;

public class PdfTrailer extends NameTreeBase
{
    private CrossRefTable xrefTable;
    private CrossRefTable xrefStream;

    public PdfTrailer(ColorSpace evaluator, SyncHashTable context,
        CrossRefTable xrefTable, CrossRefTable xrefStream)
    {
        super(evaluator, context);
        this.xrefTable = xrefTable;
        this.xrefStream = xrefStream;

        // Each cross-reference object passed in is pointed back at this trailer.
        if (this.xrefTable != null)
            this.xrefTable.setDocument(this);
        if (this.xrefStream != null)
            this.xrefStream.setDocument(this);
    }

    /**
     * Same merge as mergeFrom with the roles swapped: here this trailer is the older one, so its
     * xref data becomes target's fallback and only keys missing from target are copied.
     */
    protected void mergeInto(PdfTrailer target)
    {
        target.getXrefTableLazy().chainFallback(this.getXrefTableLazy());
        SyncHashTable prevDict = target.getTrailer();
        SyncHashTable dict = this.getTrailer();
        java.util.Enumeration keys = dict.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            if (prevDict.containsKey(key) == false)
            {
                Object value = dict.get(key);
                prevDict.put(key, value);
            }
        }
    }

    protected void mergeFrom(PdfTrailer prev)
    {
        this.getXrefTableLazy().chainFallback(prev.getXrefTableLazy());
        SyncHashTable currentDict = this.getTrailer();
        SyncHashTable prevDict = prev.getTrailer();
        java.util.Enumeration keys = prevDict.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();
            if (currentDict.containsKey(key) == false)
            {
                currentDict.put(key, prevDict.get(key));
            }
        }
    }

    public long getPrevOffset()
    {
        return this.evaluator.getLong(this.context, "Prev");
    }

    /**
     * The stream is consulted only when there is no table; loadXrefStream can leave xrefStream
     * null, so the result may be null.
     */
    protected CrossRefTable getXrefTableLazy()
    {
        // xref table preferred, otherwise the xref stream is loaded
        CrossRefTable source;
        if (this.xrefTable != null)
        {
            source = this.xrefTable;
        }
        else
        {
            this.loadXrefStream();
            source = this.xrefStream;
        }
        return source;
    }

    protected CrossRefTable getXrefStream()
    {
        return this.xrefStream;
    }

    public ParseContext2 getCatalog()
    {
        Object tableRef = this.evaluator.getValue(context, "Root");
        // Root may already be a ParseContext2 or be a plain dictionary that gets wrapped; any
        // other value yields null.
        return tableRef instanceof ParseContext2 ?
            (ParseContext2)this.evaluator.getValue(context, "Root") :
            ((tableRef instanceof SyncHashTable) ? new ParseContext2(this.evaluator, (SyncHashTable)tableRef) : null);
    }

    public SyncHashTable getEncryptDict()
    {
        Object tableRef = this.evaluator.getValue(context, "Encrypt");
        return tableRef instanceof SyncHashTable ? (SyncHashTable)tableRef : null;
    }

    public java.util.Vector getIds()
    {
        return (java.util.Vector)this.evaluator.getValue(context, "ID");
    }

    /**
     * A Prev offset of 0 or less, or no record found at it, leaves this trailer unchanged.
     */
    protected void loadPrevious()
    {
        long offset = this.getPrevOffset();
        if (offset > 0)
        {
            PdfTrailer prev = this.evaluator.findRecord(offset);
            if (prev != null)
            {
                this.mergeFrom(prev);
            }
        }
    }

    /**
     * Does nothing once xrefStream is set; otherwise it borrows the stream of the record found at
     * the XRefStm offset, if that offset is positive and the record exists.
     */
    protected void loadXrefStream()
    {
        if (this.xrefStream == null)
        {
            long offset = this.evaluator.getLong(context, "XRefStm");
            if (offset > 0)
            {
                PdfTrailer trailer = this.evaluator.findRecord(offset);
                if (trailer != null)
                {
                    this.xrefStream = trailer.getXrefStream();
                }
            }
        }
    }

    public SyncHashTable getTrailer()
    {
        return this.context;
    }

    public String toString()
    {
        return "PTRAILER= " + this.context.toString() + " xref table=" + this.xrefTable +
            "  xref stream=" + this.xrefStream;
    }
}
