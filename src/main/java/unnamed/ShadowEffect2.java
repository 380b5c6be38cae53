/*
 * Parses a shadow-style effect element. startElement reads up to fourteen unqualified attributes
 * into nullable fields before calling the base class. Every child element goes to the base class
 * unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShadowEffect2 extends ElementBase
{
  public Alignment5 alignment;
  public Long blurRadius;
  public Integer direction;
  public Long distance;
  public String endAlpha;
  public String endPos;
  public Integer fadeDirection;
  public Integer skewX;
  public Integer skewY;
  public Boolean rotateWithShape;
  public String scaleX;
  public String scaleY;
  public String startAlpha;
  public String startPos;

  public ShadowEffect2(int ns, int localName)
  {
    super(ns, localName);
  }

  public void setBlurRadius(Long rad)
  {
    this.blurRadius = rad;
  }

  public void setDistance(Long dist)
  {
    this.distance = dist;
  }

  public void setSkewX(Integer skew)
  {
    this.skewX = skew;
  }

  public void setSkewY(Integer skew)
  {
    this.skewY = skew;
  }

  public void setFadeDirection(Integer dir)
  {
    this.fadeDirection = dir;
  }

  public void setEndAlpha(String alpha)
  {
    this.endAlpha = alpha;
  }

  public void setEndPos(String pos)
  {
    this.endPos = pos;
  }

  public void setStartAlpha(String alpha)
  {
    this.startAlpha = alpha;
  }

  public void setDirection(Integer dir)
  {
    this.direction = dir;
  }

  public void setStartPos(String pos)
  {
    this.startPos = pos;
  }

  @Override
  public void attachChild(int ns, int localName, ChildElement3 elt)
  {
    // The only case is default, so every child, whatever its namespace, is passed to ElementBase.
    switch (ns)
    {
      default:
        super.attachChild(ns, localName, elt);
        break;
    }
  }

  public void setAlignment(Alignment5 align)
  {
    this.alignment = align;
  }

  public void setRotateWithShape(Boolean b)
  {
    this.rotateWithShape = b;
  }

  public void setScaleX(String ratio)
  {
    this.scaleX = ratio;
  }

  public void setScaleY(String ratio)
  {
    this.scaleY = ratio;
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs)
  {
    // Each attribute is looked up by its qualified name, and an absent one leaves its field null.
    // Alignment is converted by Alignment5.fromValue.
    String ns = "algn";
    String value = attrs.getValue(ns);
    if (value != null)
    {
      this.setAlignment(Alignment5.fromValue(value));
    }
    ns = "blurRad";
    value = attrs.getValue(ns);
    if (value != null)
    {
      // blurRad and dist are converted by ElementBase.getLong into Long, while dir, fadeDir, kx
      // and ky use getInteger into Integer.
      this.setBlurRadius(this.getLong(value));
    }
    ns = "dir";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setDirection(this.getInteger(value));
    }
    ns = "dist";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setDistance(this.getLong(value));
    }
    ns = "endA";
    value = attrs.getValue(ns);
    if (value != null)
    {
      // The alpha, position and scale attributes (endA, endPos, stA, stPos, sx, sy) are stored as
      // the raw strings, with no conversion.
      this.setEndAlpha(value);
    }
    ns = "endPos";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setEndPos(value);
    }
    ns = "fadeDir";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setFadeDirection(this.getInteger(value));
    }
    ns = "kx";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setSkewX(this.getInteger(value));
    }
    ns = "ky";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setSkewY(this.getInteger(value));
    }
    ns = "rotWithShape";
    value = attrs.getValue(ns);
    if (value != null)
    {
      // rotWithShape is converted by BooleanParser.valueOf, the same conversion used for other boolean
      // attributes.
      this.setRotateWithShape(BooleanParser.valueOf(value));
    }
    ns = "stA";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setStartAlpha(value);
    }
    ns = "stPos";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setStartPos(value);
    }
    ns = "sx";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setScaleX(value);
    }
    ns = "sy";
    value = attrs.getValue(ns);
    if (value != null)
    {
      this.setScaleY(value);
    }
    // All fields are set before the base class handles the element.
    super.startElement(uri, localName, qName, attrs);
  }
}
