/*
 * One presentation context of an RPC bind: the abstract syntax of the interface and the transfer
 * syntaxes offered for it.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SyntaxContext {
    private final InterfaceDescriptor abstractSyntax;
    private final List transferSyntaxes = new ArrayList();

    public SyntaxContext(InterfaceDescriptor abstractSyntax) {
        this.abstractSyntax = abstractSyntax;
    }

    public void addChild(InterfaceDescriptor transferSyntax) {
        this.transferSyntaxes.add(transferSyntax);
    }

    /**
     * Context id, transfer syntax count and one pad byte, then the abstract syntax and each
     * transfer syntax.
     */
    public void write(EndianDataWriter out, int contextId) throws IOException {
        out.writeShort(contextId);
        out.writeByte(this.transferSyntaxes.size());
        out.writeByte(0);
        this.abstractSyntax.write(out);
        for (Object syntax : this.transferSyntaxes) {
            ((InterfaceDescriptor) syntax).write(out);
        }
    }
}
