/*
 * Keeps the last few pictures of the image viewer by position, and maps size strings to Android
 * Picture objects; both maps are read under a lock on the map itself.
 */
package unnamed;

import android.graphics.Picture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PictureCache {
    private final HashMap pictures = new HashMap();
    private final LinkedHashMap byPosition;

    public PictureCache() {
        this(3);
    }

    /**
     * Holds at most capacity pictures by position; the one used longest ago goes first.
     */
    public PictureCache(final int capacity) {
        byPosition = new LinkedHashMap(capacity + 1, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > capacity;
            }
        };
    }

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

    public Picture getCachedPicture(int position) {
        synchronized (byPosition) {
            return (Picture) byPosition.get(Integer.valueOf(position));
        }
    }

    /**
     * Reads the image's picture file and keeps it under its position; null when it cannot be read.
     */
    public Picture loadPicture(int position, ParcelableData image) {
        if (image == null) {
            return null;
        }
        InputStream in = image.getInputStream();
        if (in == null) {
            return null;
        }
        Picture picture;
        try {
            picture = Picture.createFromStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
        if (picture != null) {
            synchronized (byPosition) {
                byPosition.put(Integer.valueOf(position), picture);
            }
        }
        return picture;
    }

    public void clear() {
        synchronized (byPosition) {
            byPosition.clear();
        }
    }
}
