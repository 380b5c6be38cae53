package unnamed;

import java.util.Vector;

/**
 * Holds the current graphics state used in parsing Pdf. The graphics state fields are initialized
 * according to the PostScript defaults.
 * <p/>
 * This class is not thread safe.
 */
public class GraphicsState2 {

  /**
   * The class is not thread safe, so one parser thread should own each instance. copyState()
   * builds a chain of states through savedState, and restore() walks back along it.
   */
  private Glyph transform;
  private ClipRegion clipPath;

  private LineCap lineCap;
  private float lineWidth;
  private LineJoin2 lineJoin;
  private float miterLimit;
  private float[] dashArray;
  private float dashPhase;

  private RgbColor strokeColor;
  private RgbColor fillColor;
  private float fillAlpha = 1.0f;
  private float strokeAlpha = 1.0f;

  private ColorSpace2 fillPattern;
  private ColorSpace2 strokePattern;


  private GraphicsSink sink;
  private PositionedElement textState;

  /**
   * This is read once when the class loads and is shared by every instance, so changing the
   * setting later has no effect.
   */
  private static boolean overpaintSupported = SystemProperties.getBoolean("com.syveza.jpdf.core.overpaint", true);
  private boolean strokeOverprint;
  private boolean fillOverprint;
  private int renderMode;

  /**
   * The saved graphics state, that state that was in effect at the savepoint.
   */
  private GraphicsState2 savedState;

  /**
   * Construct a graphics state initialized with black based on the default Postscript attributes.
   *
   * @param sink  The sink that receives the state changes.
   */
  public GraphicsState2(GraphicsSink sink) {
    // Set some defaults.
    transform = new Glyph();

    lineCap = LineCap.BUTT;
    lineWidth = 1.0f; // One point
    lineJoin = LineJoin2.MITER;
    miterLimit = 10.0f; // Default

    strokeColor = new RgbColor(0xFF000000);// Black.
    fillColor = new RgbColor(0xFF000000);

    savedState = null;

    this.sink = sink;

    fillPattern = new DelegatingColorSpace(null, null);
    strokePattern = new DelegatingColorSpace(null, null);

    textState = new PositionedElement();
  }


  /**
   * Deep copy protect the state objects if they are changed.
   *
   * @param state The graphics state to copy.
   */
  public GraphicsState2(GraphicsState2 state) {

    // The transform, colors, clip and text state are copied into new objects. The sink, the
    // patterns and the dash array are shared by reference, and savedState is left null for
    // copyState() to set.
    transform = new Glyph(state.transform);
    lineCap = state.lineCap;
    lineWidth = state.lineWidth;
    miterLimit = state.miterLimit;
    lineJoin = state.lineJoin;

    strokeColor = new RgbColor(state.strokeColor.getRGB());
    fillColor = new RgbColor(state.fillColor.getRGB());
    fillAlpha = state.fillAlpha;
    strokeAlpha = state.strokeAlpha;

    sink = state.sink;

    if (state.clipPath != null) {
      clipPath = new ClipRegion(state.clipPath);
    }

    fillPattern = state.fillPattern;
    strokePattern = state.strokePattern;
    textState = new PositionedElement(state.textState);

    dashPhase = state.getDashPhase();
    dashArray = state.getDashArray();

    renderMode = state.getRenderMode();
    fillOverprint = state.isFillOverprint();
    strokeOverprint = state.isStrokeOverprint();

  }

  /**
   * This only acts when a stroke overprint flag is given, no fill flag is given and the render
   * mode is 1. Both flags then take the stroke value; in every other case they keep their current
   * values.
   */
  private void applyOverprint(Boolean stroke, Boolean fill) {
    if (overpaintSupported && stroke != null) {
      if (fill == null && renderMode == 1) {
        // ok, use it but only with Stroke render mode
        fillOverprint = strokeOverprint = stroke.booleanValue();
      }
    }
  }

  public RgbColor getStrokeColor() {
    return strokeColor;
  }

  public void setDashPhase(float p) {
    dashPhase = p;
  }

  public void setMiterLimit(float l) {
    miterLimit = l;
  }

  public void setFillAlpha(float fillAlpha) {
    this.fillAlpha = fillAlpha;
  }

  public void setStrokeAlpha(float strokeAlpha) {
    this.strokeAlpha = strokeAlpha;
  }

  public void setRenderMode(int mode) {
    renderMode = mode;
  }


  public GraphicsState2 copyState() {

    // Save all the important graphics states for restoration later.
    GraphicsState2 state = new GraphicsState2(this);

    // The copy points back to this state, so restore() on the copy returns this state.
    state.savedState = this;
    return state;
  }


  /**
   * This sends the saved transform, clip, stroke style and stroke color back to the sink, then
   * returns the saved state. It returns null when nothing was saved.
   */
  public GraphicsState2 restore() {
    if (savedState != null) {
      savedState.applyTransform(savedState.transform);

      if (savedState.clipPath != null) {
        // recreate the path from the saved path
        ClipRegion cp = new ClipRegion(savedState.clipPath);

        // The sink gets its own copy, so the saved state's clip region object stays unchanged.
        savedState.sink.setClip(cp);
      } else {
        savedState.sink.clearClip(); // clear the clip
      }

      savedState.sink.add(new StrokeStyle(
          savedState.lineWidth,
          savedState.lineCap,
          savedState.lineJoin,
          savedState.miterLimit,
          savedState.dashArray,
          savedState.dashPhase));

      savedState.sink.add(savedState.getStrokeColor());
    }
    return savedState;
  }


  /**
   * Does not set the fill color.
   *
   * @param params The graphics state parameters to apply.
   */
  public void applyParams(GraphicsStateParams params) {

    // Only entries present in the params are applied; absent ones keep their current values.
    if (params.getLineWidth() != null)
      setLineWidth(params.getLineWidth().floatValue());
    if (params.getLineCap() != null)
      setLineCap(params.getLineCap().intValue());
    if (params.getLineJoin() != null)
      setLineJoin(params.getLineJoin().intValue());
    if (params.getMiterLimit() != null)
      setMiterLimit(params.getMiterLimit().floatValue());
    if (params.getDashPattern() != null) {
      Vector x = params.getDashPattern();
      try {
        // element 0 holds the dash lengths, element 1 the phase
        float[] lengths = (float[]) x.elementAt(0);
        setDashArray(lengths);
        setDashPhase(((Number) x.elementAt(1)).floatValue());
      }
      catch (ClassCastException ex) {
        if (Log.isEnabled())
          Log.logMessageAndThrowable("Dash cast error: ", ex);
      }
    }
    if (params.getStrokeAlpha() != null) {
      setStrokeAlpha(params.getStrokeAlpha().floatValue());
    }
    if (params.getFillAlpha() != null) {
      setFillAlpha(params.getFillAlpha().floatValue());
    }
    if (params.getRenderMode() != null) {
      setRenderMode(params.getRenderMode().intValue());
    }
    // This runs after setRenderMode, so a render mode given in the same params decides whether
    // overprint applies.
    applyOverprint(params.getStrokeOverprint(), params.getFillOverprint());
  }


  public void setSink(GraphicsSink sink) {
    this.sink = sink;
  }

  public ClipRegion getClipPath() {
    return clipPath;
  }

  public void setFillPattern(ColorSpace2 pattern) {
    fillPattern = pattern;
  }

  public void setFillColor(RgbColor c) {
    fillColor = c;
  }

  public Glyph getTransform() {
    return transform;
  }

  public void setStrokePattern(ColorSpace2 pattern) {
    strokePattern = pattern;
  }

  public void setStrokeColor(RgbColor c) {
    strokeColor = c;
  }

  public LineCap getLineCap() {
    return lineCap;
  }

  public LineJoin2 getLineJoin() {
    return lineJoin;
  }

  public RgbColor getFillColor() {
    return fillColor;
  }

  public float getFillAlpha() {
    return fillAlpha;
  }

  /**
   * Note: The transform might already have been set, so save some time and make a copy to replace
   * the old.
   *
   * @param matrix The new transform.
   */
  public void applyTransform(Glyph matrix) {
    // One copy is stored and another is sent, so the caller's matrix, the stored transform and the
    // sink's matrix are all separate objects.
    transform = new Glyph(matrix);
    sink.add(new Glyph(transform));
  }

  /**
   * PDF line cap codes: 0 butt, 1 round, 2 square. Any other value leaves the cap unchanged.
   */
  public void setLineCap(int c) {
    switch (c) {
      case 0:
        lineCap = LineCap.BUTT;
        break;
      case 1:
        lineCap = LineCap.ROUND;
        break;
      case 2:
        lineCap = LineCap.SQUARE;
        break;
      default:
        break;
    }
  }

  public float[] getDashArray() {
    return dashArray;
  }

  public float getDashPhase() {
    return dashPhase;
  }

  public float getLineWidth() {
    return lineWidth;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public float getStrokeAlpha() {
    return strokeAlpha;
  }

  /**
   * Unlike applyTransform, this stores the reference as given and does not notify the sink.
   */
  public void setTransform(Glyph m) {
    transform = m;
  }

  /**
   * The path is copied and tagged with the current transform. A non-null path is added onto any
   * existing clip, and null clears both the stored clip and the sink's clip.
   */
  public void setClipPath(Path path) {
    if (path != null) {

      path = new Path(path);

      path.setTransform(getTransform().toMatrix2D());

      if (clipPath == null) {
        clipPath = new ClipRegion(path);
      } else {
        // stack clips
        clipPath = new ClipRegion(clipPath);
        clipPath.add(path);
      }

      sink.setClip(new ClipRegion(clipPath));
    } else {
      clipPath = null;
      sink.clearClip();
    }
  }

  /**
   * PDF line join codes: 0 miter, 1 round, 2 bevel. Any other value leaves the join unchanged.
   */
  public void setLineJoin(int j) {
    switch (j) {
      case 0:
        lineJoin = LineJoin2.MITER;
        break;
      case 1:
        lineJoin = LineJoin2.ROUND;
        break;
      case 2:
        lineJoin = LineJoin2.BEVEL;
        break;
      default:
        break;
    }
  }

  public ColorSpace2 getFillPattern() {
    return fillPattern;
  }

  public ColorSpace2 getStrokePattern() {
    return strokePattern;
  }

  public PositionedElement getTextState() {
    return textState;
  }

  public int getRenderMode() {
    return renderMode;
  }

  public boolean isStrokeOverprint() {
    return strokeOverprint;
  }

  public boolean isFillOverprint() {
    return fillOverprint;
  }

  /**
   * Sets the width of the line. This method guarantees that a valid value is set.
   *
   * @param w The width of the line.
   */
  public void setLineWidth(float w) {
    // Sanity checking
    if (w <= Float.MIN_VALUE
        || w >= Float.MAX_VALUE
        || w == 0) {
      // Widths at or below Float.MIN_VALUE, including zero and negatives, and widths at or above
      // Float.MAX_VALUE become 0.001. For example, -2 becomes 0.001, while 0.5 is kept.
      lineWidth = 0.001f;
      return;
    }

    lineWidth = w;
  }

  public void setDashArray(float[] a) {
    dashArray = a;
  }

  /**
   * The transform is changed in place, then a copy is sent to the sink.
   */
  public void scale(float x, float y) {
    transform.scale(x, y);
    sink.add(new Glyph(transform));
  }

  /**
   * The transform is changed in place, then a copy is sent to the sink.
   */
  public void translate(float x, float y) {
    transform.translate(x, y);
    sink.add(new Glyph(transform));
  }

}
