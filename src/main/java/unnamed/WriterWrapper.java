package unnamed;

import java.io.IOException;

public class WriterWrapper extends SizedRecord {
	private RecordContent writer;

	public WriterWrapper(RecordContent content, int type) {
		super(type);
		writer = content;
	}

	@Override
	public void writeContent(DataWriter out) throws IOException {
		writer.write(out);
	}

	@Override
	public long getSize() {
		return RecordContent.getSize() + 8;
	}

}
