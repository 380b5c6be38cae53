/*
 * Parses a spec string into an array of ConstraintEntry objects, each built from a ResumeState
 * tag, a text field and an ErrorCode tag. It prints them back as the part type, a colon, the
 * entries joined by ",/," and a closing semicolon.
 */
package unnamed;

import java.util.ArrayList;

public class FieldSpecList extends ComponentSpec {

    private final ConstraintEntry[] specs;

    public FieldSpecList(String string) {
        super(SocketConstants.DOC);
        ArrayList results = new ArrayList();
        // Entries are separated by ",/," and each entry's fields by a plain comma, so
        // "a,b,c,/,d,e" yields one entry: the second entry has only two fields and is dropped, as
        // is any entry with more than three. An empty string gives an empty array.
        String[] expressions = string.split(",/,");
        if (expressions != null && expressions.length > 0) {
            for (int i = 0; i < expressions.length; i++) {
                String[] fields = expressions[i].split(",");
                if (fields != null && fields.length == 3) {
                    results.add(new ConstraintEntry(ResumeState.fromTag(fields[0]), fields[1], ErrorCode.fromTag(fields[2])));
                }
            }
        }
        this.specs = (ConstraintEntry[]) results.toArray(new ConstraintEntry[results.size()]);
    }

    public final void render(StreamHandle gc) {
        if (this.specs != null && this.specs.length > 0) {
            this.specs[0].getCode().applyTo(gc);
        }
    }

    @Override
    public String toString() {
        StringBuilder buff = new StringBuilder();
        buff.append(getPartType().toString());
        buff.append(":");
        if (this.specs.length > 0) {
            buff.append(this.specs[0].toString());
            for (int i = 1; i < this.specs.length; i++) {
                buff.append(",/,");
                buff.append(this.specs[i].toString());
            }
        }
        buff.append(";");
        return buff.toString();
    }

    public ConstraintEntry[] getSpecs() {
        return this.specs;
    }
}
