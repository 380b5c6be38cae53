/*
 * Gathers the text of group 25, id 554 children into a list in arrival order, and records the
 * xml:lang attribute. All other children go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class TextElement extends ElementBase {

    public List contents;
    public String language;

    public TextElement(int group, int id) {
        super(group, id);
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        switch (group) {
        case 25:
            switch (id) {
            case 554:
                // The child must be an ElementBase, and only its getText result is kept, not the
                // element itself.
                this.setContent(((ElementBase) element).getText());
                return;
            }
            break;
        }
        super.attachChild(group, id, element);
    }

    /**
     * Appends rather than replaces, so each matching child adds one entry. The list is created
     * only on the first call and stays null if none arrive.
     */
    public void setContent(String content) {
        if (this.contents == null) {
            this.contents = new ArrayList();
        }
        this.contents.add(content);
    }

    public void setLang(String lang) {
        this.language = lang;
    }

    @Override
    public void startElement(String uri, String localName, String rawName, Attributes attributes) {
        String value;

        // Looked up by the XML namespace URI, so only a namespace-qualified lang attribute is
        // read.
        if ((value = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang")) != null) {
            this.setLang(value);
        }
        super.startElement(uri, localName, rawName, attributes);
    }

}
