/*
 * Record serialized through NdrSerializer, with a SimpleWrapper around a BinaryPayload2 as its
 * root. The payload bytes are read back as a UUID, and the payload length serves as the attributes
 * value.
 */
package unnamed;

import java.text.ParseException;

public class DataRecord3 extends NdrSerializer {

	private final BinaryPayload2 payload;
	private final SimpleWrapper wrapper;

	public DataRecord3() {
		super();

		payload = new BinaryPayload2();
		wrapper = new SimpleWrapper(payload);
	}

	public final Uuid getUuid() {

		Uuid ret = null;

		try {
			// A parse failure is logged and yields null instead of an exception.
			ret = Uuid.fromBytes(payload.toByteArray());
		} catch (ParseException e) {
			Log.logThrowable(e);
		}

		return ret;

	}

	public final boolean isEmpty() {

		Uuid uuid = getUuid();

		// Empty means a payload length of zero and either no parsable UUID or a nil one.
		return getAttributes() == 0 && 
		(uuid == null || uuid.isNil());

	}

	public final int getAttributes() {

		return payload.getLength();

	}

	@Override
	public TypedBase getRoot() {

		return wrapper;

	}

	@Override
	public String toString() {

		return String.format("Attributes = %08x, UUID = %s", 
				getAttributes(), String.valueOf(getUuid()));

	}

}
