/*
 * A parsed node that closes a run of source, such as a comment: the node kind that
 * AbstractHandler.onEndNode receives and that HandlerRegistry clones for each new one.
 */
package unnamed;

public interface EndNode extends SourceNode {
}
