package unnamed;

import java.io.IOException;
import java.util.Vector;

class CharRange2 {
    char minChar = '\u0000';
    char maxChar = '\u0000';
    int offsetBase = 0;
    Vector entries = null;
    final CharMap owner;

    public CharRange2(CharMap charMap) {
        this.owner = charMap;
    }

    public CharRange2(CharMap charMap, char c, char c2, int i) {
        this.owner = charMap;
        this.minChar = c;
        this.maxChar = c2;
        this.offsetBase = i;
    }

    public CharRange2(CharMap charMap, char c, char c2, Vector vector) {
        this.owner = charMap;
        this.minChar = c;
        this.maxChar = c2;
        this.entries = vector;
    }

    public int lookupIndex(char c) {
        if (this.entries == null) {
            return this.offsetBase + (c - this.minChar);
        }
        PdfString access = (PdfString) this.entries.elementAt(c - this.minChar);
        return access.compareAt(0, access.getLength());
    }

    public void readFrom(DataReader3 reader) throws IOException {
        this.minChar = reader.readChar();
        this.maxChar = reader.readChar();
        this.offsetBase = reader.readInt();
    }

    public boolean inRange(char c) {
        return c >= this.minChar && c <= this.maxChar;
    }
}
