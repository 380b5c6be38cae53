/*
 * Keeps byte arrays grouped by a one-byte type code, with each type holding its own list in
 * insertion order, so a blob is addressed by type plus position.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ByteKeyedBlobMap implements Serializable {

	/**
	 * Maps a boxed Byte type code to an ArrayList of byte[]; a list is created on the first add
	 * for its type and is never removed.
	 */
	private final HashMap blobsByType;

	public ByteKeyedBlobMap() {
		blobsByType = new HashMap(10);
	}

	private List getList(byte blobType) {
		Byte byteKey = new Byte(blobType);
		return (List) blobsByType.get(byteKey);
	}

	private List getOrCreateList(byte blobType) {
		List result = null;
		Byte byteKey = new Byte(blobType);
		if (blobsByType.containsKey(byteKey)) {
			result = (List) blobsByType.get(byteKey);
		} else {
			result = new ArrayList();
			blobsByType.put(byteKey, result);
		}
		return result;
	}

	public void addBlob(byte blobType, byte[] data) {
		List blobList = getOrCreateList(blobType);
		blobList.add(data);
	}

	public byte[] getBlob(byte blobType, int index) {
		byte[] result = null;
		List blobList = getList(blobType);
		// Returns null when no blob of this type was ever added or when index is at or past the
		// list size; for example, two blobs of type 3 make index 2 return null.
		if ((blobList != null) && (blobList.size() > index)) {
			result = (byte[]) blobList.get(index);
		}
		return result;
	}
}
