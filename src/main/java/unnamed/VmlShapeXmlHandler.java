/*
 * Holds the attributes and the single child of one parsed shape-related element. startElement
 * reads each known attribute from the SAX Attributes. On/off, aspect, method, type and angle
 * values are converted through their parsers, and plain strings are stored unchanged; then the
 * element is handed on to ElementBase. createChild builds a ShapeElement9 for model key 30 and
 * class key 854, and addChild stores a child with those keys in shapeData. Both methods pass every
 * other key pair to ElementBase.
 */
package unnamed;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public class VmlShapeXmlHandler extends ElementBase
	{

		// attributes

		public OnOffType alignShape; // attribute alignshape
		public String altHref; // attribute althref
		public BigDecimal angle; // attribute angle
		public FitMode aspect; // attribute aspect
		public String color; // attribute color
		public String color2; // attribute color2
		public String colors; // attribute colors
		public OnOffType detectMouseClick; // attribute detectmouseclick
		public String focus; // attribute focus
		public String focusPosition; // attribute focusposition
		public String focusSize; // attribute focussize
		public String href; // attribute href
		public String id; // attribute id
		public SmoothingType method; // attribute method
		public OnOffType onAction; // attribute on
		public String opacity; // attribute opacity
		public String opacity2; // attribute opacity2
		public String origin; // attribute origin
		public String position; // attribute position
		public OnOffType recolor; // attribute recolor
		public String relId; // attribute relid
		public String relationshipId; // attribute r:id
		public OnOffType rotate; // attribute rotate
		public String size; // attribute size
		public String src; // attribute src
		public String title; // attribute title
		public FillType2 type; // attribute type

		// child elements
		public ShapeElement9 shapeData;

		public VmlShapeXmlHandler(int modelKey, int classKey)
			{
				super(modelKey, classKey);
			}

		public void setOnAction(OnOffType item)
			{
				onAction = item;
			}

		public void setOpacity(String item)
			{
				opacity = item;
			}

		public void setAltHref(String item)
			{
				altHref = item;
			}

		public void setColor2(String item)
			{
				color2 = item;
			}

		public void setRelId(String item)
			{
				relId = item;
			}

		public void setShapeData(ShapeElement9 item)
			{
				shapeData = item;
			}

		public void setMethod(SmoothingType item)
			{
				method = item;
			}

		public void setAspect(FitMode item)
			{
				aspect = item;
			}

		public void setAngle(BigDecimal item)
			{
				angle = item;
			}

		public void setType(FillType2 item)
			{
				type = item;
			}

		public void setDetectMouseClick(OnOffType item)
			{
				detectMouseClick = item;
			}

		public void setRelationshipId(String item)
			{
				relationshipId = item;
			}

		public void setAlignShape(OnOffType item)
			{
				alignShape = item;
			}

		public void setFocus(String item)
			{
				focus = item;
			}

		public void setRecolor(OnOffType item)
			{
				recolor = item;
			}

		public void setFocusPosition(String item)
			{
				focusPosition = item;
			}

		public void setRotate(OnOffType item)
			{
				rotate = item;
			}

		public void setFocusSize(String item)
			{
				focusSize = item;
			}

		public void setOpacity2(String item)
			{
				opacity2 = item;
			}

		public void setOrigin(String item)
			{
				origin = item;
			}

		public void setColor(String item)
			{
				color = item;
			}

		public void setHref(String item)
			{
				href = item;
			}

		public void setId(String item)
			{
				id = item;
			}

		public void setPosition(String item)
			{
				position = item;
			}

		public void setSize(String item)
			{
				size = item;
			}

		public void setSrc(String item)
			{
				src = item;
			}

		public void setTitle(String item)
			{
				title = item;
			}

		public void setColors(String item)
			{
				colors = item;
			}

		/**
		 * The key pair handled here must match the one in addChild, so that a ShapeElement9 built
		 * here ends up in shapeData.
		 */
		@Override
		public ChildElement3 createChild(int modelKey, int classKey)
			{
				if (modelKey == 30)
					{
						switch (classKey)
							{
							case 854:
								return new ShapeElement9(modelKey, classKey);
							default:
								break;
							}
					}
				return super.createChild(modelKey, classKey);
			}

		@Override
		public void attachChild(int modelKey, int classKey, ChildElement3 child)
			{
				if (modelKey == 30)
					{
						switch (classKey)
							{
							// Only one child is kept, so a later child with the same keys replaces
							// the earlier one.
							case 854:
								setShapeData((ShapeElement9) child);
								return;
							default:
								break;
							}
					}
				super.attachChild(modelKey, classKey, child);
			}

		@Override
		public void startElement(String namespaceURI, String local, String qname, Attributes attributes)
			{
				// Each attribute is read on its own; an absent one leaves its field as it was.
				String vala = attributes.getValue("alignshape");
				if (vala != null)
					{
						setAlignShape(OnOffType.fromString(vala));
					}
				// The two-argument lookup matches by namespace URI and local name, while the
				// one-argument lookups match by qualified name. An attribute read by namespace
				// therefore matches whatever prefix it carries, while one read by plain name
				// matches only when written exactly that way.
				String valb = attributes.getValue("urn:schemas-microsoft-com:office:office", "althref");
				if (valb != null)
					{
						setAltHref(valb);
					}
				String valc = attributes.getValue("angle");
				if (valc != null)
					{
						// getBigDecimal from ElementBase turns the angle text into a number.
						setAngle(getBigDecimal(valc));
					}
				String vald = attributes.getValue("aspect");
				if (vald != null)
					{
						setAspect(FitMode.fromValue(vald));
					}
				String vale = attributes.getValue("color");
				if (vale != null)
					{
						setColor(vale);
					}
				String valf = attributes.getValue("color2");
				if (valf != null)
					{
						setColor2(valf);
					}
				String valhd = attributes.getValue("colors");
				if (valhd != null)
					{
						setColors(valhd);
					}
				String valhc = attributes.getValue("urn:schemas-microsoft-com:office:office", "detectmouseclick");
				if (valhc != null)
					{
						setDetectMouseClick(OnOffType.fromString(valhc));
					}
				String valg = attributes.getValue("focus");
				if (valg != null)
					{
						setFocus(valg);
					}
				String valh = attributes.getValue("focusposition");
				if (valh != null)
					{
						setFocusPosition(valh);
					}
				String vali = attributes.getValue("focussize");
				if (vali != null)
					{
						setFocusSize(vali);
					}
				String valj = attributes.getValue("urn:schemas-microsoft-com:office:office", "href");
				if (valj != null)
					{
						setHref(valj);
					}
				String valk = attributes.getValue("id");
				if (valk != null)
					{
						setId(valk);
					}
				String valhg = attributes.getValue("method");
				if (valhg != null)
					{
						setMethod(SmoothingType.parse(valhg));
					}
				// The on attribute is stored in the onAction field.
				String vall = attributes.getValue("on");
				if (vall != null)
					{
						setOnAction(OnOffType.fromString(vall));
					}
				String valm = attributes.getValue("opacity");
				if (valm != null)
					{
						setOpacity(valm);
					}
				String valn = attributes.getValue("urn:schemas-microsoft-com:office:office", "opacity2");
				if (valn != null)
					{
						setOpacity2(valn);
					}
				String valo = attributes.getValue("origin");
				if (valo != null)
					{
						setOrigin(valo);
					}
				String valhf = attributes.getValue("position");
				if (valhf != null)
					{
						setPosition(valhf);
					}
				String valp = attributes.getValue("recolor");
				if (valp != null)
					{
						setRecolor(OnOffType.fromString(valp));
					}
				// The relationships-namespace id is stored in relationshipId, separate from relid,
				// which is read next from another namespace.
				String valdb = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
				if (valdb != null)
					{
						setRelationshipId(valdb);
					}
				String valq = attributes.getValue("urn:schemas-microsoft-com:office:office", "relid");
				if (valq != null)
					{
						setRelId(valq);
					}
				String valr = attributes.getValue("rotate");
				if (valr != null)
					{
						setRotate(OnOffType.fromString(valr));
					}
				String vals = attributes.getValue("size");
				if (vals != null)
					{
						setSize(vals);
					}
				String valt = attributes.getValue("src");
				if (valt != null)
					{
						setSrc(valt);
					}
				String valu = attributes.getValue("urn:schemas-microsoft-com:office:office", "title");
				if (valu != null)
					{
						setTitle(valu);
					}
				String valhh = attributes.getValue("type");
				if (valhh != null)
					{
						setType(FillType2.fromValue(valhh));
					}
				// All fields are set before the base class sees the element.
				super.startElement(namespaceURI, local, qname, attributes);
			}

	}
