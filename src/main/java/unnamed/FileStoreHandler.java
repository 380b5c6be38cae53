package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the image data in a file and opens a decoder on it.
 */
class FileStoreHandler implements FieldSetter {

    /**
     * Writes the event's data to a new stored file and opens a decoder on it.
     */
    @Override
    public void visit(GlyphShape holder, ShapeSource event) {
        byte[] imageData = event.data;

        try {
            if (imageData != null) {

                // The file is queued for deletion before it is written, so it is cleaned up even
                // if the write fails.
                final int fileName = FileFacade.availableSpace();

                holder.handles.add(fileName);
                OutputStream output = FileFacade.openOutput(fileName);

                // The stream is closed even when the write throws.
                try {
                    output.write(event.data);
                } finally {
                    output.close();
                }
                // Runs only if the write succeeded; on IOException, photo keeps its previous
                // value.
                holder.photo = PhotoDecoder.create(new ResettableTempStream(fileName));

            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }
}
