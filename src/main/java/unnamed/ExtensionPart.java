/*
 * Models a parsed element with two attributes, minVer and uniqueId, and six kinds of child in
 * namespace 4. createChild builds the element objects for four of those ids, and addChild later
 * receives them. addChild appends ids 670, 1937 and 1812 to lazily created lists and stores the
 * rest in single-valued fields. Ids 824 and 1629 are not built here, so their objects come from
 * ElementBase.createChild and must match the casts in addChild.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class ExtensionPart extends ElementBase {
    /**
     * primaryItems, secondaryItems and extraItems stay null until their first child; each keeps
     * document order and allows duplicates.
     */
    public List primaryItems;
    public List secondaryItems;
    public String minVersion;
    public String uniqueId;
    public ProviderRouter content;
    public ItemListElement9 properties;
    public ConstructedValue frame;
    public List extraItems;
    
    public ExtensionPart(final int name, final int value) {
        super(name, value);
    }
    
    public void addExtra(final NamedElement4 item) {
        if (this.extraItems == null) {
            this.extraItems = new ArrayList();
        }
        this.extraItems.add(item);
    }
    
    public void addPrimary(final LanguageValueElement item) {
        if (this.primaryItems == null) {
            this.primaryItems = new ArrayList();
        }
        this.primaryItems.add(item);
    }
    
    public void setFrame(final ConstructedValue frame) {
        this.frame = frame;
    }
    
    public void setProperties(final ItemListElement9 properties) {
        this.properties = properties;
    }
    
    @Override
    public void attachChild(final int namespace, final int name, final ChildElement3 value) {
        // A repeated 444, 824 or 1629 child replaces the earlier value, whereas 670, 1937 and 1812
        // children are appended.
        if (namespace == 4) {
            switch (name) {
                case 670: {
                    this.addPrimary((LanguageValueElement)value);
                    return;
                }
                case 1937: {
                    this.addSecondary((LocalizedTextElement)value);
                    return;
                }
                case 444: {
                    this.setProperties((ItemListElement9)value);
                    return;
                }
                case 824: {
                    this.setFrame((ConstructedValue)value);
                    return;
                }
                case 1812: {
                    this.addExtra((NamedElement4)value);
                    return;
                }
                case 1629: {
                    this.setContent((ProviderRouter)value);
                    return;
                }
            }
        }
        super.attachChild(namespace, name, value);
    }
    
    public void setContent(final ProviderRouter content) {
        this.content = content;
    }
    
    public void addSecondary(final LocalizedTextElement item) {
        if (this.secondaryItems == null) {
            this.secondaryItems = new ArrayList();
        }
        this.secondaryItems.add(item);
    }
    
    @Override
    public ChildElement3 createChild(final int namespaceId, final int elementId) {
        // Pairs with addChild: each id created here is cast back to the same type there, so
        // changing one without the other causes a ClassCastException.
        if (namespaceId == 4) {
            switch (elementId) {
                case 444: {
                    return new ItemListElement9(namespaceId, elementId);
                }
                case 670: {
                    return new LanguageValueElement(namespaceId, elementId);
                }
                case 1937: {
                    return new LocalizedTextElement(namespaceId, elementId);
                }
                case 1812: {
                    return new NamedElement4(namespaceId, elementId);
                }
            }
        }
        return super.createChild(namespaceId, elementId);
    }
    
    public void setMinVersion(final String minVersion) {
        this.minVersion = minVersion;
    }
    
    public void setUniqueId(final String uniqueId) {
        this.uniqueId = uniqueId;
    }
    
    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        // The markup name is minVer but the field is minVersion; both attributes are kept as raw
        // strings.
        final String minVersion = attributes.getValue("minVer");
        if (minVersion != null) {
            this.setMinVersion(minVersion);
        }
        final String uniqueId = attributes.getValue("uniqueId");
        if (uniqueId != null) {
            this.setUniqueId(uniqueId);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
