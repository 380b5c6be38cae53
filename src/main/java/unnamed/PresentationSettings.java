/*
 * Collects a presentation's settings from a parsed XML element. Child elements in namespace 24 are
 * stored in typed fields by element ID, and four optional boolean attributes are read in
 * startElement. createChild and the base class must produce children of the classes addChild casts
 * to, because each known ID is cast to a fixed type.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PresentationSettings extends ElementBase {
  public ScrollbarElement timing;
public Boolean useTimings;
public RecoverySettings media;
public PageMarginsElement extension;
public RangeElement2 slideTiming;
public SheetPartsElement sound;
public ExtensionListPart transition;
/**
 * The start and end animation fields share the CustomShowListPart type and differ only by element
 * ID, 1457 or 1719.
 */
public CustomShowListPart startAnimation;
public CustomShowListPart endAnimation;
public Boolean loop;
public Boolean showNarration;
public Boolean showAnimation;

  public PresentationSettings(int namespaceId, int elementId) {
    super(namespaceId, elementId);
  }

  @Override
  public void attachChild(int namespaceId, int elementId, ChildElement3 element) {
    // Children from other namespaces, and unknown IDs in namespace 24, are left to the base class.
    if (namespaceId != 24) {
      super.attachChild(namespaceId, elementId, element);
    } else {
      // A child with a known ID but a different class throws ClassCastException, and a repeated ID
      // replaces the earlier child.
      switch (elementId) {
        case 385:
          this.setTiming((ScrollbarElement) element);
          break;
        case 586:
          this.setTransition((ExtensionListPart) element);
          break;
        case 824:
          this.setExtension((PageMarginsElement) element);
          break;
        case 1077:
          this.setMedia((RecoverySettings) element);
          break;
        case 1396:
          this.setSound((SheetPartsElement) element);
          break;
        case 1457:
          this.setStartAnimation((CustomShowListPart) element);
          break;
        case 1719:
          this.setEndAnimation((CustomShowListPart) element);
          break;
        case 1729:
          this.setSlideTiming((RangeElement2) element);
          break;
        default:
          super.attachChild(namespaceId, elementId, element);
      }

    }
  }

  public void setTransition(ExtensionListPart transition) {
    this.transition = transition;
  }

  public void setTiming(ScrollbarElement timing) {
    this.timing = timing;
  }

  public void setSlideTiming(RangeElement2 slideTiming) {
    this.slideTiming = slideTiming;
  }

  public void setMedia(RecoverySettings media) {
    this.media = media;
  }

  public void setExtension(PageMarginsElement extension) {
    this.extension = extension;
  }

  @Override
  public ChildElement3 createChild(int namespaceId, int elementId) {
    // Only ID 824 in namespace 24 is built here, as the PageMarginsElement that addChild later
    // casts it to. Every other child, including those for the other IDs addChild handles, comes
    // from the base class.
    if (namespaceId != 24) {
      return super.createChild(namespaceId, elementId);
    } else {
      switch (elementId) {
        default:
          return super.createChild(namespaceId, elementId);
        case 824:
          return new PageMarginsElement(namespaceId, elementId);
      }
    }
  }

  public void setStartAnimation(CustomShowListPart startAnimation) {
    this.startAnimation = startAnimation;
  }

  public void setEndAnimation(CustomShowListPart endAnimation) {
    this.endAnimation = endAnimation;
  }

  public void setSound(SheetPartsElement sound) {
    this.sound = sound;
  }

  public void setShowAnimation(Boolean showAnimation) {
    this.showAnimation = showAnimation;
  }

  public void setShowNarration(Boolean showNarration) {
    this.showNarration = showNarration;
  }

  public void setUseTimings(Boolean useTimings) {
    this.useTimings = useTimings;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    // Each attribute is optional, and an absent one leaves its Boolean field null, so readers must
    // tell null apart from false. All four are read before the base class processes the element.
    String loopValue = attributes.getValue("loop");
    if (loopValue != null) {
      this.setLoop(BooleanParser.valueOf(loopValue));
    }

    String animationValue = attributes.getValue("showAnimation");
    if (animationValue != null) {
      this.setShowAnimation(BooleanParser.valueOf(animationValue));
    }

    String value = attributes.getValue("showNarration");
    if (value != null) {
      this.setShowNarration(BooleanParser.valueOf(value));
    }

    value = attributes.getValue("useTimings");
    if (value != null) {
      this.setUseTimings(BooleanParser.valueOf(value));
    }

    super.startElement(uri, localName, qName, attributes);
  }

  public void setLoop(Boolean loop) {
    this.loop = loop;
  }
}
