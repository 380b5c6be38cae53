/*
 * Passes each scanned text run to PostScriptGraphics2.writeFont, along with its scanner, character
 * type, slop and position matrix. IOException from writing propagates to the caller.
 */
package unnamed;

import java.io.IOException;

public class TextRenderer2 extends CharacterScanner
{
  private final PostScriptGraphics2 renderer;
  TextRenderer2(PostScriptGraphics2 renderer)
  {
    this.renderer = renderer;
  }
  @Override
  public final void layout(float slop, Matrix2D pos)
    throws IOException
  {
    renderer.writeFont(getScanner(), slop, getCharType(), pos, getString());
  }
}
