/*
 * Records drawing commands into a Picture between start and end and keeps the result in the file
 * cache under cacheId. start opens a recording canvas and wraps it in a CanvasRecorder delegate,
 * and recordPath and recordText forward to that delegate while it exists. end finishes the recording,
 * writes it out and drops the delegate; drawTo replays the stored picture, and dispose deletes it.
 * The calls are expected in the order start, draws, end, drawTo, dispose.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records drawing into a Picture and stores it in the file cache under its id.
 */
public class PictureRecorder2 implements Graphics
{
  private String cacheKey;
  private float scale;
  private Picture picture;
  private BaseCanvasRenderer delegate;
  /**
   * Set to -1 by dispose; after that, drawTo draws nothing.
   */
  private int cacheId;
  private float width;
  private float height;

  @Override
  public void recordPath(final PathBuilder path)
  {
    // The delegate is null before start and after end, so drawing outside that window is silently
    // dropped.
    if (delegate != null && path != null)
    {
      delegate.onDraw(path);
    }
  }

  @Override
  public void recordText(final TextElement2 res)
  {
    if (delegate != null && res != null)
    {
      delegate.onResource(res);
    }
  }

  final boolean drawTo(final Canvas canvas) throws IOException
  {
    // Returns true even when nothing was drawn.
    if (cacheId != -1)
    {
      final InputStream in = FileFacade.openInput(cacheId);
      final Picture cp = Picture.createFromStream(in);
      in.close();
      canvas.drawPicture(cp);
    }
    return true;
  }

  @Override
  public void dispose()
  {
    FileFacade.delete(cacheId);
    cacheId = -1;
  }

  @Override
  public void end() throws IOException
  {
    picture.endRecording();
    final OutputStream out = FileFacade.openOutput(cacheId);
    try
    {
      picture.writeToStream(out);
      out.flush();
    }
    finally
    {
      out.close();
    }
    // Dropping the delegate ends forwarding, so later draw calls are ignored.
    delegate = null;
  }

  @Override
  public void start()
  {
    picture = new Picture();
    // Rounding up keeps fractional content inside the canvas; for example, a width of 10.2 gives
    // 11 pixels instead of 10.
    final Canvas canvas =
            picture.beginRecording(
                    (int) Math.ceil(width),
                    (int) Math.ceil(height)
            );
    delegate =
            new CanvasRecorder(
                    canvas,
                    scale,
                    0,
                    cacheKey
            );
  }
}
