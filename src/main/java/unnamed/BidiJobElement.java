/*
 * Builds a StartJob command whose parameter set gets one bidi element, in that namespace, with the
 * text "0". The document and paramSet come from IvecCommandBuilder.
 */
package unnamed;

import org.w3c.dom.Element;

class BidiJobElement extends IvecCommandBuilder
{
  final IvecPageWriter parent;
  BidiJobElement(IvecPageWriter parent)
  {
    super(parent, "StartJob");
    this.parent = parent;
    Element e;
    e = document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:bidi");
    e.appendChild(document.createTextNode("0"));
    paramSet.appendChild(e);
  }
}
