package unnamed;

/**
 * Pairs a fixed WordTextExtractor source with a mutable count that starts at 0.
 */
class Slot2 {
    int count;
    final WordTextExtractor source;

    Slot2(WordTextExtractor WordTextExtractor) {
        this.source = WordTextExtractor;
    }
}
