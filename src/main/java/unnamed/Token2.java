package unnamed;

import java.io.Serializable;

public class Token2 implements Serializable {
    public Token2 firstChild;
    public Token2 nextSibling;
    public String text;
    public int kind;
    public int startOffset;
    public int endOffset;
    public int lineNumber;
    public int column;
    private static final long serialVersionUID = 1L;

    public Token2() {
    }

    @Override
    public String toString() {
        return this.text;
    }

    public Token2(int kindValue, String tokenText) {
        this.kind = kindValue;
        this.text = tokenText;
    }

    public static Token2 of(int kindValue, String tokenText)
    {
        return new Token2(kindValue, tokenText);
    }
}
