/*
 * Element node that reads an optional autoPage attribute and keeps two kinds of typed child in
 * public fields. startElement parses the attribute before handing off to the base class.
 * addChildElement claims the pairs (28, 1384) and (28, 1525) and passes every other child to the
 * base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AutoPageElement extends ElementBase
{
    public ItemListHandler3 textProps;
    public CountedListElement2 bulletProps;
    /**
     * Stays null when the attribute is absent, so "not given" can be told apart from false.
     */
    public Boolean autoPage;
    
    public AutoPageElement(final int n, final int n2) {
        super(n, n2);
    }
    
    public void setAutoPage(final Boolean autoPage) {
        this.autoPage = autoPage;
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        if (n == 28) {
            switch (n2) {
                case 1384: {
                    // The cast requires the child built for this pair to be an ItemListHandler3; a
                    // later matching child replaces the earlier one.
                    this.setTextProps((ItemListHandler3)childElement3Impl);
                    return;
                }
                case 1525: {
                    this.setBulletProps((CountedListElement2)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void setBulletProps(final CountedListElement2 bulletProps) {
        this.bulletProps = bulletProps;
    }
    
    public void setTextProps(final ItemListHandler3 textProps) {
        this.textProps = textProps;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        final String value = attributes.getValue("autoPage");
        if (value != null) {
            this.setAutoPage(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
