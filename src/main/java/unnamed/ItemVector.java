package unnamed;

import java.io.Serializable;

public class ItemVector implements Serializable {
    int size;
    private int capacity;
    private int capacityIncrement;
    SourceNode[] items;

    public ItemVector() {
        removeAll();
    }

    public ItemVector(SourceNode item) {
        this();
        addItem(item);
    }

    private SourceNode[] newItemArray(int size) {
        return new SourceNode[size];
    }

    /**
     * Growth speeds up each time: capacity 10 becomes 30, then 70, then 150, because the increment
     * doubles.
     */
    private void grow() {
        capacity += capacityIncrement;
        capacityIncrement *= 2;
        SourceNode[] oldItems = items;
        items = newItemArray(capacity);
        System.arraycopy(oldItems, 0, items, 0, size);
    }

    public SourceNode getItem(
        int i) {
        return items[i];
    }

    /**
     * Items after the index shift down one place and the freed last slot is nulled; an index at or
     * past size is not checked against size.
     */
    public SourceNode removeItem(int index) {
        SourceNode item = items[index];
        System.arraycopy(items, index + 1, items, index, size - (index + 1));
        items[size - 1] = null;
        size--;
        return (item);
    }

    /**
     * Walks a copy of the items, so later changes to this vector do not show in it.
     */
    public ValueSource2 iterator() {
        ItemList copy = new ItemList();
        for (int i = 0; i < size; i++) {
            copy.add(items[i]);
        }
        return (new VectorEnumerator(copy));
    }

    /**
     * Concatenates the value of each item in order; an empty vector gives an empty string.
     */
    public java.lang.String asString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0;
            i < size; i++) {
            buf.append(items[i].getValue());
        }

        return (buf.toString());
    }

    public void addItem(SourceNode item) {
        if (size == capacity) {
            grow();
        }

        items[size++] = item;
    }

    /**
     * Also resets capacity and growth increment to their starting values, dropping the old array.
     */
    public void removeAll() {
        size = 0;
        capacity = 10;
        items = newItemArray(capacity);
        capacityIncrement = capacity * 2;
    }

    public int size() {
        return (size);
    }

    @Override
    public java.lang.String toString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0;
            i < size; i++) {
            buf.append(items[i]);
        }

        return (buf.toString());
    }
}
