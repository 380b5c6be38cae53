/*
 * Keeps one reference per recognised child type plus the bwMode attribute. onChildElement routes
 * children from namespace 0 by type code to a setter; each setter overwrites its slot, so the last
 * child of a type wins. createChild builds only TransformElement2 itself, for type 2089, which is
 * the same type onChildElement later casts into drawing. All other children are created and filed
 * by ElementBase, so the casts in onChildElement depend on the base class producing matching
 * classes. startElement reads bwMode before delegating to the base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BodyProperties extends ElementBase {
    /**
     * Every child field starts null and stays null unless a child of its type code arrives.
     */
    public PrimaryElementSetter fill;
    public PresetHandler border;
    public SlideMasterPart shading;
    public ContainerElement8 tabs;
    public BwMode2 bwMode;
    public ChildRecordSet indent;
    public HandoutPart spacing;
    public NotesSlidePart justification;
    public LineShapeElement language;
    public EmptyElement frame;
    public ConstructedValue node;
    public PresentationPart outline;
    public ProviderRouter style;
    public Shape3DProperties numbering;
    public TransformElement2 drawing;
    public CellProps wrap;

    public BodyProperties(int namespace, int elementType) {
        super(namespace, elementType);
    }

    @Override
    public void attachChild(final int namespace, final int elementType, final ChildElement3 child) {
        // Only namespace 0 is examined; children from any other namespace go straight to the base
        // handler. Each case casts to the field's type, and a child of another class throws
        // ClassCastException.
        if (namespace == 0) {
            switch (elementType) {
                case 585: {
                    this.setFill((PrimaryElementSetter) child);
                    return;
                }
                case 1481: {
                    this.setBorder((PresetHandler) child);
                    return;
                }
                case 347: {
                    this.setShading((SlideMasterPart) child);
                    return;
                }
                case 824: {
                    this.setNode((ConstructedValue) child);
                    return;
                }
                case 1394: {
                    this.setLanguage((LineShapeElement) child);
                    return;
                }
                case 1748: {
                    this.setOutline((PresentationPart) child);
                    return;
                }
                case 956: {
                    this.setFrame((EmptyElement) child);
                    return;
                }
                case 927: {
                    this.setSpacing((HandoutPart) child);
                    return;
                }
                case 774: {
                    this.setIndent((ChildRecordSet) child);
                    return;
                }
                case 1273: {
                    this.setJustification((NotesSlidePart) child);
                    return;
                }
                case 772: {
                    this.setTabs((ContainerElement8) child);
                    return;
                }
                case 1756: {
                    this.setNumbering((Shape3DProperties) child);
                    return;
                }
                case 1629: {
                    this.setStyle((ProviderRouter) child);
                    return;
                }
                case 1132: {
                    this.setWrap((CellProps) child);
                    return;
                }
                // Type 2089 is the one pair whose object this class creates itself in createChild,
                // so this cast always matches what this class built.
                case 2089: {
                    this.setDrawing((TransformElement2) child);
                    return;
                }
            }
        }
        // Reached for namespaces other than 0 and for type codes not listed above.
        super.attachChild(namespace, elementType, child);
    }

    public void setJustification(final NotesSlidePart justification) {
        this.justification = justification;
    }

    public void setFrame(final EmptyElement frame) {
        this.frame = frame;
    }

    public void setNode(final ConstructedValue node) {
        this.node = node;
    }

    public void setStyle(final ProviderRouter style) {
        this.style = style;
    }

    public void setNumbering(final Shape3DProperties numbering) {
        this.numbering = numbering;
    }

    public void setLanguage(final LineShapeElement language) {
        this.language = language;
    }

    public void setWrap(final CellProps wrap) {
        this.wrap = wrap;
    }

    public void setShading(final SlideMasterPart shading) {
        this.shading = shading;
    }

    public void setFill(final PrimaryElementSetter fill) {
        this.fill = fill;
    }

    public void setIndent(final ChildRecordSet indent) {
        this.indent = indent;
    }

    public void setTabs(final ContainerElement8 tabs) {
        this.tabs = tabs;
    }

    /**
     * The only setter that onChildElement does not call; startElement fills it from the attribute.
     */
    public void setBwMode(final BwMode2 bwMode) {
        this.bwMode = bwMode;
    }

    public void setSpacing(final HandoutPart spacing) {
        this.spacing = spacing;
    }

    public void setDrawing(final TransformElement2 drawing) {
        this.drawing = drawing;
    }

    public void setOutline(final PresentationPart outline) {
        this.outline = outline;
    }

    public void setBorder(final PresetHandler border) {
        this.border = border;
    }

    @Override
    public ChildElement3 createChild(final int namespace, final int elementType) {
        switch (namespace) {
            case 0: {
                switch (elementType) {
                    // The only pair handled locally; every other pair is built by
                    // ElementBase.createChild.
                    case 2089: {
                        return new TransformElement2(namespace, elementType);
                    }
                }
                break;
            }
        }
        return super.createChild(namespace, elementType);
    }

    @Override
    public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) {
        // The lookup uses the plain qualified name "bwMode", not a namespace and local name. A
        // missing attribute leaves bwMode unchanged, and a present one is converted by
        // BwMode2.fromValue.
        if (attributes.getValue("bwMode") != null) {
            this.setBwMode(BwMode2.fromValue(attributes.getValue("bwMode")));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
