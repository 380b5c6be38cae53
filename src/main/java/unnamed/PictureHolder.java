/*
 * Decodes an Android Picture from a ParcelableData stream and keeps that stream open until the
 * next load or clear. clear resets the holder and closes the stream, and loadFrom calls it first
 * so that any earlier stream is released.
 */
package unnamed;

import android.graphics.Picture;

import java.io.IOException;
import java.io.InputStream;

public class PictureHolder
{
    int mPos;
    private InputStream inputStream;
    Picture picture;

     public PictureHolder()
    {
        clear();
    }

    public void loadFrom(ParcelableData source)
    {
        clear();
        // The stream is kept as a field so that a later clear can close it.
        inputStream = source.getInputStream();
        picture = Picture.createFromStream(inputStream);
    }

    public void clear()
    {
        // -1 marks that no position has been set.
        mPos = -1;
        picture = null;
        if(inputStream != null)
        {
            try
            {
                // An IOException on close is swallowed; the stream reference is nulled either way.
                inputStream.close();
            } catch(IOException e) { }
            inputStream = null;
        }
    }
}
