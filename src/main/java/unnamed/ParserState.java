/*
 * Bundles the mutable state of one WordTextExtractor while it parses: flags, the current text
 * format, the symbol character and its font, a picture slot, and two int arrays for
 * conditional-format starts and lengths with head and tail values.
 */
package unnamed;

class ParserState
{
    boolean ole2;
    int dataFlag;
    int special;
    boolean embeddedObject;
    int styleIndex;
    int depth;

    int[] condFormatStarts;
    int[] condFormatLengths;
    TextStyle2 format;
    final WordTextExtractor owner;
    public char symbolChar;
    /** Font of the symbol character (sprmCSymbol). */
    int symbolFont;
    boolean inheritedSize;
    ItemSlot picture;
    int head;
    int tail;

    /**
     * inheritedSize starts true and the format starts with a null document context; the picture
     * slot is tied to the same extractor as owner.
     */
    ParserState(WordTextExtractor wte)
    {
        owner = wte;
        head = 0;
        tail = 0;
        // Fixed initial capacity of 32 entries for condFormatStarts and condFormatLengths.
        condFormatStarts = new int[32];
        condFormatLengths = new int[32];
        inheritedSize = true;
        format = new TextStyle2((DocumentContext) null);
        picture = new ItemSlot(wte);
        inheritedSize = true;
    }
}
