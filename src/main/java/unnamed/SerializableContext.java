package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable wrapper around a PrintJob. Its stream source is carried in a separate snapshot
 * field, which is refreshed on every write and put back on read.
 */
public class SerializableContext implements Serializable {
	private static final long serialVersionUID = 6480703695059521284L;
	private final SerializableWrapper holder;
	private SerializedWrapper snapshot;

	public SerializableContext(final PrintJob context) {
		this.holder = new SerializableWrapper(context);
	}

	/**
	 * After default fields are read, a non-null snapshot is pushed back into the restored context.
	 * A null snapshot leaves the context's source untouched.
	 */
	private void readObject(final ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
		inputStream.defaultReadObject();
		if (this.snapshot != null) {
			getContext().setStreamSource(this.snapshot.getWrapped());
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
			streamSource = context.getStreamSource();
		}
		if (streamSource != null) {
			this.snapshot = new SerializedWrapper(streamSource);
		} else {
			this.snapshot = null;
		}
		outputStream.defaultWriteObject();
	}

	public PrintJob getContext() {
		return (PrintJob) this.holder.value;
	}
}
