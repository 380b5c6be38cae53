/*
 * Receives drawing output, either paths from a PathBuilder or text elements, and keeps a current
 * position that setPosition moves and getX and getY read back.
 */
package unnamed;

import java.io.IOException;

public interface DrawingTarget
{
    public void writeTo(PathBuilder p) throws IOException;
    
    public void writeTo(TextElement2 t) throws IOException;
    
    public void setPosition(float x, float y);

    /**
     * Return the current X position of this text drawer.
     * 
     * @return a floating point value
     */
    public float getX();
    /**
     * Return the current Y position of this text drawer.
     * 
     * @return a floating point value
     */
    public float getY();

}
