/*
 * Element that gathers namespace-0 children into a list, keeps one drawing child, and records a
 * content state and two relationship attributes from its start tag. addChildElement routes
 * finished children by nodeId, and createChild builds specific objects for three ids. startElement
 * parses the attributes before passing the tag to the superclass. Anything outside namespace 0 or
 * the listed ids is delegated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class EmbedContainer
    extends ElementBase {
    public EmbedContainer(int namespaceId, int nodeId) {
        super(namespaceId, nodeId);
    }

    @Override
    public void addChildElement(int namespaceId, int nodeId, ChildElement3 o) {
        // Every listed nodeId except 824 is appended to children, while 824 replaces drawing.
        // Values are cast, so a child of the wrong type throws ClassCastException.
        if (namespaceId == 0) {
            switch (nodeId) {
                case 226:
                    addChild((ElementBase) o);
                    return;
                case 227:
                    addChild((ElementBase) o);
                    return;
                case 228:
                    addChild((ElementBase) o);
                    return;
                case 229:
                    addChild((ElementBase) o);
                    return;
                case 230:
                    addChild((ElementBase) o);
                    return;
                case 231:
                    addChild((ElementBase) o);
                    return;
                case 234:
                    addChild((ElementBase) o);
                    return;
                case 330:
                    addChild((ElementBase) o);
                    return;
                case 353:
                    addChild((ElementBase) o);
                    return;
                case 490:
                    addChild((ElementBase) o);
                    return;
                case 496:
                    addChild((ElementBase) o);
                    return;
                case 761:
                    addChild((ElementBase) o);
                    return;
                case 824:
                    setDrawing((ConstructedValue) o);
                    return;
                case 856:
                    addChild((ElementBase) o);
                    return;
                case 935:
                    addChild((ElementBase) o);
                    return;
                case 1007:
                    addChild((ElementBase) o);
                    return;
                case 1157:
                    addChild((ElementBase) o);
                    return;
                case 1936:
                    addChild((ElementBase) o);
                    return;
                default:
                    break;
            }
        }
        super.addChildElement(namespaceId, nodeId, o);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nodeId) {
        if (namespaceId == 0) {
            // addChildElement also accepts these three ids into children. The other listed ids get
            // their objects from the superclass.
            switch (nodeId) {
                case 230:
                    return new ChartHolder(namespaceId, nodeId);
                case 1157:
                    return new BrightnessContrastElement(namespaceId, nodeId);
                case 1936:
                    return new ColorChangeElement(namespaceId, nodeId);
                default:
                    break;
            }
        }
        return super.createChild(namespaceId, nodeId);
    }

    public void setDrawing(ConstructedValue value) {
        this.drawing = value;
    }

    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attrs) {
        // cstate is read without a namespace, unlike embed and link, and is converted through
        // OutputMode.fromValue. An absent attribute leaves its field unchanged.
        String sState = attrs.getValue("cstate");
        if (sState != null) {
            setContentState(OutputMode.fromValue(sState));
        }

        // embed and link are looked up in the relationships namespace by local name and kept as
        // raw id strings.
        String sEmbed = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "embed");
        if (sEmbed != null) {
            setEmbedId(sEmbed);
        }

        String sLink = attrs.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "link");
        if (sLink != null) {
            setLink(sLink);
        }

        super.startElement(uri, localName, rawName, attrs);
    }

    public void setLink(String value) {
        this.link = value;
    }

    public OutputMode contentState;

    public void setContentState(OutputMode value) {
        this.contentState = value;
    }

    public String embedId;

    public void setEmbedId(String value) {
        this.embedId = value;
    }

    public List/*<ElementBase>*/ children;

    public void addChild(ElementBase value) {
        // The list is created on the first child, so children is null when no listed child has
        // arrived. Order is arrival order.
        if (children == null) {
            children = new ArrayList();
        }
        children.add(value);
    }

    public ConstructedValue drawing;
    public String link;
}
