/*
 * Maps size strings to Android Picture objects, reading the map under a lock on the map itself.
 */
package unnamed;

import android.graphics.Picture;

import java.util.HashMap;

public class PictureCache {
    private final HashMap pictures = new HashMap();

    public final Picture getPicture(String size) {
        // A null or empty size returns null without taking the lock; an unknown size also returns
        // null.
        if (size != null && size.length() > 0) {
            synchronized (pictures) {
                if (pictures.containsKey(size)) {
                    return (Picture)pictures.get(size);
                }
            }
        }
        return null;
    }
}
