/*
 * Holds the attributes and child elements of one shape element read from a SAX event stream.
 * startElement looks up each known attribute, converts the typed ones through OnOffType, ColorModeType,
 * ConnectorType, Alignment5, SizeMode2, parseBigInteger or parseFloatObject, stores each value
 * through its setter, and only then calls ElementBase.startElement. handleChild accepts children
 * from five groups of token indexes into one shared list and passes every other child to the
 * superclass. Fields stay null until their attribute or child appears, so a null field means the
 * input did not carry that value.
 */
package unnamed;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Every field is public, but within this class each one is assigned only through its setter, and
 * startElement calls each attribute setter at most once per call.
 */
public class VmlShape2 extends ElementBase {
   /**
    * Comes from the namespace-qualified allowincell attribute; like every OnOffType field here it
    * stays null when the attribute is missing.
    */
   public OnOffType allowInCell;

   public OnOffType allowOverlap;

   /**
    * Read with the one-argument getValue, which matches the qualified name, so alt is found only
    * when it is written without a prefix.
    */
   public String alt;

   public OnOffType bilevel;

   /**
    * Kept as the raw attribute text; only hrpct and spt are parsed as numbers of type Float, and
    * blacklevel is not.
    */
   public String blackLevel;

   /**
    * The four border colours come from namespace-qualified attributes and are stored as raw
    * strings with no colour parsing.
    */
   public String borderBottomColor;

   public String borderLeftColor;

   public String borderRightColor;

   public String borderTopColor;

   public OnOffType bullet;

   public OnOffType button;

   /**
    * bwMode, bwNormal and bwPure each go through ColorModeType.fromValue on their own namespace-qualified
    * attribute.
    */
   public ColorModeType bwMode;

   public ColorModeType bwNormal;

   public ColorModeType bwPure;

   public String chromaKey;

   /**
    * Created by addChild on the first accepted child, so it is null for a shape with no such
    * children; it keeps children in arrival order and does not reject duplicates.
    */
   public List children;

   public OnOffType clip;

   public OnOffType clipToWrap;

   /**
    * Converted by ConnectorType.fromValue from the namespace-qualified connectortype attribute.
    */
   public ConnectorType connectorType;

   /**
    * coordOrigin and coordSize are stored as raw text; splitting them into numbers is left to
    * whoever reads the fields.
    */
   public String coordOrigin;

   public String coordSize;

   /**
    * The four crop values are unqualified attributes kept as raw strings.
    */
   public String cropBottom;

   public String cropLeft;

   public String cropRight;

   public String cropTop;

   /**
    * dgmLayout, dgmLayoutMru and dgmNodeKind are parsed by the inherited parseBigInteger, so their
    * size is not limited to the range of int or long.
    */
   public BigInteger dgmLayout;

   public BigInteger dgmLayoutMru;

   public BigInteger dgmNodeKind;

   public OnOffType doubleClickNotify;

   public String fillColor;

   public OnOffType filled;

   public OnOffType forceDash;

   public String gain;

   public String gamma;

   public OnOffType grayScale;

   /**
    * Filled from the namespace-qualified attribute named hr, not from one named horizontalrule.
    */
   public OnOffType horizontalRule;

   public Alignment5 horizontalRuleAlign;

   public OnOffType horizontalRuleNoShade;

   /**
    * Parsed from hrpct by parseFloatObject; the boxed Float lets null mean the attribute was
    * absent instead of reading as zero.
    */
   public Float horizontalRulePercent;

   public OnOffType horizontalRuleStd;

   /**
    * Converted by SizeMode2.fromValue from the namespace-qualified insetmode attribute, while
    * insetPen comes from the unqualified insetpen attribute.
    */
   public SizeMode2 insetMode;

   public OnOffType insetPen;

   public String ole;

   public OnOffType oleIcon;

   public OnOffType oned;

   public String opacity;

   public OnOffType preferRelative;

   public OnOffType print;

   /**
    * Parsed by parseBigInteger from the namespace-qualified regroupid attribute.
    */
   public BigInteger regroupId;

   /**
    * Read from the namespace-qualified spt attribute and stored as a Float, not as a string or
    * integer.
    */
   public Float shapeType;

   public String strokeColor;

   public OnOffType stroked;

   public String strokeWeight;

   /**
    * The whole style attribute is kept as one unparsed string.
    */
   public String style;

   public String wrapCoords;

   public String id;

   /**
    * Filled from the unqualified attribute named class.
    */
   public String styleClass;

   public String href;

   /**
    * Filled from the namespace-qualified spid attribute; it is separate from id, which comes from
    * the unqualified id attribute.
    */
   public String shapeId;

   public String src;

   public String target;

   public String title;

   public OnOffType userDrawn;

   public OnOffType userHidden;

   /**
    * Passes both indexes unchanged to ElementBase and sets no field, so every attribute field and
    * the child list start out null.
    */
   public VmlShape2(final int g,final int k) {
      super(g,k);
   }

   /**
    * Each group is tested in turn; a match appends the child and returns, so super.handleChild
    * only sees pairs that none of the five tables claims. Example: (31, 1921) is appended; (31,
    * 27) misses group 31's table, skips the group 32 test because the group is 31, and ends at
    * super.handleChild.
    */
   @Override
   public void attachChild(final int group,final int tokenIndex,final ChildElement3 child) {

      if(group == 29) {
         switch(tokenIndex) {

            case 854:
            case 905:
            case 970:
            case 1034:
            case 1392:
            case 1664:
            case 1805:
            case 1919:
            case 1922:
               // The cast requires the child to be an XmlElement3; a ChildElement3 of another type
               // with a listed pair would throw ClassCastException here.
               addChild((XmlElement3) child);
               return;

            default:
               break;
         }
      }// end if(group==29)

      // A call carries one group number, so at most one of these blocks can match; the order of
      // the blocks does not change the result.
      if(group == 30) {
         switch(tokenIndex) {
            case 1717:
            case 1710:
            case 1146:
            case 834:
            case 488:
            case 436:
               // Children from every accepted group share one list, so their group cannot be told
               // apart from the list alone.
               addChild((XmlElement3) child);
               return;

            default:
               break;
         }
      }

      if(group == 31) {
         switch(tokenIndex) {
            case 1921:
               addChild((XmlElement3) child);
               return;
            default:
               break;
         }
      }

      if(group == 32) {
         switch(tokenIndex) {
            case 27:
               addChild((XmlElement3) child);
               return;
            default:
               break;
         }
      }

      if(group == 33) {
         switch(tokenIndex) {
            case 2073:
            case 377:
            case 373:
            case 372:
            case 371:
            case 242:
               addChild((XmlElement3) child);
               return;
            default:
               break;
         }
      }

      // Reached for any unlisted pair, including a known group with a token index that is not in
      // its table.
      super.attachChild(group,tokenIndex,child);
   }// end handleChild

   /**
    * Public, so children can also be added directly; it checks neither null nor duplicates before
    * appending.
    */
   public void addChild(final XmlElement3 element) {
      // The list is made on first use, which keeps children null for shapes that never receive a
      // child.
      if(children == null) children = new ArrayList<>();
      children.add(element);
   }// end addChild

   /**
    * All attributes are read and stored before super.startElement runs, so the superclass call
    * already sees the filled fields. A missing attribute leaves its field as it was, and an
    * exception from any converter stops the method before the superclass call.
    */
   @Override
   public void startElement(final String uri,final String localName,final String qName,final Attributes attributes) {

      // The two-argument lookup matches namespace URI and local name, so any prefix bound to that
      // namespace is accepted.
      String allowInCell = attributes.getValue("urn:schemas-microsoft-com:office:office","allowincell");
      if(allowInCell != null) {
         setAllowInCell(OnOffType.fromString(allowInCell));
      }

      String allowOverlap = attributes.getValue("urn:schemas-microsoft-com:office:office","allowoverlap");
      if(allowOverlap != null) {
         setAllowOverlap(OnOffType.fromString(allowOverlap));
      }

      // Attribute names are matched exactly and case-sensitively; ALT, for example, would not be
      // found.
      String alt = attributes.getValue("alt");
      if(alt != null) {
         setAlt(alt);
      }

      String bilevel = attributes.getValue("bilevel");
      if(bilevel != null) {
         setBilevel(OnOffType.fromString(bilevel));
      }

      String blackLevel = attributes.getValue("blacklevel");
      if(blackLevel != null) {
         setBlackLevel(blackLevel);
      }

      String borderBottomColor = attributes.getValue("urn:schemas-microsoft-com:office:office","borderbottomcolor");
      if(borderBottomColor != null) {
         setBorderBottomColor(borderBottomColor);
      }

      String borderLeftColor = attributes.getValue("urn:schemas-microsoft-com:office:office","borderleftcolor");
      if(borderLeftColor != null) {
         setBorderLeftColor(borderLeftColor);
      }

      String borderRightColor = attributes.getValue("urn:schemas-microsoft-com:office:office","borderrightcolor");
      if(borderRightColor != null) {
         setBorderRightColor(borderRightColor);
      }

      String borderTopColor = attributes.getValue("urn:schemas-microsoft-com:office:office","bordertopcolor");
      if(borderTopColor != null) {
         setBorderTopColor(borderTopColor);
      }

      String bullet = attributes.getValue("urn:schemas-microsoft-com:office:office","bullet");
      if(bullet != null) {
         setBullet(OnOffType.fromString(bullet));
      }

      String button = attributes.getValue("urn:schemas-microsoft-com:office:office","button");
      if(button != null) {
         setButton(OnOffType.fromString(button));
      }

      String bwMode = attributes.getValue("urn:schemas-microsoft-com:office:office","bwmode");
      if(bwMode != null) {
         setBwMode(ColorModeType.fromValue(bwMode));
      }

      String bwNormal = attributes.getValue("urn:schemas-microsoft-com:office:office","bwnormal");
      if(bwNormal != null) {
         setBwNormal(ColorModeType.fromValue(bwNormal));
      }

      String bwPure = attributes.getValue("urn:schemas-microsoft-com:office:office","bwpure");
      if(bwPure != null) {
         setBwPure(ColorModeType.fromValue(bwPure));
      }

      String chromaKey = attributes.getValue("chromakey");
      if(chromaKey != null) {
         setChromaKey(chromaKey);
      }

      // The class attribute is stored through setStyleClass, since the field cannot be named
      // class.
      String styleClass = attributes.getValue("class");
      if(styleClass != null) {
         setStyleClass(styleClass);
      }

      String clip = attributes.getValue("urn:schemas-microsoft-com:office:office","clip");
      if(clip != null) {
         setClip(OnOffType.fromString(clip));
      }

      String clipToWrap = attributes.getValue("urn:schemas-microsoft-com:office:office","cliptowrap");
      if(clipToWrap != null) {
         setClipToWrap(OnOffType.fromString(clipToWrap));
      }

      String connectorType = attributes.getValue("urn:schemas-microsoft-com:office:office","connectortype");
      if(connectorType != null) {
         setConnectorType(ConnectorType.fromValue(connectorType));
      }

      String coordOrigin = attributes.getValue("coordorigin");
      if(coordOrigin != null) {
         setCoordOrigin(coordOrigin);
      }

      String coordSize = attributes.getValue("coordsize");
      if(coordSize != null) {
         setCoordSize(coordSize);
      }

      String cropBottom = attributes.getValue("cropbottom");
      if(cropBottom != null) {
         setCropBottom(cropBottom);
      }

      String cropLeft = attributes.getValue("cropleft");
      if(cropLeft != null) {
         setCropLeft(cropLeft);
      }

      String cropRight = attributes.getValue("cropright");
      if(cropRight != null) {
         setCropRight(cropRight);
      }

      String cropTop = attributes.getValue("croptop");
      if(cropTop != null) {
         setCropTop(cropTop);
      }

      // Non-numeric text in these three attributes is handled, or rejected, by parseBigInteger
      // during this call.
      String dgmLayout = attributes.getValue("urn:schemas-microsoft-com:office:office","dgmlayout");
      if(dgmLayout != null) {
         setDgmLayout(parseBigInteger(dgmLayout));
      }

      String dgmLayoutMru = attributes.getValue("urn:schemas-microsoft-com:office:office","dgmlayoutmru");
      if(dgmLayoutMru != null) {
         setDgmLayoutMru(parseBigInteger(dgmLayoutMru));
      }

      String dgmNodeKind = attributes.getValue("urn:schemas-microsoft-com:office:office","dgmnodekind");
      if(dgmNodeKind != null) {
         setDgmNodeKind(parseBigInteger(dgmNodeKind));
      }

      String doubleClickNotify = attributes.getValue("urn:schemas-microsoft-com:office:office","doubleclicknotify");
      if(doubleClickNotify != null) {
         setDoubleClickNotify(OnOffType.fromString(doubleClickNotify));
      }

      String fillColor = attributes.getValue("fillcolor");
      if(fillColor != null) {
         setFillColor(fillColor);
      }

      String filled = attributes.getValue("filled");
      if(filled != null) {
         setFilled(OnOffType.fromString(filled));
      }

      String forceDash = attributes.getValue("urn:schemas-microsoft-com:office:office","forcedash");
      if(forceDash != null) {
         setForceDash(OnOffType.fromString(forceDash));
      }

      String gain = attributes.getValue("gain");
      if(gain != null) {
         setGain(gain);
      }

      String gamma = attributes.getValue("gamma");
      if(gamma != null) {
         setGamma(gamma);
      }

      String grayScale = attributes.getValue("grayscale");
      if(grayScale != null) {
         setGrayScale(OnOffType.fromString(grayScale));
      }

      // hr and the related hralign, hrnoshade, hrpct and hrstd attributes fill the horizontalRule
      // fields.
      String hr = attributes.getValue("urn:schemas-microsoft-com:office:office","hr");
      if(hr != null) {
         setHorizontalRule(OnOffType.fromString(hr));
      }

      String hrAlign = attributes.getValue("urn:schemas-microsoft-com:office:office","hralign");
      if(hrAlign != null) {
         setHorizontalRuleAlign(Alignment5.fromValue(hrAlign));
      }

      // Lookups are independent of each other, so moving this one among the hr attributes changes
      // nothing.
      String href = attributes.getValue("href");
      if(href != null) {
         setHref(href);
      }

      String hrNoShade = attributes.getValue("urn:schemas-microsoft-com:office:office","hrnoshade");
      if(hrNoShade != null) {
         setHorizontalRuleNoShade(OnOffType.fromString(hrNoShade));
      }

      // Only this attribute and spt go through parseFloatObject.
      String hrPct = attributes.getValue("urn:schemas-microsoft-com:office:office","hrpct");
      if(hrPct != null) {
         setHorizontalRulePercent(parseFloatObject(hrPct));
      }

      String hrStd = attributes.getValue("urn:schemas-microsoft-com:office:office","hrstd");
      if(hrStd != null) {
         setHorizontalRuleStd(OnOffType.fromString(hrStd));
      }

      String id = attributes.getValue("id");
      if(id != null) {
         setId(id);
      }

      String insetMode = attributes.getValue("urn:schemas-microsoft-com:office:office","insetmode");
      if(insetMode != null) {
         setInsetMode(SizeMode2.fromValue(insetMode));
      }

      // insetpen is read without a namespace, unlike insetmode just above.
      String insetPen = attributes.getValue("insetpen");
      if(insetPen != null) {
         setInsetPen(OnOffType.fromString(insetPen));
      }

      String ole = attributes.getValue("urn:schemas-microsoft-com:office:office","ole");
      if(ole != null) {
         setOle(ole);
      }

      String oleIcon = attributes.getValue("urn:schemas-microsoft-com:office:office","oleicon");
      if(oleIcon != null) {
         setOleIcon(OnOffType.fromString(oleIcon));
      }

      String oned = attributes.getValue("urn:schemas-microsoft-com:office:office","oned");
      if(oned != null) {
         setOned(OnOffType.fromString(oned));
      }

      String opacity = attributes.getValue("opacity");
      if(opacity != null) {
         setOpacity(opacity);
      }

      String preferRelative = attributes.getValue("urn:schemas-microsoft-com:office:office","preferrelative");
      if(preferRelative != null) {
         setPreferRelative(OnOffType.fromString(preferRelative));
      }

      String print = attributes.getValue("print");
      if(print != null) {
         setPrint(OnOffType.fromString(print));
      }

      String regroupId = attributes.getValue("urn:schemas-microsoft-com:office:office","regroupid");
      if(regroupId != null) {
         setRegroupId(parseBigInteger(regroupId));
      }

      // spid fills shapeId and never touches id.
      String shapeId = attributes.getValue("urn:schemas-microsoft-com:office:office","spid");
      if(shapeId != null) {
         setShapeId(shapeId);
      }

      // Stored as a Float, so a value such as 75 is kept numerically rather than as text.
      String shapeType = attributes.getValue("urn:schemas-microsoft-com:office:office","spt");
      if(shapeType != null) {
         setShapeType(parseFloatObject(shapeType));
      }

      String src = attributes.getValue("src");
      if(src != null) {
         setSrc(src);
      }

      String strokeColor = attributes.getValue("strokecolor");
      if(strokeColor != null) {
         setStrokeColor(strokeColor);
      }

      String stroked = attributes.getValue("stroked");
      if(stroked != null) {
         setStroked(OnOffType.fromString(stroked));
      }

      String strokeWeight = attributes.getValue("strokeweight");
      if(strokeWeight != null) {
         setStrokeWeight(strokeWeight);
      }

      String style = attributes.getValue("style");
      if(style != null) {
         setStyle(style);
      }

      String target = attributes.getValue("target");
      if(target != null) {
         setTarget(target);
      }

      String title = attributes.getValue("title");
      if(title != null) {
         setTitle(title);
      }

      String userDrawn = attributes.getValue("urn:schemas-microsoft-com:office:office","userdrawn");
      if(userDrawn != null) {
         setUserDrawn(OnOffType.fromString(userDrawn));
      }

      String userHidden = attributes.getValue("urn:schemas-microsoft-com:office:office","userhidden");
      if(userHidden != null) {
         setUserHidden(OnOffType.fromString(userHidden));
      }

      String wrapCoords = attributes.getValue("wrapcoords");
      if(wrapCoords != null) {
         setWrapCoords(wrapCoords);
      }

      // Called last so that the superclass runs after every attribute of this element is stored.
      super.startElement(uri,localName,qName,attributes);
   }// end startElement

   /**
    * Setters only assign; they do no checks or conversion, so a direct caller must pass values
    * already converted the way startElement does.
    */
   public void setAllowInCell(final OnOffType allowInCell) {
      this.allowInCell = allowInCell;
   }

   public void setAllowOverlap(final OnOffType allowOverlap) {
      this.allowOverlap = allowOverlap;
   }

   public void setAlt(final String alt) {
      this.alt = alt;
   }

   public void setBilevel(final OnOffType bilevel) {
      this.bilevel = bilevel;
   }

   public void setBlackLevel(final String blackLevel) {
      this.blackLevel = blackLevel;
   }

   public void setBorderBottomColor(final String borderBottomColor) {
      this.borderBottomColor = borderBottomColor;
   }

   public void setBorderLeftColor(final String borderLeftColor) {
      this.borderLeftColor = borderLeftColor;
   }

   public void setBorderRightColor(final String borderRightColor) {
      this.borderRightColor = borderRightColor;
   }

   public void setBorderTopColor(final String borderTopColor) {
      this.borderTopColor = borderTopColor;
   }

   public void setBullet(final OnOffType bullet) {
      this.bullet = bullet;
   }

   public void setButton(final OnOffType button) {
      this.button = button;
   }

   public void setBwMode(final ColorModeType bwMode) {
      this.bwMode = bwMode;
   }

   public void setBwNormal(final ColorModeType bwNormal) {
      this.bwNormal = bwNormal;
   }

   public void setBwPure(final ColorModeType bwPure) {
      this.bwPure = bwPure;
   }

   public void setChromaKey(final String chromaKey) {
      this.chromaKey = chromaKey;
   }

   public void setClip(final OnOffType clip) {
      this.clip = clip;
   }

   public void setClipToWrap(final OnOffType clipToWrap) {
      this.clipToWrap = clipToWrap;
   }

   public void setConnectorType(final ConnectorType connectorType) {
      this.connectorType = connectorType;
   }

   public void setCoordOrigin(final String coordOrigin) {
      this.coordOrigin = coordOrigin;
   }

   public void setCoordSize(final String coordSize) {
      this.coordSize = coordSize;
   }

   public void setCropBottom(final String cropBottom) {
      this.cropBottom = cropBottom;
   }

   public void setCropLeft(final String cropLeft) {
      this.cropLeft = cropLeft;
   }

   public void setCropRight(final String cropRight) {
      this.cropRight = cropRight;
   }

   public void setCropTop(final String cropTop) {
      this.cropTop = cropTop;
   }

   /**
    * Accepts null, which clears the value back to the absent state.
    */
   public void setDgmLayout(final BigInteger dgmLayout) {
      this.dgmLayout = dgmLayout;
   }

   public void setDgmLayoutMru(final BigInteger dgmLayoutMru) {
      this.dgmLayoutMru = dgmLayoutMru;
   }

   public void setDgmNodeKind(final BigInteger dgmNodeKind) {
      this.dgmNodeKind = dgmNodeKind;
   }

   public void setDoubleClickNotify(final OnOffType doubleClickNotify) {
      this.doubleClickNotify = doubleClickNotify;
   }

   public void setFillColor(final String fillColor) {
      this.fillColor = fillColor;
   }

   public void setFilled(final OnOffType filled) {
      this.filled = filled;
   }

   public void setForceDash(final OnOffType forceDash) {
      this.forceDash = forceDash;
   }

   public void setGain(final String gain) {
      this.gain = gain;
   }

   public void setGamma(final String gamma) {
      this.gamma = gamma;
   }

   public void setGrayScale(final OnOffType grayScale) {
      this.grayScale = grayScale;
   }

   public void setHorizontalRule(final OnOffType horizontalRule) {
      this.horizontalRule = horizontalRule;
   }

   public void setHorizontalRuleAlign(final Alignment5 horizontalRuleAlign) {
      this.horizontalRuleAlign = horizontalRuleAlign;
   }

   public void setHorizontalRuleNoShade(final OnOffType horizontalRuleNoShade) {
      this.horizontalRuleNoShade = horizontalRuleNoShade;
   }

   /**
    * Null is allowed and means no percentage was given.
    */
   public void setHorizontalRulePercent(final Float horizontalRulePercent) {
      this.horizontalRulePercent = horizontalRulePercent;
   }

   public void setHorizontalRuleStd(final OnOffType horizontalRuleStd) {
      this.horizontalRuleStd = horizontalRuleStd;
   }

   public void setInsetMode(final SizeMode2 insetMode) {
      this.insetMode = insetMode;
   }

   public void setInsetPen(final OnOffType insetPen) {
      this.insetPen = insetPen;
   }

   public void setOle(final String ole) {
      this.ole = ole;
   }

   public void setOleIcon(final OnOffType oleIcon) {
      this.oleIcon = oleIcon;
   }

   public void setOned(final OnOffType oned) {
      this.oned = oned;
   }

   public void setOpacity(final String opacity) {
      this.opacity = opacity;
   }

   public void setPreferRelative(final OnOffType preferRelative) {
      this.preferRelative = preferRelative;
   }

   public void setPrint(final OnOffType print) {
      this.print = print;
   }

   public void setRegroupId(final BigInteger regroupId) {
      this.regroupId = regroupId;
   }

   /**
    * Null is allowed and means no spt attribute was read.
    */
   public void setShapeType(final Float shapeType) {
      this.shapeType = shapeType;
   }

   public void setStrokeColor(final String strokeColor) {
      this.strokeColor = strokeColor;
   }

   public void setStroked(final OnOffType stroked) {
      this.stroked = stroked;
   }

   public void setStrokeWeight(final String strokeWeight) {
      this.strokeWeight = strokeWeight;
   }

   public void setStyle(final String style) {
      this.style = style;
   }

   public void setStyleClass(final String styleClass) {
      this.styleClass = styleClass;
   }

   public void setWrapCoords(final String wrapCoords) {
      this.wrapCoords = wrapCoords;
   }

   public void setHref(final String href) {
      this.href = href;
   }

   /**
    * Stores the unqualified id attribute; the namespace-qualified spid goes to setShapeId instead.
    */
   public void setId(final String id) {
      this.id = id;
   }

   public void setShapeId(final String shapeId) {
      this.shapeId = shapeId;
   }

   public void setSrc(final String src) {
      this.src = src;
   }

   public void setTarget(final String target) {
      this.target = target;
   }

   public void setTitle(final String title) {
      this.title = title;
   }

   public void setUserDrawn(final OnOffType userDrawn) {
      this.userDrawn = userDrawn;
   }

   public void setUserHidden(final OnOffType userHidden) {
      this.userHidden = userHidden;
   }
}// end VmlShape2
