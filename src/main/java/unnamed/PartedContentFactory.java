/*
 * ContentFactory for a source made of several font files, one at each given offset (as in a
 * font collection): it handles the source when there are offsets, and its parts are the tables
 * that the fonts' directories name, each tag once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PartedContentFactory extends ContentFactory {
	private final int[] offsets;

	public PartedContentFactory(ByteReader source, int[] offsets) {
		this.source = source;
		this.offsets = offsets;
	}

	@Override
	public boolean isStreaming() {
		return offsets != null && offsets.length > 0;
	}

	@Override
	public String[] getPartNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; offsets != null && i < offsets.length; i++) {
			StreamContentFactory.readTableTags(getSource(), offsets[i] & 0xffffffffL, names);
		}
		return names.toArray(new String[names.size()]);
	}
}
