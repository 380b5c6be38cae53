package unnamed;

public class NamedSpan {
    // data fields:
    public String name; // span name
    public int offset; // start of span
    public int length;   // length of span

    // constructor:
    NamedSpan(String s, int i, int l) {
        // copy name into new string object
        name = new String(s);
        offset = i;
        length = l;
    }
}
