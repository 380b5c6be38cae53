package unnamed;

public class CellRange {
  public int position;
  /**
   * Never assigned here, so it stays 0 and spanLength equals endPosition unless set within the
   * package.
   */
  int startMark;
  final int sentinel;
  public final int startPosition;
  public final int endPosition;
  public final int totalLength;
  /** Grid cells: the width of a cell, the left margin of a row and the gap between cells. */
  public int cellWidth;
  public int startOffset;
  public int spacing;

  public CellRange(int startPosition, int endPosition, int totalLength) {
    // Always -1; fixed for every instance.
    this.sentinel = -1;
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.totalLength = totalLength;
  }

  public int spanLength() {
    return this.endPosition - this.startMark;
  }

  /** A grid cell is as high as the span: endPosition, less the unused start mark. */
  public int getCellHeight() {
    return spanLength();
  }
}
