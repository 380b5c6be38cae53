/*
 * FontEntry subclass holding a weight, three flags, an index and four counters for one fixed
 * FontTable2; the flags start false and the index 0.
 */
package unnamed;

class WeightedNode extends FontEntry {

    int weight;

    boolean flagA;
    boolean flagB;

    int index;
    boolean flagC;

    int countA;
    int countB;
    int countC;
    int countD;

    final FontTable2 owner;

    WeightedNode(FontTable2 owner) {
        super();
        flagA = false;
        flagB = false;
        index = 0;
        flagC = false;

        this.owner = owner;
    }
}
