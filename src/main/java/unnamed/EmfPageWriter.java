/*
 * Builds the record stream for one drawing page and sends every record to a SpoolWriter that the
 * class owns and exposes through getOutput. Pens, brushes, bitmaps and state payloads go through a
 * shared handle table: a record equal to one already written reuses that handle, a new one gets
 * the next counter value, and when the counter reaches 4096 an existing slot is freed instead.
 * Path, mode, colour and region calls write a single record each. Call setPageBounds before
 * beginPage, addBezier or clipToPageBounds, because those read the bounds rectangle it computes.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

public class EmfPageWriter {

  private final String pageName;
  private boolean initialized;
  /**
   * Page rectangle in page units, computed by setPageBounds and null until that is called.
   */
  private EntryInfo bounds;
  private final SpoolWriter output;
  /**
   * Counts every addHandledRecord call, including calls that reuse an existing handle, and is
   * stamped onto each record as its selection count.
   */
  private int recordCount = 0;
  /**
   * Default page size of 300 by 300 until setPageBounds replaces it.
   */
  private int pageWidth = 300;
  private int pageHeight = 300;
  /**
   * Next handle to issue, starting at 1; the counter stops advancing once it reaches 4096.
   */
  private int nextHandle = 1;
  private int maxHandle = 1;
  /**
   * Handled records already written, in the order they were added; searched for equal records and
   * trimmed by reclaimHandle.
   */
  private final ArrayList handles = new ArrayList();
  /**
   * Last handles passed to addSelectRecord, addDeleteRecord and addDeleteHandleRecord; the
   * fallback pass of reclaimHandle skips these.
   */
  private int savedHandleA = 0;
  private int savedHandleB = 0;
  private int savedHandleC = 0;


  public EmfPageWriter() {
    this.pageName = "EmfPage";
    this.output = new SpoolWriter();
  }

  private int getNextHandle() {
    return this.nextHandle;
  }

  /**
   * New records are built with the current counter value, and addHandledRecord decides whether
   * that handle is really used.
   */
  private int addPenRecord(final int style, final int width, final RgbColor pen, final int[] flags)
      throws IOException {
    final PenRecord record = new PenRecord(style, width, pen, flags);
    return addHandledRecord(new HandleRecord(getNextHandle(), record), 2);
  }

  private int addStateRecord(final Payload payload) throws IOException {
    return addHandledRecord(new HandlePayloadRecord(getNextHandle(), payload), 3);
  }

  /**
   * Returns the handle to use for the record. It is the handle of an equal stored record if one
   * exists; otherwise the record is written and stored under a new or reclaimed handle. A reused
   * record is not written again.
   */
  private int addHandledRecord(final BaseRecord record, final int type) throws IOException {
    int handle = record.getHandle();
    // reuse the handle of an equal object that was already written
    for (final Iterator it = this.handles.iterator(); it.hasNext();) {
      final BaseRecord testRecord = (BaseRecord) it.next();
      if (testRecord.equals(record)) {
        handle = testRecord.getHandle();
        break;
      }
    }
    // Only a record that found no equal match still carries the counter value, so only new objects
    // are written.
    if (handle == getNextHandle()) {
      // the handle table is full: free an existing slot first
      if (handle == 4096) {
        // At the cap the counter is not bumped, so every later new object also reclaims a slot.
        handle = reclaimHandle(type);
      } else {
        bumpHandle();
      }
      record.setHandle(handle);
      this.output.writeRecord(record);
      this.handles.add(record);
      // Type tag used by reclaimHandle to prefer freeing a slot of the same kind: 1 for bitmaps, 2
      // for pens, 3 for brushes and payloads.
      record.setType(type);
    }
    record.setSelectionCount(this.recordCount);
    this.recordCount += 1;
    return handle;
  }

  private int addBrushRecord(final BmpImage brush) throws IOException {
    return addHandledRecord(new BrushRecord(getNextHandle(), brush), 3);
  }

  private void addClipRecord(final RgbColor colour) throws IOException {
    final WriterWrapper record = new WriterWrapper(colour, 24);
    this.output.writeRecord(record);
  }

  private void addSelectRecord(final int handle) throws IOException {
    final IntegerValue record = new IntegerValue(handle, 37);
    this.output.writeRecord(record);
    this.savedHandleA = handle;
  }

  private int addBitmapRecord(final FontDescriptor srcRect, final byte[] data) throws IOException {
    return addHandledRecord(new RawDataRecord(getNextHandle(), srcRect, data), 1);
  }

  private void addDeleteRecord(final int handle) throws IOException {
    final IntegerValue record = new IntegerValue(handle, 37);
    this.output.writeRecord(record);
    this.savedHandleB = handle;
  }

  private void addDeleteHandleRecord(final int handle) throws IOException {
    final IntegerValue record = new IntegerValue(handle, 37);
    this.output.writeRecord(record);
    this.savedHandleC = handle;
  }

  private void addSimpleRecord(final int type) throws IOException {
    final EmptyRecord record = new EmptyRecord(type);
    this.output.writeRecord(record);
  }

  private void addPaintRecord(final int type) throws IOException {
    final PaintRecord record = new PaintRecord(type, this.bounds);
    this.output.writeRecord(record);
  }

  /**
   * The handle list is sorted by its elements' natural order. The first stored record with the
   * requested type tag is removed, a delete record is written for its handle, and that handle is
   * returned. If no record has that tag, a second pass takes the first handle not held in any of
   * the three saved handle fields. An IOException is raised only when the list is empty.
   */
  private int reclaimHandle(final int type) throws IOException {
    Collections.sort(this.handles);
    int result = -1;
    for (final Iterator it = this.handles.iterator(); it.hasNext();) {
      final BaseRecord record = (BaseRecord) it.next();
      if (record.getType() != type) {
        continue;
      }
      result = record.getHandle();
      final IntegerValue delete = new IntegerValue(result, 40);
      this.output.writeRecord(delete);
      this.handles.remove(record);
      break;
    }
    if (result == -1) {
      // no object of the same type: take any handle that is not currently selected
      for (final Iterator it = this.handles.iterator(); it.hasNext();) {
        final BaseRecord record = (BaseRecord) it.next();
        final int check = record.getHandle();
        if (this.savedHandleA != check && this.savedHandleB != check && this.savedHandleC != check) {
          result = check;
          final IntegerValue delete = new IntegerValue(check, 40);
          this.output.writeRecord(delete);
          this.handles.remove(record);
          break;
        }
        result = check;
      }
    }
    if (result == -1) {
      throw new IOException("Problem clearing object cache");
    }
    return result;
  }

  private void bumpHandle() {
    this.nextHandle += 1;
    this.maxHandle = Math.max(this.nextHandle, this.maxHandle);
  }

  public SpoolWriter getOutput() {
    return this.output;
  }

  /**
   * Writes the prefix and header only on the first call; later calls do nothing. With a null
   * documentHeader the page name encoded as UTF-16LE is used. The bounds passed here are whatever
   * setPageBounds last set, so call setPageBounds first.
   */
  public void beginPage(final byte[] documentHeader) throws IOException {
    if (!this.initialized) {
      final FixedSizeRecord prefix = new FixedSizeRecord();
      this.output.writeRecord(prefix);
      this.output.setHeaderBytes(this.bounds, this.pageWidth, this.pageHeight,
          documentHeader == null ? this.pageName.getBytes("UTF-16LE")
              : documentHeader);
      this.initialized = true;
    }
  }

  public void addSaveRecord(final int id) throws IOException {
    addClipRecord(new RgbColor(id));
  }

  /**
   * Encodes blobRef as UTF-16LE and passes it on to the byte-array overload.
   */
  public void addBlock(final int width, final ParentArchive blockType, final String blobRef,
      final int[] data, final EntryInfo bounds) throws IOException {
    addBlock(width, blockType, blobRef.getBytes("UTF-16LE"), data, bounds);
  }

  public void addBlock(final int width, final ParentArchive outerBounds, final byte[] blobRef,
      final int[] data, final EntryInfo areaBounds) throws IOException {
    // A zero rectangle serves both as the section's bounds and as the default block area when
    // areaBounds is null.
    final EntryInfo innerBounds = new EntryInfo(0, 0, 0, 0);
    final BlockWriter2 controlPoints = new BlockWriter2(outerBounds,
        areaBounds != null ? areaBounds : innerBounds, blobRef, data, width);
    final HeaderedSection blending = new HeaderedSection(innerBounds, 1,
        UnitConverter.convertMillimetres(100.0D, 100.0F, 100.0F),
        UnitConverter.convertMillimetres(100.0D, 100.0F, 100.0F));
    blending.addEntry(controlPoints);
    this.output.writeRecord(blending);
  }

  public void addBitmap(final FontDescriptor srcRect, final byte[] data) throws IOException {
    addDeleteHandleRecord(addBitmapRecord(srcRect, data));
  }

  /**
   * The destination size is derived from the bounds, e.g. left 10 and right 110 give a width of
   * 100. The source rectangle always covers the whole photo.
   */
  public void addImage(final PhotoDecoder photo, final EntryInfo destBounds, final int rop)
      throws IOException {
    final StretchDibRecord record = new StretchDibRecord(81);
    record.setBounds(destBounds);
    record.setDestOrigin(destBounds.getLeft(), destBounds.getTop());
    record.setDestSize(destBounds.getRight() - destBounds.getLeft(),
        destBounds.getBottom() - destBounds.getTop());
    record.setRop(rop);
    record.setSrcRect(0, 0, photo.getResolution().width, photo.getResolution().height);
    final BmpImage dib = new BmpImage();
    dib.configure(photo);
    // The DIB is marked top-down before it is attached to the record.
    dib.setTopDown(true);
    record.setDib(dib);
    this.output.writeRecord(record);
  }

  public void addPen(final int style, final int width, final RgbColor pen, final int[] flags)
      throws IOException {
    addSelectRecord(addPenRecord(style, width, pen, flags));
  }

  public void addState(final Payload state) throws IOException {
    addDeleteRecord(addStateRecord(state));
  }

  public void addColor(final RgbColor colour) throws IOException {
    addState(new Payload(PayloadKind.COLOR, colour, 0));
  }

  public void addBrush(final BmpImage brush) throws IOException {
    addDeleteRecord(addBrushRecord(brush));
  }

  public void closePath() throws IOException {
    addSimpleRecord(60);
  }

  public void addRegion(final int regionType, final Vector regionData) throws IOException {
    final BoundingBoxList regionRecords = new BoundingBoxList();
    for (final Iterator it = regionData.iterator(); it.hasNext();) {
      regionRecords.addShape((EntryInfo) it.next());
    }
    final RegionRecord region = new RegionRecord(regionType, regionRecords);
    this.output.writeRecord(region);
  }

  /**
   * left, top, right and bottom are percentages of the page size. For a 300-wide page with left
   * 10, the left edge is round(300*10/100f) = 30. The multiplication is done in int arithmetic
   * before the float division.
   */
  public void setPageBounds(final int pageWidth, final int pageHeight, final int left,
      final int top, final int right, final int bottom) {
    this.pageWidth = pageWidth;
    this.pageHeight = pageHeight;
    this.bounds = new EntryInfo(Math.round(this.pageWidth * left / 100.0F),
        Math.round(this.pageHeight * top / 100.0F), Math.round(this.pageWidth * right / 100.0F),
        Math.round(this.pageHeight * bottom / 100.0F));
  }

  public void fillPath() throws IOException {
    addPaintRecord(62);
  }

  public void selectClipPath(final int mode) throws IOException {
    final ModeRecord record = new ModeRecord(67, mode);
    this.output.writeRecord(record);
  }

  public void setTransform(final Matrix2D affine) throws IOException {
    final WorldTransformRecord record = new WorldTransformRecord(35, new MatrixWriter(affine), 4);
    this.output.writeRecord(record);
  }

  /**
   * Needs at least six values: three control points read as x,y pairs from indices 0 to 5. Any
   * extra values are ignored, and each value is rounded to the nearest int.
   */
  public void addBezier(final float[] coords) throws IOException {
    if (coords.length < 6) {
      throw new IOException("Bezier - array too small");
    }
    final BezierRecord record = new BezierRecord(5);
    final ParentArchive point1 = new ParentArchive(Math.round(coords[0]), Math.round(coords[1]));
    final ParentArchive point2 = new ParentArchive(Math.round(coords[2]), Math.round(coords[3]));
    final ParentArchive point3 = new ParentArchive(Math.round(coords[4]), Math.round(coords[5]));
    record.addPoint(point1);
    record.addPoint(point2);
    record.addPoint(point3);
    record.setBounds(this.bounds);
    this.output.writeRecord(record);
  }

  public void lineTo(final float x, final float y) throws IOException {
    final ParentArchive point = new ParentArchive(Math.round(x), Math.round(y));
    final WrappedRecord record = new WrappedRecord(point, 54);
    this.output.writeRecord(record);
  }

  public void strokeAndFillPath() throws IOException {
    addPaintRecord(63);
  }

  public void moveTo(final float x, final float y) throws IOException {
    final ParentArchive point = new ParentArchive(Math.round(x), Math.round(y));
    final WrappedRecord record = new WrappedRecord(point, 27);
    this.output.writeRecord(record);
  }

  public void setBkMode(final int mode) throws IOException {
    final ModeRecord record = new ModeRecord(18, mode);
    this.output.writeRecord(record);
  }

  public void addClipRgb(final int r, final int g, final int b) throws IOException {
    addClipRecord(new RgbColor(r, g, b));
  }

  public void addTextColor(final int r, final int g, final int b) throws IOException {
    final RgbColor colour = new RgbColor(r, g, b);
    final WriterWrapper record = new WriterWrapper(colour, 25);
    this.output.writeRecord(record);
  }

  public void setTextAlign(final int mode) throws IOException {
    final ModeRecord record = new ModeRecord(22, mode);
    this.output.writeRecord(record);
  }

  /**
   * Restores fixed defaults: black text colour, black through the same record kind as addClipRgb,
   * background mode 1 and text alignment 24.
   */
  public void resetState() throws IOException {
    addTextColor(0, 0, 0);
    addClipRgb(0, 0, 0);
    setBkMode(1);
    setTextAlign(24);
  }

  /**
   * EMF has no record for a bare line width (a pen carries its own); the width goes out as the
   * single value of a type-58 record, the miter limit.
   */
  public void writeLineWidth(final int width) throws IOException {
    final ModeRecord record = new ModeRecord(58, width);
    this.output.writeRecord(record);
  }

  public void setFillMode(final int mode) throws IOException {
    final ModeRecord record = new ModeRecord(19, mode);
    this.output.writeRecord(record);
  }

  public void selectNullPen() throws IOException {
    // These negative constants can never equal a handle from the counter, which runs from 1 to
    // 4096.
    addSelectRecord(-2147483640);
  }

  public void selectNullBrush() throws IOException {
    addSelectRecord(-2147483643);
  }

  public void beginPath() throws IOException {
    addSimpleRecord(59);
  }

  public void closeFigure() throws IOException {
    addSimpleRecord(61);
  }

  public void strokePath() throws IOException {
    addPaintRecord(64);
  }

  /**
   * Uses the current page bounds as the only rectangle of a type-5 region, so setPageBounds must
   * have been called first.
   */
  public void clipToPageBounds() throws IOException {
    final Vector regionData = new Vector();
    regionData.add(this.bounds);
    addRegion(5, regionData);
  }
}
