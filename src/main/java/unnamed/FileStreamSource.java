/*
 * Supplies a FileInputStream for a path and can restart it from the beginning. The constructor
 * opens the file at once, so a missing file fails there; reopen closes the stream, opens a new one
 * and resets position to 0.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileStreamSource extends ReusableStreamBase {
	String path;
	File file;
	
	public FileStreamSource(String path) throws FileNotFoundException {
		this.path = path;
		this.file = null;
		this.stream = new FileInputStream(path);
    }

	@Override
	protected void reopen() {
		try {
			close();
			open();
		} catch (IOException e) {
			// A failed reopen is logged and printed rather than thrown, so callers get no
			// exception from it.
			Log.logThrowable(e);
			e.printStackTrace();
		}
	}

	@Override
	public void close() throws IOException {
		stream.close();
	}
	
	@Override
	public void open() throws FileNotFoundException {
		position = 0;
		if(path!=null) {
			stream = new FileInputStream(path);
		}else {
			stream = new FileInputStream(file);
		}
	}
}
