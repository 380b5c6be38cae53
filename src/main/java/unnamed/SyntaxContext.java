/*
 * One presentation context of an RPC bind: the abstract syntax of the interface and the transfer
 * syntaxes offered for it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SyntaxContext {
    private final PairedShortRecord abstractSyntax;
    private final List transferSyntaxes = new ArrayList();

    public SyntaxContext(PairedShortRecord abstractSyntax) {
        this.abstractSyntax = abstractSyntax;
    }

    public void addChild(PairedShortRecord transferSyntax) {
        this.transferSyntaxes.add(transferSyntax);
    }

    /**
     * Context id 0 (a client binds one context per pipe), transfer syntax count and one pad byte,
     * then the abstract syntax and each transfer syntax.
     */
    public void writeTo(EndianDataWriter out) throws IOException {
        out.writeShort(0);
        out.writeByte(this.transferSyntaxes.size());
        out.writeByte(0);
        this.abstractSyntax.write(out);
        for (Object syntax : this.transferSyntaxes) {
            ((PairedShortRecord) syntax).write(out);
        }
    }
}
