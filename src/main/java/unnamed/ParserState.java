package unnamed;

/**
 * Mutable state for one WordTextExtractor pass.
 */
class ParserState
{
    boolean collecting;
    int flags;
    int end;
    boolean suppressed;
    int start;
    int depth;

    int[] positions;
    int[] lengths;
    TextStyle2 format;
    final WordTextExtractor owner;
    public char lastChar;
    boolean active;
    ItemSlot slot;
    int head;
    int tail;

    ParserState(WordTextExtractor wte)
    {
        owner = wte;
        head = 0;
        tail = 0;
        // Fixed initial capacity of 32 entries for positions and lengths.
        positions = new int[32];
        lengths = new int[32];
        active = true;
        format = new TextStyle2((DocumentContext) null);
        slot = new ItemSlot(wte);
        active = true;
    }
}
