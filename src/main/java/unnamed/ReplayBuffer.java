/*
 * Receives the calls of a converter (shapes, text runs, paragraphs, tables, breaks) for the
 * document context it lays them out in.
 */
package unnamed;

public class ReplayBuffer {
    public final DocumentContext context;

    public ReplayBuffer(DocumentContext context) {
        this.context = context;
    }
}
