package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stores the image data in a file and opens a decoder on it.
 */
class FileStoreHandler implements Callback2 {

    /**
     * Writes the event's data to a new stored file and opens a decoder on it.
     */
    @Override
    public void handle(HandleReleaser holder, ParseEvent event) {
        byte[] imageData = event.data;

        try {
            if (imageData != null) {

                // The file is queued for deletion before it is written, so it is cleaned up even
                // if the write fails.
                final int fileName = FileStore.count();

                holder.pendingDeletes.add(fileName);
                OutputStream output = FileStore.openOutput(fileName);

                // The stream is closed even when the write throws.
                try {
                    output.write(event.data);
                } finally {
                    output.close();
                }
                // Runs only if the write succeeded; on IOException, codec keeps its previous
                // value.
                holder.codec = ImageCodec.createDecoder(new RestartableStream(fileName));

            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }
}
