/*
 * What a renderer needs from the driver it draws for: a fallback font for a character that the
 * requested font lacks, the glyph mapper, the code map, the current point, and abort.
 */
package unnamed;

public interface RenderDriver {
    FallbackEntry getFallbackFont(FontRequest fontRequest, char c);

    Graphics2 getMapper();

    void setCodeMap(short[] codeMap);

    void abort();

    void setPosition(float x, float y);

    float getX();

    float getY();
}
