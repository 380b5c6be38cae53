/*
 * Builds a StartJob command whose parameter set gains one namespaced bidi element holding the text
 * "0"; the formatter is kept as jobContext.
 */
package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class StartJobBidiElement extends IvecCommand {
  StartJobBidiElement(IvecFormatter context) {
    super(context, "StartJob");
    this.jobContext = context;
    Element bidiElement = document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/",
        "ivec:bidi");

    Node textNode = document.createTextNode("0");
    bidiElement.appendChild(textNode);
    paramSet.appendChild(bidiElement);
  }

  final IvecFormatter jobContext;
}
