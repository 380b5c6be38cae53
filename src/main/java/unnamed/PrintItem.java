/*
 * Declares the settings of one print job: file and display names, copies, collation, duplex,
 * orientation, auto-rotation, a media box, four int margins and an opaque user object. It also
 * declares a clone that returns the same interface type.
 */
package unnamed;

public interface PrintItem extends Streamable {
    boolean isCollated();

    void setDuplex(boolean aDuplex);

    int getMarginTop();

    void setOrientation(int aOrientation);

    int getOrientation();

    /**
     * The setter takes a Short object while getCopies returns a primitive short.
     */
    void setCopies(Short aCopies);

    void setDisplayName(String aDisplayName);

    void setMarginBottom(int aMargin);

    int getMarginRight();

    void setMedia(BoundingBox aMedia);

    BoundingBox getMedia();

    boolean isAutoRotate();

    void setMarginRight(int aMargin);

    short getCopies();

    void setUserData(Object userData);

    Object getUserData();

    void setMarginLeft(int aMargin);

    void setFileName(String name);

    boolean isDuplex();

    int getMarginLeft();

    PrintItem clone();

    int getMarginBottom();

    String getFileName();

    String getDisplayName();

    void setAutoRotate(boolean tf);
}
