/*
 * Output target for a page. It writes clip streams and text run items, exposes scale, size and the
 * four margins, and supports translation and a visibility check. start, end and both write methods
 * may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface PageSurface {

  public void writeClip(ClipStream clip) throws IOException;

  public void writeTextRun(TextRunItem text) throws IOException;

  public float getScaleX();

  public float getScaleY();

  public void translate(float x, float y);

  public int getHeight(int key);
  
  public int getWidth(int key);
  
  public float getHeight();
  
  public float getWidth();
  
  public void start() throws IOException;
  
  public void end() throws IOException;
    
  boolean isVisible();

  float getMarginLeft();

  float getMarginRight();

  float getMarginTop();

  float getMarginBottom();
  
}
