/*
 * Sets the color from the annotation's C entry, keeping the default RgbColor2(-16777216) unless C
 * is a Vector of three or more numbers; any entries past the third are ignored.
 */
package unnamed;

import java.util.Vector;

public class RgbColorObject
  extends Annotation
{
  public RgbColorObject(ContextStore store, SyncHashTable profile)
  {
    super(store, profile);
    this.color = new RgbColor2(-16777216);
    Vector components = (Vector)getObject("C");
    if ((components != null) && (components.size() >= 3))
    {
      float red = ((Number)components.get(0)).floatValue();
      float green = ((Number)components.get(1)).floatValue();
      float blue = ((Number)components.get(2)).floatValue();
      // Clamps each channel to 0..1, so 1.4 becomes 1.0.
      red = Math.max(0.0F, Math.min(1.0F, red));
      green = Math.max(0.0F, Math.min(1.0F, green));
      blue = Math.max(0.0F, Math.min(1.0F, blue));
      this.color = new RgbColor2(red, green, blue);
    }
  }
}
