/*
 * Builds a SetConfiguration command by appending three namespaced parameters to the inherited
 * paramSet. They are the paper size name looked up from the print settings, a paper type derived
 * from the media, and a borderless setting.
 */
package unnamed;

import org.w3c.dom.Element;

class SetConfigurationCommand extends IvecCommandBuilder {
    final IvecPageWriter writer;

    SetConfigurationCommand(IvecPageWriter ivecPageCalculator) {
        super(ivecPageCalculator, "SetConfiguration");
        this.writer = ivecPageCalculator;
        Element createElement = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:papersize");
        // The job's paper size picks the entry of the writer's paper table, whose IVEC name becomes
        // the element text.
        createElement.appendChild(this.document.createTextNode(ivecPageCalculator.pageList.createItem(ivecPageCalculator.currentEntry.getOptions().getPaperSize()).name));
        this.paramSet.appendChild(createElement);
        Element createElement2 = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:papertype");
        // Media type 2 maps to photographic. Every other type, including unknown ones, is written
        // as stationery.
        switch (ivecPageCalculator.currentEntry.getOptions().getSize()) {
            case 2:
                createElement2.appendChild(this.document.createTextNode("photographic"));
                break;
            default:
                createElement2.appendChild(this.document.createTextNode("stationery"));
                break;
        }
        this.paramSet.appendChild(createElement2);
        Element createElement3 = this.document.createElementNS("http://www.canon.com/ns/cmd/2008/07/common/", "ivec:borderlessprint");
        // Borderless printing is always sent as OFF, regardless of the settings.
        createElement3.appendChild(this.document.createTextNode("OFF"));
        this.paramSet.appendChild(createElement3);
    }
}
