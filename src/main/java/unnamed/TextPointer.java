/*
 * Mutable position within a document context. It can be moved forward or back, ranked against
 * another pointer, and printed with its line and column.
 */
package unnamed;

import java.io.Serializable;

public class TextPointer
implements Serializable,
Cloneable,
Rankable {
    protected ParserLocation document;
    protected int position;

    public TextPointer(ParserLocation documentContext, int position) {
        this.document = documentContext;
        this.position = position;
    }

    public void advance() {
        this.position = this.position + 1;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * A negative result means this pointer comes before the other, zero means the same position,
     * and a positive result means it comes after. The argument must be a TextPointer.
     */
    @Override
    public int rank(Object object) {
        TextPointer other = (TextPointer)object;
        return this.getPosition() - other.getPosition();
    }

    /**
     * Stops at 0 so the position never goes negative; advance has no upper bound.
     */
    public void retreat() {
        this.position = this.position - 1;
        if (this.position < 0) {
            this.position = 0;
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The format is position[line,column], for example 12[2,5]. "?" stands in for line and column
     * when no document is attached.
     */
    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer(30);
        stringBuffer.append(this.getPosition());
        stringBuffer.append("[");
        if (this.document != null) {
            stringBuffer.append(this.document.getLine(this));
        } else {
            stringBuffer.append("?");
        }
        stringBuffer.append(",");
        if (this.document != null) {
            stringBuffer.append(this.document.getColumn(this));
        } else {
            stringBuffer.append("?");
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }
}
