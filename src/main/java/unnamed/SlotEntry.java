/*
 * Holds an index, an RgbColor and a weight. It writes them as int, colour, int and compares
 * entries on all three fields.
 */
package unnamed;

import java.io.IOException;

public class SlotEntry {
    public SlotEntry(int index, RgbColor color, int weight) {
        this.index = index;
        this.color = color;
        this.weight = weight;
    }

    public void writeTo(DataWriter bb) throws IOException {
        bb.writeInt(index);
        color.writeTo(bb);
        bb.writeInt(weight);
    }
    
    int index;
    RgbColor color;
    int weight;

    @Override
    public boolean equals(Object other) {
        boolean eq = false;

        if ((other != null) && (other instanceof SlotEntry)) {
            SlotEntry o = (SlotEntry)other;

            // Compares the same three fields that hashCode mixes, so equal entries produce equal
            // hashes.
            eq = index == o.index && color.equals(o.color) && weight == o.weight;
        }

        return eq;
    }


    public int getSize() {
    	return 12;
    }

    @Override
    public int hashCode() {
        // XORs the colour hash with index and weight; for example, index 3 and weight 5 contribute
        // 3^5 = 6.
        return ((color != null) ? color.hashCode() : 0) ^ (index ^ weight);
    }

}
