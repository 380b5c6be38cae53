/*
 * ContentFactory for a source that holds one font file at its start: it handles the source when
 * the file starts with an sfnt version tag, and its parts are the tables that the file's
 * directory names, by their four-letter tags.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StreamContentFactory extends ContentFactory {

	public StreamContentFactory(ByteReader source) {
		this.source = source;
	}

	@Override
	public boolean isStreaming() {
		return SingleFontFile.isFontFile(source);
	}

	@Override
	public String[] getPartNames() {
		List<String> names = new ArrayList<String>();
		readTableTags(getSource(), 0, names);
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Adds the tags of the table directory at the given offset that are not yet in names; a
	 * failed read is logged and ends the directory there.
	 */
	static void readTableTags(ByteReader source, long offset, List<String> names) {
		try {
			source.setSwapBytes(false);
			source.seekTo(offset + 4, 0);
			int count = source.readShort() & 0xffff;
			for (int i = 0; i < count; i++) {
				source.seekTo(offset + 12 + 16L * i, 0);
				String tag = new String(source.readBytes(4), "ISO-8859-1");
				if (!names.contains(tag)) {
					names.add(tag);
				}
			}
		} catch (IOException e) {
			Log.logThrowable(e);
		} catch (RuntimeException e) {
			Log.logThrowable(e);
		}
	}
}
