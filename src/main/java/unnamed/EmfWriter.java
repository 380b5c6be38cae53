/*
 * Builds a stream of drawing records in a TempFileBuffer: page header, state settings, path
 * commands, text, bitmaps and clip regions, each written in the order the public methods are
 * called. Objects that are later selected by handle (pens, brushes, bitmaps, polygon styles,
 * images) pass through addHandledObject. That method reuses the handle of an equal object already
 * in objectTable or assigns the next free one, and once handle 4096 is reached it evicts a cached
 * object through clearObjectCache. The last selected fill, stroke and text handles are kept so the
 * fallback eviction pass can skip objects still selected. setPageSize should run before the
 * header, bezier, path-ending and page clip methods, since each of them reads pageBounds.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class EmfWriter
{
    /**
     * Set by writeHeader so the placeholder and header are written at most once per writer.
     */
    private boolean pageStarted;
    /**
     * Page rectangle computed by setPageSize from percentages of the page size; null until that
     * method runs.
     */
    private ChunkHeader2 pageBounds;
    /**
     * Counts every addHandledObject call, including those that reuse an existing handle; each
     * record receives the current count as its selection count.
     */
    private int objectIndex = 0;
    private int pageWidth = 300;
    private int pageHeight = 300;
    /**
     * Handle the next new object will receive. It starts at 1 and does not grow past 4096; from
     * then on, handles are freed by eviction instead.
     */
    private int nextHandle = 1;
    /**
     * Highest value nextHandle has reached.
     */
    private int maxHandle = 1;
    /**
     * Objects written so far under a handle; it is searched with equals for reuse and sorted
     * during eviction.
     */
    private final ArrayList objectTable = new ArrayList();
    /**
     * fillHandle, strokeHandle and textHandle hold the handles last passed to the three select
     * methods; clearObjectCache's second pass will not free these.
     */
    private int fillHandle = 0;
    private int strokeHandle = 0;
    private int textHandle = 0;
    private final String pageName = "EmfPage";
    private final TempFileBuffer recordList;

    public void writeHeader(byte[] pageName)
        throws IOException
    {
        if (!pageStarted)
        {
            PlaceholderBox placeHolder = new PlaceholderBox();

            recordList.writeEntry(placeHolder);

            // The parameter shadows the field, so a null argument falls back to the field's
            // default name, encoded as UTF-16LE bytes. The placeholder entry is always written
            // before the header.
            recordList.addHeader(pageBounds, pageWidth, pageHeight, (pageName != null)
                ? pageName : this.pageName.getBytes("UTF-16LE"));

            pageStarted = true;
        }
    }

    private int addImageRecord(NamedStyleRecord style, byte[] imageData)
        throws IOException
    {
        // The record is built with the current handle, which addHandledObject compares against
        // nextHandle to tell a new object from a reused one. Stream type 1 keeps images in their
        // own eviction group.
        ImageObjectRecord imageRecord = new ImageObjectRecord(this.currentHandle(),
            style, imageData);

        return this.addHandledObject(imageRecord, 1);
    }

    public void drawString(int flags, Point textPos, String text, int[] dx,
        ChunkHeader2 bounding)
        throws IOException
    {
        // The text is encoded as UTF-16LE, two bytes per character in the Basic Multilingual
        // Plane, before going to drawStringBytes.
        this.drawStringBytes(flags, textPos, text.getBytes("UTF-16LE"), dx, bounding);
    }

    public void drawStringBytes(int flags, Point textPos, byte[] text, int[] dx,
        ChunkHeader2 bounding)
        throws IOException
    {
        ChunkHeader2 stringRect = new ChunkHeader2(0, 0, 0, 0);

        ResourceEntry stringRecord;

        // When no bounding rectangle is given, the all-zero rectangle is used. The enclosing group
        // below always gets the zero rectangle.
        stringRecord = new ResourceEntry(textPos, (bounding != null)
            ? bounding : stringRect, text,
            dx, flags);

        GroupRecord group = new GroupRecord(stringRect, 1,
            UnitConverter.convertMillimetres(100.0, 100f, 100f),
            UnitConverter.convertMillimetres(100.0, 100f, 100f));

        group.addChild(stringRecord);

        recordList.writeEntry(group);
    }

    public void writeSetupRecords()
        throws IOException
    {
        // Writes a black colour record with code 25, a black colour record with code 24,
        // background mode 1 and text alignment 24, in that order; each one is written immediately.
        this.addPenColorRecord(0, 0, 0);
        this.addRgbRecord(0, 0, 0);
        this.setBackgroundMode(1);
        this.setTextAlign(24);
    }

    private void selectTextObject(int handle) throws IOException
    {
        // The select methods all write code 37 with the handle; they differ only in which
        // remembered handle they update afterwards.
        IntegerValue selectObject = new IntegerValue(handle, 37);

        recordList.writeEntry(selectObject);

        textHandle = handle;
    }

    public void addDcRecord(int color)
        throws IOException
    {
        RgbColor value = new RgbColor(color);

        this.addPointRecord(value);
    }

    private void addPointRecord(RgbColor value)
        throws IOException
    {
        // Colour records differ only in their code: 24 here and 25 in addPenColorRecord.
        WriterWrapper pointRecord = new WriterWrapper(value, 24);

        recordList.writeEntry(pointRecord);
    }

    public void closePath()
        throws IOException
    {
        this.addEmptyRecord(60);
    }

    public void moveTo(float x, float y)
        throws IOException
    {
        // Coordinates are rounded to the nearest int: 10.5f becomes 11 and -10.5f becomes -10.
        ParentArchive epLocation = new ParentArchive(Math.round(x), Math.round(y));

        WrappedRecord epRecord = new WrappedRecord(epLocation, 27);

        recordList.writeEntry(epRecord);
    }

    private int currentHandle()
    {
        return nextHandle;
    }

    private void addEmptyRecord(int code)
        throws IOException
    {
        EmptyRecord emptyRec = new EmptyRecord(code);

        recordList.writeEntry(emptyRec);
    }

    private void selectFillObject(int objectHandle)
        throws IOException
    {
        IntegerValue selectPen = new IntegerValue(objectHandle, 37);

        recordList.writeEntry(selectPen);

        fillHandle = objectHandle;
    }

    public void selectBitmap(BitmapStreamImage bitmap) throws IOException
    {
        // The bitmap becomes an object of stream type 3, and its handle is selected as the stroke
        // handle.
        this.selectStrokeObject(this.addBitmapRecord(bitmap));
    }

    public void selectBrush(RgbColor color) throws IOException
    {
        // A colour brush is wrapped as a COLOR payload and takes the same route as selectPen, so
        // it also updates strokeHandle.
        this.selectPen(new Payload(PayloadKind.COLOR, color, 0));
    }

    public void addPenColorRecord(int red, int green, int blue)
        throws IOException
    {
        RgbColor value = new RgbColor(red, green, blue);

        WriterWrapper colorRecord = new WriterWrapper(value, 25);

        recordList.writeEntry(colorRecord);
    }

    private int addBitmapRecord(BitmapStreamImage bitmap)
        throws IOException
    {
        BitmapObjectRecord bitmapRecord = new BitmapObjectRecord(this.currentHandle(), bitmap);

        return this.addHandledObject(bitmapRecord, 3);
    }

    public void setTextAlign(int value)
        throws IOException
    {
        ModeRecord textAlignMode = new ModeRecord(22, value);

        recordList.writeEntry(textAlignMode);
    }

    public void strokeAndFillPath()
        throws IOException
    {
        this.addSizedRecord(63);
    }

    public void beginPath()
        throws IOException
    {
        this.addEmptyRecord(59);
    }

    public void closeFigure()
        throws IOException
    {
        this.addEmptyRecord(61);
    }

    public void setBackgroundMode(int value)
        throws IOException
    {
        ModeRecord bkModeRec = new ModeRecord(18, value);

        recordList.writeEntry(bkModeRec);
    }

    //bitmap support
    public void drawBitmap(ImageCodec bitmap, ChunkHeader2 pageBounds,
        int ropCode)
        throws IOException
    {
        LayoutRecord iRecord = new LayoutRecord(0x51);

        iRecord.setPrefix(pageBounds);

        // The destination starts at the bounds' top-left corner and spans their width and height.
        // Example: left 100, top 200, right 400, bottom 500 give offset 100,200 and an extent of
        // 300 by 300.
        iRecord.setPageOffset(pageBounds.getLeft(), pageBounds.getTop());

        iRecord.setExtraBC(pageBounds.getRight() -
            pageBounds.getLeft(),
            pageBounds.getBottom() -
            pageBounds.getTop());

        iRecord.setExtraA(ropCode);

        // The source area is the whole bitmap, starting from its origin.
        iRecord.setClip(0, 0, bitmap.getDimensions().width,
            bitmap.getDimensions().height);

        BitmapStreamImage info = new BitmapStreamImage();

        // The bitmap header is read from the codec and marked top-down before it becomes the
        // payload.
        info.readHeader(bitmap);
        info.setTopDown(true);

        iRecord.setPayload(info);

        recordList.writeEntry(iRecord);
    }

    private void addSizedRecord(int code)
        throws IOException
    {
        // Path-ending records (fill, stroke, stroke-and-fill) carry the page bounds rather than
        // the path's own extent.
        WrapperRecord boundedRecord = new WrapperRecord(code, pageBounds);

        recordList.writeEntry(boundedRecord);
    }

    public void setPageSize(int width, int height, int left, int top, int right,
        int bottom)
    {
        pageWidth = width;
        pageHeight = height;
        // Each edge is a percentage of the page size, rounded. Example: width 2000 and left 10
        // give round(2000 * 10 / 100f) = 200. The product is computed as an int before the float
        // division.
        pageBounds = new ChunkHeader2(Math.round(pageWidth * left / 100f),
            Math.round(pageHeight * top / 100f),
            Math.round(pageWidth * right / 100f),
            Math.round(pageHeight * bottom / 100f));
    }

    public EmfWriter()
    {
        recordList = new TempFileBuffer();
    }

    public void addCustomRecord(int value)
        throws IOException
    {
        ModeRecord overrideRecord = new ModeRecord(0x43, value);

        recordList.writeEntry(overrideRecord);
    }

    public void addClipRegion(int mode, Vector parts)
        throws IOException
    {
        BoundingBoxList regionWrapper = new BoundingBoxList();
        ChunkHeader2 r;

        // Each element of parts is cast to ChunkHeader2, so an element of any other type throws
        // ClassCastException.
        for (Iterator it = parts.iterator(); it.hasNext(); )
        {
            r = (ChunkHeader2)it.next();
            regionWrapper.addShape(r);
        }

        RegionRecord clipRecord = new RegionRecord(mode, regionWrapper);

        recordList.writeEntry(clipRecord);
    }

    public void addRgbRecord(int red, int green, int blue)
        throws IOException
    {
        this.addPointRecord(new RgbColor(red, green, blue));
    }

    public void selectPen(Payload property) throws IOException
    {
        this.selectStrokeObject(this.addPenRecord(property));
    }

    public void clipToPageBounds()
        throws IOException
    {
        Vector toPrint = new Vector();
        toPrint.add(pageBounds);

        // Writes a clip region in mode 5 made of the single page rectangle.
        this.addClipRegion(5, toPrint);
    }

    public void lineTo(float x, float y)
        throws IOException
    {
        ParentArchive toDrawTo = new ParentArchive(Math.round(x), Math.round(y));

        WrappedRecord drawLine = new WrappedRecord(toDrawTo, 54);

        recordList.writeEntry(drawLine);
    }

    private void selectStrokeObject(int objectHandle)
        throws IOException
    {
        IntegerValue selectPen = new IntegerValue(objectHandle, 37);

        recordList.writeEntry(selectPen);

        strokeHandle = objectHandle;
    }

    public void fillPath()
        throws IOException
    {
        this.addSizedRecord(62);
    }

    public void selectDefaultPen()
        throws IOException
    {
        // These fixed negative values are selected directly as handles without entering
        // objectTable, and they become fillHandle.
        this.selectFillObject(-2147483640);
    }

    public void selectDefaultBrush()
        throws IOException
    {
        this.selectFillObject(-2147483643);
    }

    private int addPenRecord(Payload toAdd)
        throws IOException
    {
        // Pens share stream type 3 with bitmaps, so the first eviction pass may free one kind to
        // make room for the other.
        HandlePayloadRecord penRecord = new HandlePayloadRecord(this.currentHandle(), toAdd);

        return this.addHandledObject(penRecord, 3);
    }

    public void drawImage(NamedStyleRecord rec, byte[] image)
        throws IOException
    {
        this.selectTextObject(this.addImageRecord(rec, image));
    }

    public void setFillMode(int modeToSet)
        throws IOException
    {
        ModeRecord fillModeRecord = new ModeRecord(19, modeToSet);

        recordList.writeEntry(fillModeRecord);
    }

    public void addPolyPolygon(int style, int flags, RgbColor color, int[] lengths)
        throws IOException
    {
        // The polygon style object is selected as the fill handle, unlike pens and bitmaps, which
        // update strokeHandle.
        this.selectFillObject(this.addPolyRecord(style, flags, color, lengths));
    }

    private int addPolyRecord(int style, int flags, RgbColor color, int[] lengths)
        throws IOException
    {
        PenRecord expandRecord = new PenRecord(style, flags, color, lengths);

        HandleRecord polyRecord = new HandleRecord(this.currentHandle(), expandRecord);

        return this.addHandledObject(polyRecord, 0x02);
    }

    public void polyBezierTo(float[] inputValues)
        throws IOException
    {
        // Only the first six values are used, as three rounded points, and any extra values are
        // ignored. Example: 0.4, 1.6 become the point (0, 2).
        if (inputValues.length < 6)
        {
            throw new IOException("Bezier - array too small");
        }

        PairItemTable beziers = new PairItemTable(5);

        Point p1 = new Point(Math.round(inputValues[0]), Math.round(inputValues[1]));
        Point p2 = new Point(Math.round(inputValues[2]), Math.round(inputValues[3]));
        Point p3 = new Point(Math.round(inputValues[4]), Math.round(inputValues[5]));

        beziers.addPairRecord(p1);
        beziers.addPairRecord(p2);
        beziers.addPairRecord(p3);

        beziers.setHeader(pageBounds);

        recordList.writeEntry(beziers);
    }

    public void strokePath()
        throws IOException
    {
        this.addSizedRecord(64);
    }

    private int addHandledObject(BaseRecord record, int streamType)
        throws IOException
    {
        // Starts from the record's own handle, which for a freshly built record is the current
        // handle.
        int myHandle = record.getHandle();

        for (Iterator it = objectTable.iterator(); it.hasNext(); )
        {
            BaseRecord next = (BaseRecord)it.next();
            if (next.equals(record))
            {
                // An equal object already written is reused. Its handle differs from the current
                // one, so the new record is neither written nor stored and nextHandle does not
                // move.
                myHandle = next.getHandle();

                break;
            }
        }

        // a record that is not yet in the table still carries the current handle
        if (myHandle == this.currentHandle())
        {
            // At 4096 no new handle is issued. A cached object is deleted and its handle is given
            // to the new record, so nextHandle stays at 4096.
            if (myHandle == 4096)
            {
                myHandle = this.clearObjectCache(streamType);
            }
            else
            {
                this.incrementHandle();
            }

            record.setHandle(myHandle);
            // The object is written before it is stored, so its definition comes before any select
            // record that uses the returned handle.
            recordList.writeEntry(record);
            objectTable.add(record);
            record.setType(streamType);
        }

        // This runs for reused objects too, and it acts on the record passed in, not on the stored
        // equal one.
        record.setSelectionCount(objectIndex);

        ++objectIndex;

        return myHandle;
    }

    public void addFontDataRecord(AffineMatrix af)
        throws IOException
    {
        AffineMatrix multipleRecord = af;
        PropertyRecord extendedEntry = new PropertyRecord(0x23, multipleRecord, 0x04);

        recordList.writeEntry(extendedEntry);
    }

    public TempFileBuffer getRecords()
    {
        // Returns the live buffer, so records written after this call still appear in it.
        return recordList;
    }

    private void incrementHandle()
    {
        ++nextHandle;
        maxHandle = Math.max(nextHandle, maxHandle);
    }

    private int clearObjectCache(int streamType)
        throws IOException
    {
        // Sorting relies on BaseRecord being Comparable; the order decides which object is
        // removed first.
        Collections.sort(objectTable);

        // -1 means that no object has been freed yet; each pass stops at the first object it
        // frees.
        int oldHandle = -1;

        for (Iterator it = objectTable.iterator(); it.hasNext(); )
        {
            BaseRecord next = (BaseRecord)it.next();

            // First pass: the first object, in sorted order, with the same stream type as the
            // newcomer, even if it is currently selected.
            if (next.getType() == streamType)
            {
                oldHandle = next.getHandle();

                // A code 40 record naming the handle is written before that handle is passed to
                // the new object.
                IntegerValue dr = new IntegerValue(oldHandle, 40);

                recordList.writeEntry(dr);
                // The remove is followed straight by break, so the iterator never advances over
                // the changed list.
                objectTable.remove(next);

                break;
            }
        }

        if (oldHandle == -1)
        {
            // Second pass: the first object of any type that is not the current fill, stroke or
            // text selection.
            for (Iterator it = objectTable.iterator(); it.hasNext(); )
            {
                BaseRecord next = (BaseRecord)it.next();
                oldHandle = next.getHandle();

                if ((fillHandle != oldHandle) &&
                    (strokeHandle != oldHandle) &&
                    (textHandle != oldHandle))
                {
                    IntegerValue dr = new IntegerValue(oldHandle, 40);

                    recordList.writeEntry(dr);
                    objectTable.remove(next);

                    break;
                }
            }
        }

        if (oldHandle == -1)
        {
            // Reached, for example, when objectTable is empty, so that neither pass finds an
            // object to free.
            throw new IOException("Problem clearing object cache");
        }

        return oldHandle;
    }
}
