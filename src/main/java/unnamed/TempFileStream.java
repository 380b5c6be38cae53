/*
 * Reads a numbered temporary file and deletes it once disposed or finalized; the constructor opens
 * the file and passes its size to ReusableStreamBase.
 */
package unnamed;

import java.io.IOException;

public class TempFileStream extends ReusableStreamBase {

    final int tempId;

    public TempFileStream(int tempId) {
        super(FileFacade.openInput(tempId), FileFacade.sizeOf(tempId));
        this.tempId = tempId;
    }

    @Override
    protected void reopen() {
        try {
            close();
            open();
        } catch (IOException e) {
            Log.logThrowable(e);
        }
    }

    /**
     * Closes before deleting; a close failure is only logged, so FileFacade.delete still runs.
     */
    public final void dispose() {
        try {
            close();
        } catch (IOException e) {
            Log.logThrowable(e);
        }

        FileFacade.delete(tempId);
    }

    @Override
    protected void finalize() {
        dispose();
    }

    @Override
    public void open() {
        if (stream == null) {
            stream = FileFacade.openInput(tempId);
        }
    }
}
