/*
 * Where drawing state and items go: a graphics state sends it transforms, clips, stroke styles and
 * colours; a path context draws its items and paths into it at the sink's resolution.
 */
package unnamed;

public interface GraphicsSink {

    void add(Object item);

    void setClip(ClipRegion clip);

    void clearClip();

    void drawItem(TextRunItem item);

    void drawPath(ClipStream path);

    float getResolutionX();

    float getResolutionY();
}
