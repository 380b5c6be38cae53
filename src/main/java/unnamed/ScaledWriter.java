/*
 * Passes drawing calls to a GraphicsWriter and reports page size and margins taken from a Record,
 * scaled by the target's scale and divided by the record's count. The first clip or text run calls
 * start(), which writes this surface as a path once. end() finishes the target only if start ran,
 * then resets so that a later write starts again. useSecondary chooses the record's start geometry
 * over its end geometry, and isVisible reports the same flag.
 */
package unnamed;

import java.io.IOException;

public class ScaledWriter implements PageSurface {
  protected Record context;
  protected boolean started;
  protected GraphicsWriter target;
  protected boolean useSecondary;

  public ScaledWriter(GraphicsWriter target, Record context, boolean useNotes) {
    this.target = target;
    this.context = context;
    this.useSecondary = useNotes;
  }

  public final Record getContext() {
    return context;
  }

  @Override
  public void writeClip(ClipStream clip) throws IOException {
    start();
    target.writeClip(clip);
  }

  @Override
  public void writeTextRun(TextRunItem text) throws IOException {
    start();
    target.writeTextRun(text);
  }

  @Override
  public final float getScaleX() {
    return target.getScaleX();
  }

  @Override
  public final float getScaleY() {
    return target.getScaleY();
  }

  @Override
  public void end() throws IOException {
    // Without this check, end() before any write would finish a target that never received a path.
    if(started) {
      target.finish();
      started = false;
    }

  }

  @Override
  public final void translate(float x, float y) {
    target.translate(x, y);
  }

  @Override
  public final float getHeight() {
    // Height 200, scaleY 1.5 and count 3 give 1.5 * 200 / 3 = 100. A count of 0 gives Infinity or
    // NaN in float arithmetic.
    float res = useSecondary?(float)context.start.size.height:context.end.size.height;
    return target.getScaleY() * res / context.count;
  }

  /**
   * Converts using the Y scale, matching the scale applied by getHeight().
   */
  @Override
  public final int getHeight(int units) {
    float res = getHeight();
    return UnitConverter.toRoundedUnits(res, target.getScaleY(), units);
  }

  @Override
  public final float getWidth() {
    float res = useSecondary?(float)context.start.size.width:context.end.size.width;
    return target.getScaleX() * res / context.count;
  }

  @Override
  public final int getWidth(int units) {
    float res = getWidth();
    return UnitConverter.toRoundedUnits(res, target.getScaleX(), units);
  }

  @Override
  public final boolean isVisible() {
    return useSecondary;
  }

  @Override
  public final float getMarginTop() {
    float res = useSecondary?(float)context.start.marginTopLeft.width:context.end.marginTopLeft.width;
    return target.getScaleX() * res / context.count;
  }

  @Override
  public final float getMarginLeft() {
    float res = useSecondary?(float)context.start.marginTopLeft.height:context.end.marginTopLeft.height;
    return target.getScaleY() * res / context.count;
  }

  @Override
  public final float getMarginBottom() {
    float res = useSecondary?(float)context.start.marginBottomRight.width:context.end.marginBottomRight.width;
    return target.getScaleX() * res / context.count;
  }

  @Override
  public final float getMarginRight() {
    float res = useSecondary?(float)context.start.marginBottomRight.height:context.end.marginBottomRight.height;
    return target.getScaleY() * res / context.count;
  }

  @Override
  public void start() throws IOException {
    // Keeps writePath to one call per start/end pair, however many clips or text runs arrive.
    if(!started) {
      target.writePath(this);
      started = true;
    }

  }
}
