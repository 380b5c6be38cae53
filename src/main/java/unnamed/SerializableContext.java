package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable wrapper around a PrintJob. The job itself is written through ObjectPersister; its
 * stream source is carried in a separate snapshot field, which is refreshed on every write and put
 * back on read.
 */
public class SerializableContext implements Serializable {
	private static final long serialVersionUID = 6480703695059521284L;
	private transient PrintJob context;
	private SerializedWrapper snapshot;

	public SerializableContext(final PrintJob context) {
		this.context = context;
	}

	/**
	 * After default fields are read, a non-null snapshot is pushed back into the restored context.
	 * A null snapshot leaves the context's source untouched.
	 */
	private void readObject(final ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		inputStream.defaultReadObject();
		final Object restored = ObjectPersister.readObject(inputStream);
		this.context = (restored instanceof PrintJob) ? (PrintJob) restored : null;
		if (this.snapshot != null && this.context != null) {
			this.context.setStreamSource(this.snapshot.getWrapped());
		}
	}

	/**
	 * The snapshot is rebuilt just before defaultWriteObject, so it reflects the source at write
	 * time. If there is no context or no source, the snapshot is cleared so a stale one is not
	 * written.
	 */
	private void writeObject(final ObjectOutputStream outputStream) throws IOException {
		final PrintJob context = getContext();
		EventArg streamSource = null;
		if (context != null) {
			streamSource = context.getStream();
		}
		if (streamSource != null) {
			this.snapshot = new SerializedWrapper(streamSource);
		} else {
			this.snapshot = null;
		}
		outputStream.defaultWriteObject();
		ObjectPersister.writeObjectTo(context, outputStream);
	}

	public PrintJob getContext() {
		return this.context;
	}
}
