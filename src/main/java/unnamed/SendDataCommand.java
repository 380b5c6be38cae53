/*
 * Builds a SendData command whose parameter set gets two namespaced elements: the format, fixed as
 * JPEG, and the byte size of the owner's image file.
 */
package unnamed;

import org.w3c.dom.Element;

class SendDataCommand extends IvecCommand {

    final IvecFormatter owner;

    SendDataCommand(final IvecFormatter owner) {
        super(owner, "SendData");
        this.owner = owner;

        final String IVEC_NS = "http://www.canon.com/ns/cmd/2008/07/common/";
        Element t = document.createElementNS(IVEC_NS,
                "ivec:format");
        t.appendChild(document.createTextNode("JPEG"));
        paramSet.appendChild(t);
        t = document.createElementNS(IVEC_NS, "ivec:datasize");
        // The size is read once, when the command is constructed.
        t.appendChild(document.createTextNode(Long.toString(FileStore.getLength(owner.handle))));
        paramSet.appendChild(t);
    }
}
