/*
 * Holds a shape's fill description and turns it into drawing calls on a Painter renderer.
 * paintFill reads the settings from the shape's fillStyle and branches on fillType. Each branch
 * either sets a solid fill color and opacity, issues linear or radial gradient calls, or draws a
 * picture through fillPicture. For linear fills, computeFillCase folds rotation and focus into a
 * case number that picks the axis endpoints on the rectangle. Multi-stop gradients are split into
 * bands by shadeAlongAxis or into rings by shadeRadially, and both read this instance's stops and
 * renderer.
 */
package unnamed;

public class ImageOptions {
  /**
   * Chooses the branch in paintFill: 0 is solid, 1 to 3 draw the shape's picture, 4 and 7 are
   * linear, 5 is a corner radial, 6 a centered radial, 9 and 10 are solid with the second or first
   * color, and 11 selects a clipped graphics state; any other value ends in a solid fill with the
   * first color.
   */
  public int fillType;
  public int fillColor;
  public int fillOpacity;
  public int fillColor2;
  public int fillOpacity2;
  /**
   * Fixed point with whole degrees in the upper 16 bits; computeFillCase and paintFill shift right
   * by 16, so 90 degrees is stored as 5898240.
   */
  public int rotation;
  /**
   * Only 0, 50, -50 and 100 lead to a linear fill case; in a centered radial fill, 100 keeps the
   * color order and any other value swaps it.
   */
  public int focus;
  /**
   * The offsets are 16.16 values whose integer part, after a shift by 16, is compared with 1 to
   * pick the corner of a corner radial fill.
   */
  public int xOffset;
  public int yOffset;
  public int rightOffset;
  public int bottomOffset;
  public int gradientAngle;
  public int gradientSpread;
  /**
   * Number of valid entries in stopColors and stopPositions; 0 selects a plain two-color gradient
   * from fillColor to fillColor2, and a count of 1 gives the band and ring helpers no adjacent
   * pair to draw.
   */
  public int stopCount;
  public int[] stopColors;
  /**
   * Fractions in units of 1/65536, so 32768 marks the middle of the gradient axis or radius; each
   * entry pairs with the stopColors entry at the same index.
   */
  public int[] stopPositions;
  public int flags;
  public int tileIndex;
  public boolean fillEnabled;
  public boolean tileMode;
  public boolean pictureFill;
  /** A slide's master placeholder is drawn again when its fill changed (modified, dirty). */
  public boolean modified;
  public boolean dirty;
  /** Set when the fill booleans of a binary drawing ask for shading. */
  public boolean hasShading;
  /** Fills every sub path, even without fillEnabled, and strokes them once after the whole path. */
  public boolean forceFill;
  /** Blur of the shadow drawn with this fill, copied from the shape's shadowBlur. */
  public int shadowBlur;
  /**
   * Target of every drawing call in this class; neither constructor creates one, and the copy
   * constructor takes the other instance's reference, so it must be assigned before paintFill
   * runs.
   */
  Painter renderer;
  /**
   * Only bit 0 matters, through debugLevel, to raise the logging level.
   */
  private static int debugFlags = 0;

  /**
   * Starts as an enabled solid fill with no gradient stops and tileIndex -1; stopColors and
   * stopPositions stay null, which holds together only while stopCount is 0.
   */
  public ImageOptions() {
    this.fillType = 0;
    this.fillColor = 16777215;
    this.fillOpacity = 65536;
    this.fillColor2 = 16777215;
    this.fillOpacity2 = 65536;
    this.rotation = 0;
    this.focus = 0;
    this.xOffset = 0;
    this.yOffset = 0;
    this.rightOffset = 0;
    this.bottomOffset = 0;
    this.gradientAngle = 0;
    this.gradientSpread = 0;
    this.stopCount = 0;
    this.flags = 1073741830;
    this.tileIndex = -1;
    this.fillEnabled = true;
    this.pictureFill = false;
  }

  /**
   * Applies the same defaults as the no-argument constructor and then overwrites them from other;
   * gradientSpread and tileIndex are not taken from other, so they keep 0 and -1.
   */
  public ImageOptions(ImageOptions other) {
    this.fillType = 0;
    this.fillColor = 16777215;
    this.fillOpacity = 65536;
    this.fillColor2 = 16777215;
    this.fillOpacity2 = 65536;
    this.rotation = 0;
    this.focus = 0;
    this.xOffset = 0;
    this.yOffset = 0;
    this.rightOffset = 0;
    this.bottomOffset = 0;
    this.gradientAngle = 0;
    this.gradientSpread = 0;
    this.stopCount = 0;
    this.flags = 1073741830;
    this.tileIndex = -1;
    this.fillEnabled = true;
    this.pictureFill = false;

    this.fillType = other.fillType;
    this.fillColor = other.fillColor;
    this.fillOpacity = other.fillOpacity;
    this.fillColor2 = other.fillColor2;
    this.fillOpacity2 = other.fillOpacity2;
    this.rotation = other.rotation;
    this.focus = other.focus;
    this.xOffset = other.xOffset;
    this.yOffset = other.yOffset;
    this.rightOffset = other.rightOffset;
    this.bottomOffset = other.bottomOffset;
    this.gradientAngle = other.gradientAngle;
    this.flags = other.flags;
    this.fillEnabled = other.fillEnabled;
    this.tileMode = other.tileMode;
    this.pictureFill = other.pictureFill;
    this.forceFill = other.forceFill;
    this.renderer = other.renderer;
    this.stopCount = other.stopCount;
    // Fresh arrays sized to stopCount keep the copy from sharing stop arrays with other; other's
    // arrays must hold at least stopCount entries or the loop below throws, and a count of 0
    // yields empty arrays rather than null.
    this.stopColors = new int[this.stopCount];
    this.stopPositions = new int[this.stopCount];

    for (int i = 0; i < this.stopCount; ++i) {
      this.stopColors[i] = other.stopColors[i];
      this.stopPositions[i] = other.stopPositions[i];
    }

  }

  // Maps rotation and focus to one of the 16 linear fill cases, or 0 if none applies.
  private static int computeFillCase(ImageOptions options) {
    // The -45 start matters for rotation -135, which skips the assignment below and so ends at
    // -45, while rotation -45 becomes -135; the two diagonals trade places this way.
    int angle = -45;
    int focus = options.focus;
    // Whole degrees; the loop only reduces values of 360 and above, so 450 becomes 90, while
    // negative angles stay as they are.
    int rotation = options.rotation >> 16;
    int fillCaseConst = 0;

    while (rotation >= 360) {
      rotation -= 360;
    }

    Log2.printf(debugLevel(1), " Fill angle= %d focus=%d ", rotation, focus);
    // Non-positive angles keep their value except for the -45/-135 swap; focus 100 adds 180, and a
    // zero angle negates focus, so rotation 0 with focus 50 becomes focus -50. Positive angles
    // with focus 50 map 180 to 0, swap 45 and 135, and negate focus.
    if (rotation <= 180 && rotation >= -180) {
      if (rotation <= 0) {
        // -45 and -135 swap places
        int swapped = rotation == -45 ? -135 : rotation;
        if (rotation != -135) {
          angle = swapped;
        }

        if (focus == 100) {
          angle = 180 + angle;
        }

        if (angle == 0 && focus != 100) {
          focus = -focus;
        }
      } else if (focus == 50) {
        angle = rotation == 180 ? 0 : rotation;
        if (rotation == 135) {
          angle = 45;
        }

        if (rotation == 45) {
          angle = 135;
        }

        focus = -focus;
      } else {
        angle = rotation;
      }
    } else {
      Log2.print(debugLevel(1), " Shading maybe incorrect due to abs(rot)>180.\n");
      angle = rotation;
    }

    Log2.printf(debugLevel(1), "converted to angle=%d focus=%d ", angle, focus);
    // The case is four times the whole 45-degree steps in the absolute angle plus an offset per
    // focus. Rotation 0, focus 0 gives 2; rotation 90, focus 50 becomes focus -50 and gives 2*4+3
    // = 11; rotation 0, focus 100 becomes angle 180 and gives (4-4)*4+1 = 1; rotation -45, focus 0
    // becomes angle -135 and gives 3*4+2 = 14.
    if (focus == -50) {
      fillCaseConst = Math.abs(angle) / 45 * 4 + 3;
    } else if (focus == 50) {
      fillCaseConst = Math.abs(angle) / 45 * 4 + 4;
    } else if (focus == 0) {
      fillCaseConst = Math.abs(angle) / 45 * 4 + 2;
    } else if (focus == 100) {
      fillCaseConst = (4 - Math.abs(angle) / 45) * 4 + 1;
    } else {
      // Any other focus, for example 25, gives 0, and paintFill draws nothing and sets no color
      // for it.
      fillCaseConst = 0;
    }

    Log2.printf(debugLevel(1), "fillcase=%d\n", fillCaseConst);
    return fillCaseConst;
  }

  /**
   * Draws one linear band per adjacent stop pair, placing each stop at start plus its fraction of
   * the start-to-end vector. With stops at 16384 and 49152 on an axis from (0,0) to (0,100), it
   * paints a solid first-color band from 0 to 25, a gradient from 25 to 75, and a solid last-color
   * band from 75 to 100. With fewer than two stops it draws nothing.
   */
  private void shadeAlongAxis(Point start, Point end) throws ParseException {
    Point axis = Point.subtract(end, start);

    for (int i = 0; i < this.stopCount - 1; ++i) {
      Log2.printf(debugLevel(1), "multiShadeGeoAxial fill with %d colors ", this.stopCount);
      double startPos = (double) this.stopPositions[i] / 65536.0D;
      double endPos = (double) this.stopPositions[i + 1] / 65536.0D;
      Point from = Point.add(start, Point.scale(axis, startPos));
      Point to = Point.add(start, Point.scale(axis, endPos));
      // Pads the stretch before the first stop with the first color, only when that stop is not at
      // 0.
      if (i == 0 && startPos != 0.0D) {
        Log2.printf(debugLevel(1), "extend from 0 to sp1=%f and then ", startPos);
        this.renderer.shadeAxial(start, from, this.stopColors[0], this.stopColors[0], false);
      }

      Log2.printf(debugLevel(1), "from sp1=%f to sp2=%f ", startPos, endPos);
      Log2.printf(debugLevel(1), "between p1[%d,%d] and p2[%d,%d] ", (int) from.x, (int) from.y, (int) to.x,
          (int) to.y);
      this.renderer.shadeAxial(from, to, this.stopColors[i], this.stopColors[i + 1], false);
      // Pads after the last stop with the last color, on the final pair only and only when that
      // stop is not at 1.
      if (i == this.stopCount - 2 && endPos != 1.0D) {
        Log2.printf(debugLevel(1), "and then extend from sp2=%f to 1", endPos);
        this.renderer.shadeAxial(to, end, this.stopColors[this.stopCount - 1],
            this.stopColors[this.stopCount - 1], false);
      }

      Log2.print(debugLevel(1), "\n");
    }

  }

  /**
   * Draws concentric rings around one center, each spanning radius times a pair of adjacent stop
   * fractions. Unlike shadeAlongAxis it adds no solid padding before the first stop or after the
   * last, and it passes true as the final flag only for the last pair.
   */
  private void shadeRadially(Point center, double radius) throws ParseException {
    for (int i = 0; i < this.stopCount - 1; ++i) {
      boolean last = i == this.stopCount - 2;
      double startPos = (double) this.stopPositions[i] / 65536.0D;
      double endPos = (double) this.stopPositions[i + 1] / 65536.0D;
      Log2.printf(debugLevel(1), "multiShadeGeoRadial fill from sp1=%f to sp2=%f\n", startPos, endPos);
      this.renderer.shadeRadial(center, radius * startPos, radius * endPos, this.stopColors[i],
          this.stopColors[i + 1], last);
    }

  }

  /**
   * Sizes the shape's picture to the shape's display size and draws it while the renderer state is
   * saved; the save and restore around the clip, translate and scale keep them out of later
   * drawing. Returns false when there is no picture or when the picture's draw returns false, and
   * paintFill then falls back to a solid color.
   */
  private boolean fillPicture(Shape shape) throws ParseException {
    boolean drawn = false;
    if (shape.picture != null) {
      shape.picture.boundsWidth = (int) shape.getDrawnWidth();
      shape.picture.boundsHeight = (int) shape.getDrawnHeight();
      shape.picture.sizeSet = true;
      this.renderer.gsave();
      this.renderer.clip();
      // Moves the origin back by half the path's width and height before scaling.
      this.renderer.translate(-(shape.path.width() / 2), -(shape.path.height() / 2));
      double width = (double) shape.picture.boundsWidth;
      double height = (double) shape.picture.boundsHeight;
      // Divides the picture size by the shape's scale only when both factors are nonzero and
      // finite; otherwise it logs a warning and scales by the unadjusted size. A display width of
      // 200 with scaleX 2 scales by 100.
      if (shape.scaleX != 0.0D && shape.scaleY != 0.0D) {
        if (!Double.isInfinite(shape.scaleX) && !Double.isInfinite(shape.scaleY)) {
          width /= shape.scaleX;
          height /= shape.scaleY;
        } else {
          Log2.print(debugLevel(1), "Warning: geoScaling is INFINITE!\n");
        }
      } else {
        Log2.print(debugLevel(1), "Warning: geoScaling is ZERO!\n");
      }

      this.renderer.scale(width, height);
      int index = 0;
      // A shape inside a group passes the section index (the orientation) of the group's context
      // to compute its adjusted left and top; a shape without a parent group uses 0.
      if (shape.parentGroup != null) {
        index = shape.parentGroup.section.sectionIndex;
      }

      drawn = shape.picture.draw(shape.getAdjustedLeft(index), shape.getAdjustedTop(index), shape, this.renderer);
      this.renderer.grestore();
    } else {
      Log2.print(debugLevel(1), "!!! ERROR: no image for picture fill! Using solid color.\n");
    }

    return drawn;
  }

  /**
   * Returns 5 when debugFlags masked by mask equals 1, otherwise 0; only bit 0 can produce 1, so
   * with debugFlags at its initial 0 the result is 0.
   */
  private static int debugLevel(int mask) {
    return (debugFlags & mask) == 1 ? 5 : 0;
  }

  /**
   * All settings come from shape.fillStyle, while drawing goes through this instance's renderer.
   * The stopCount tests read options, but the band and ring helpers read this instance's stops.
   * The rectangle x, y, width, height gives nine anchor points, named for their place in a
   * rectangle whose top edge is at y. Nothing is sent to the renderer when the shape's bit 0 flag
   * is set or when neither fill nor picture fill is enabled.
   */
  public void paintFill(Shape shape, int x, int y, int width, int height) throws ParseException {
    ImageOptions options = shape.fillStyle;
    int color = options.fillColor;
    int color2 = options.fillColor2;
    int focus = options.focus;
    // Integer parts of the 16.16 offsets and rotation, so an offset stored as 65536 becomes 1.
    int left = options.xOffset >> 16;
    int right = options.rightOffset >> 16;
    int top = options.yOffset >> 16;
    int bottom = options.bottomOffset >> 16;
    int angle = options.rotation >> 16;
    Point bottomLeft = new Point(x, y + height);
    Point topRight = new Point(x + width, y);
    Point bottomRight = new Point(x + width, y + height);
    Point topLeft = new Point(x, y);
    Point bottomCenter = new Point(width / 2 + x, y + height);
    Point topCenter = new Point(width / 2 + x, y);
    Point leftCenter = new Point(x, height / 2 + y);
    Point rightCenter = new Point(x + width, height / 2 + y);
    Point center = new Point(width / 2 + x, height / 2 + y);
    // Length of the rectangle's diagonal, the radius of corner radial fills; a 300 by 400
    // rectangle gives 500. The products are computed as ints before the square root.
    double diagonal = Math.sqrt(width * width + height * height);
    if ((shape.flags & 1) != 1 && (options.fillEnabled || options.pictureFill)) {
      // The flag value 16 forces a solid fill with the first color, whatever fillType says.
      if ((options.flags & 16) != 0) {
        this.renderer.setRgbColor(color);
        this.renderer.fill(options.fillOpacity);
      } else {
        switch (options.fillType) {
          case 0:
            this.renderer.setRgbColor(color);
            this.renderer.fill(options.fillOpacity);
            return;
          case 1:
          case 2:
          case 3:
            // A picture that draws nothing breaks out to the solid fill after the switch.
            if (this.fillPicture(shape)) {
              return;
            }
            break;
          case 4:
          case 7:
            // Cases 1 and 2 run top to bottom and back, 5 and 6 along the top-left to bottom-right
            // diagonal, 9 and 10 left to right and back, and 13 and 14 along the bottom-left to
            // top-right diagonal. The remaining cases mirror the gradient about a middle line or
            // the center with two calls. Without stops the two colors are used directly; with
            // stops each half goes through shadeAlongAxis.
            switch (computeFillCase(options)) {
              case 1:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topLeft, bottomLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(topLeft, bottomLeft);
                }
                break;
              case 2:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(bottomLeft, topLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(bottomLeft, topLeft);
                }
                break;
              // Mirrored about the horizontal middle line, with color2 at the middle and color at
              // the top and bottom edges; with stops both axes run from an edge inward, so the
              // first stop lands on the edges.
              case 3:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(leftCenter, bottomLeft, color2, color, true);
                  this.renderer.shadeAxial(leftCenter, topLeft, color2, color, true);
                } else {
                  this.shadeAlongAxis(bottomLeft, leftCenter);
                  this.shadeAlongAxis(topLeft, leftCenter);
                }
                break;
              // Reverse of case 3: color at the middle, color2 at the edges, and the stop axes run
              // from the middle outward.
              case 4:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(leftCenter, topLeft, color, color2, true);
                  this.renderer.shadeAxial(leftCenter, bottomLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(leftCenter, topLeft);
                  this.shadeAlongAxis(leftCenter, bottomLeft);
                }
                break;
              case 5:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topLeft, bottomRight, color, color2, true);
                } else {
                  this.shadeAlongAxis(topLeft, bottomRight);
                }
                break;
              case 6:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(bottomRight, topLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(bottomRight, topLeft);
                }
                break;
              // Mirrors about the center along the top-left to bottom-right diagonal, in the same
              // way cases 3 and 4 mirror about the middle line; case 8 reverses the order.
              case 7:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(center, topLeft, color2, color, true);
                  this.renderer.shadeAxial(center, bottomRight, color2, color, true);
                } else {
                  this.shadeAlongAxis(topLeft, center);
                  this.shadeAlongAxis(bottomRight, center);
                }
                break;
              case 8:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(center, topLeft, color, color2, true);
                  this.renderer.shadeAxial(center, bottomRight, color, color2, true);
                } else {
                  this.shadeAlongAxis(center, topLeft);
                  this.shadeAlongAxis(center, bottomRight);
                }
                break;
              case 9:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topLeft, topRight, color, color2, true);
                } else {
                  this.shadeAlongAxis(topLeft, topRight);
                }
                break;
              case 10:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topRight, topLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(topRight, topLeft);
                }
                break;
              // topCenter and topRight share a row, so this mirror is about the vertical middle
              // line and the color changes horizontally, with color2 at the middle column.
              case 11:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topCenter, topRight, color2, color, true);
                  this.renderer.shadeAxial(topCenter, topLeft, color2, color, true);
                } else {
                  this.shadeAlongAxis(topRight, topCenter);
                  this.shadeAlongAxis(topLeft, topCenter);
                }
                break;
              case 12:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topCenter, topRight, color, color2, true);
                  this.renderer.shadeAxial(topCenter, topLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(topCenter, topRight);
                  this.shadeAlongAxis(topCenter, topLeft);
                }
                break;
              case 13:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(bottomLeft, topRight, color, color2, true);
                } else {
                  this.shadeAlongAxis(bottomLeft, topRight);
                }
                break;
              case 14:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(topRight, bottomLeft, color, color2, true);
                } else {
                  this.shadeAlongAxis(topRight, bottomLeft);
                }
                break;
              case 15:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(center, bottomLeft, color2, color, true);
                  this.renderer.shadeAxial(center, topRight, color2, color, true);
                } else {
                  this.shadeAlongAxis(bottomLeft, center);
                  this.shadeAlongAxis(topRight, center);
                }
                break;
              case 16:
                if (options.stopCount == 0) {
                  this.renderer.shadeAxial(center, bottomLeft, color, color2, true);
                  this.renderer.shadeAxial(center, topRight, color, color2, true);
                } else {
                  this.shadeAlongAxis(center, bottomLeft);
                  this.shadeAlongAxis(center, topRight);
                }
              // Case 16 falls through to here. Any case number with no branch, including 0, paints
              // nothing and sets no color.
              default:
                return;
            }
            return;
          // Picks the radial center from the offsets whose integer part is 1: all four give
          // bottomRight, left and right give topRight, top and bottom give bottomLeft, and
          // anything else gives topLeft. For example, left = right = 1 with top = 0 centers on
          // topRight. The full diagonal as radius lets the gradient reach the opposite corner.
          case 5:
            if (angle != 0) {
              Log2.print(1, "Rotation may change shading!\n");
            }

            if (left == 1 && right == 1 && top == 1 && bottom == 1) {
              if (options.stopCount == 0) {
                this.renderer.shadeRadial(bottomRight, 0.0D, diagonal, color, color2, true);
              } else {
                this.shadeRadially(bottomRight, diagonal);
              }
            } else if (left == 1 && right == 1) {
              if (options.stopCount == 0) {
                this.renderer.shadeRadial(topRight, 0.0D, diagonal, color, color2, true);
              } else {
                this.shadeRadially(topRight, diagonal);
              }
            } else if (top == 1 && bottom == 1) {
              if (options.stopCount == 0) {
                this.renderer.shadeRadial(bottomLeft, 0.0D, diagonal, color, color2, true);
              } else {
                this.shadeRadially(bottomLeft, diagonal);
              }
            } else if (options.stopCount == 0) {
              this.renderer.shadeRadial(topLeft, 0.0D, diagonal, color, color2, true);
            } else {
              this.shadeRadially(topLeft, diagonal);
            }
            return;
          // A radius of half the diagonal reaches the corners from the center. Focus 100 runs from
          // color at the center to color2 outside, and any other focus swaps them; with stops,
          // focus has no effect.
          case 6:
            if (focus == 100) {
              if (options.stopCount == 0) {
                this.renderer.shadeRadial(center, 0.0D, diagonal / 2.0D, color, color2, true);
              } else {
                this.shadeRadially(center, diagonal / 2.0D);
              }
            } else if (options.stopCount == 0) {
              this.renderer.shadeRadial(center, 0.0D, diagonal / 2.0D, color2, color, true);
            } else {
              this.shadeRadially(center, diagonal / 2.0D);
            }
            return;
          // Solid fill with the second color, paired with the first color's opacity.
          case 9:
            this.renderer.setRgbColor(color2);
            this.renderer.fill(options.fillOpacity);
            return;
          case 10:
            this.renderer.setRgbColor(color);
            this.renderer.fill(options.fillOpacity);
            return;
          // Selects a named graphics state instead of setting any fill color.
          case 11:
            this.renderer.restoreGstate("ClippedGS");
            return;
        }

        // Reached by picture fills that drew nothing and by fillType values with no case of their
        // own, such as 8 or 12.
        this.renderer.setRgbColor(color);
        this.renderer.fill(options.fillOpacity);
      }

    }
  }

  /**
   * Goes through the copy constructor, so the copy shares the renderer and resets gradientSpread
   * and tileIndex to their defaults.
   */
  public ImageOptions copy() {
    return new ImageOptions(this);
  }

  public boolean isFillEnabled() {
    return this.fillEnabled;
  }

  public void setFillEnabled(boolean fillEnabled) {
    this.fillEnabled = fillEnabled;
  }
}
