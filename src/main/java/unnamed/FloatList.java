/*
 * Growable float array: add appends and grows the storage when it is full, addAll appends another
 * list, and getData exposes the backing array, whose entries past size() are unused.
 */
package unnamed;

public class FloatList {

    private float data[];
    private int size;


    public FloatList(int initialSize) {
        size = 0;
        if (initialSize < 0)
            throw new IllegalArgumentException();

        // A requested capacity of 0 becomes 16; a negative one throws.
        data = new float[initialSize == 0 ? 16 : initialSize];
    }

    /**
     * The copy's capacity equals the source size, so the next add grows it.
     */
    public FloatList(FloatList m) {
        size = m.size();
        data = new float[size];
        System.arraycopy(m.data, 0, data, 0, size);
    }

    /**
     * Uses the given array itself as storage and counts all its entries as used.
     */
    public FloatList(float m[]) {
        size = 0;
        data = m;
        size = m.length;
    }

    public float[] getData() {
        return data;
    }

    /**
     * A copy of the entries in use, size() long.
     */
    public float[] toArray() {
        float[] result = new float[size];
        System.arraycopy(data, 0, result, 0, size);
        return result;
    }

    public final void addAll(FloatList l) {
        ensureCapacity(size + l.size);
        System.arraycopy(l.data, 0, data, size, l.size);
        size += l.size;
    }

    public final void ensureCapacity(int mincap) {
        int amount = data.length;
        if (mincap > amount) {
            float newData[];
            try {
                // Grows to at least double. If that allocation fails, it retries with 100 more
                // slots or mincap, whichever is larger; for example, amount 1000 and mincap 1001
                // try 2000 and then 1100.
                newData = new float[Math.max(amount * 2, mincap)];
            } catch (OutOfMemoryError e) {
                amount += 100;
                newData = new float[Math.max(amount, mincap)];
            }
            System.arraycopy(data, 0, newData, 0, size);
            data = newData;
        }
    }

    public final int size() {
        return size;
    }

    public final void add(float value) {
        if (size == data.length)
            ensureCapacity(size + 1);
        data[size++] = value;
    }
}
