/*
 * Multimap from byte keys to ordered lists of byte arrays: add appends an array to the key's list,
 * creating the list on first use, and get fetches one array by its position in that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ByteKeyedMultiMap
    implements Serializable
{

    private final HashMap lists;

    private List getList(final byte key) { return (List) lists.get(new Byte(key)); }

    /**
     * Byte keys compare by value, so a new Byte built for each call still finds the list stored by
     * an earlier call.
     */
    private List getOrCreateList(final byte key)
    {
        final List data;
        final Byte byteKey;
        byteKey = new Byte(key);
        if (lists.containsKey(byteKey))
        {
            data = (List) lists.get(byteKey);
        } else
        {
            data = new ArrayList();
            lists.put(byteKey, data);
        }
        return data;
    }

    public void add(final byte key, final byte data[]) { getOrCreateList(key).add(data); }

    public ByteKeyedMultiMap() { lists = new HashMap(10); }

    /**
     * Gives null when the key has no list or offset is at or past its size; for example, with two
     * arrays added under key 3, get(3, 1) returns the second one and get(3, 2) returns null.
     */
    public byte[] get(final byte key, final int offset)
    {
        final List data;
        byte bytes[];
        data = getList(key);
        bytes = null;
        if (data != null && data.size() > offset)
            bytes = (byte[]) data.get(offset);
        return bytes;
    }
}
