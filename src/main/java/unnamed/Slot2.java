package unnamed;

/**
 * Pairs a fixed TextContext2 source with a mutable count that starts at 0.
 */
class Slot2 {
    int count;
    final TextContext2 source;

    Slot2(TextContext2 TextContext2) {
        this.source = TextContext2;
    }
}
