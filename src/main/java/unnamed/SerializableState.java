/*
 * Wraps an EventArg whose transient state is written by hand during serialization. writeObject
 * expects the state to be a TripleValueRecord and writes its invalid and hasExtra flags followed
 * by its three byte arrays. readObject reads the same five values in that order and always
 * rebuilds a new TripleValueRecord as the state.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableState implements Serializable {
	private static final long serialVersionUID = 6693239786938612186L;
	protected transient EventArg state;

	public SerializableState(final EventArg state) {
		this.state = state;
	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		final TripleValueRecord record =
				new TripleValueRecord();
		final DataReader reader = new DataReader(in);
		record.invalid = reader.readBoolean();
		record.hasExtra = reader.readBoolean();
		// A null array from Serializer.readBytes leaves the matching part of the record unset.
		byte[] obj = Serializer.readBytes(reader);
		if (obj != null && obj.getClass() == byte[].class)
			record.setFirst(obj, 0);
		obj = Serializer.readBytes(reader);
		if (obj != null && obj.getClass() == byte[].class)
			record.setSecond(obj, 0);
		obj = Serializer.readBytes(reader);
		if (obj != null && obj.getClass() == byte[].class)
			record.setThird(obj, 0);
		state = record;
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		final DataWriter writer = new DataWriter(out);
		if (state != null) {
			// Any other EventArg type fails this cast with ClassCastException.
			final TripleValueRecord record =
					(TripleValueRecord) state;
			writer.writeBoolean(record.invalid);
			writer.writeBoolean(record.hasExtra);
			Serializer.writeBytes(record.getKey(), writer);
			Serializer.writeBytes(record.getData(), writer);
			Serializer.writeBytes(record.getHeader(), writer);
		} else {
			writer.writeBoolean(false);
			writer.writeBoolean(false);
			Serializer.writeBytes((byte[]) null, writer);
			Serializer.writeBytes((byte[]) null, writer);
			Serializer.writeBytes((byte[]) null, writer);
		}
	}

	public EventArg getState() {
		return state;
	}
}
