package unnamed;

import org.xml.sax.Attributes;

/**
 * Attribute holder for an extrusion element. Every field stays null until startElement finds its
 * attribute, so null means the attribute was absent rather than a default value.
 */
public class ExtrusionProperties
        extends XmlElement3
{

    /**
     * Parsed with SizeMode2.fromValue rather than OnOffType.fromString, unlike the on/off flags
     * below.
     */
    public SizeMode2 colorMode;
    public OnOffType autoRotationCenter;
    public OnOffType lightFace;
    public OnOffType lightHarsh;
    public OnOffType lightHarsh2;
    public OnOffType lockRotationCenter;
    public OnOffType metal;
    /**
     * Read from the namespaced "ext" attribute, so an unqualified "ext" attribute is not picked up
     * here.
     */
    public AccessMode extension;
    public OnOffType on;
    public AxisPlane plane;
    public ProjectionType shapeType;
    public SurfaceRenderMode render;
    /**
     * Boxed Float so that null can stand for an absent attribute; filled through parseFloatObject.
     */
    public Float orientationAngle;
    public Float shininess;
    public Float skewAngle;
    /**
     * The string fields keep the attribute text exactly as given; no unit or number parsing
     * happens in this class.
     */
    public String backDepth;
    public String brightness;
    public String color;
    public String diffusity;
    public String edge;
    public String facet;
    public String foreDepth;
    public String lightLevel;
    public String lightLevel2;
    public String lightPosition;
    public String lightPosition2;
    public String orientation;
    public String rotationAngle;
    public String rotationCenter;
    /**
     * Filled from the attribute "skewamt", whose name differs from the field name.
     */
    public String skewAmount;
    public String specularity;
    public String viewpoint;
    public String viewpointOrigin;

    /**
     * @param parentNamespaceId
     *            The local namespace ID to use for this node.
     * @param parentElementId
     *            The local element ID to use for this node.
     */
    public ExtrusionProperties(int parentNamespaceId, int parentElementId)
    {
        // The IDs are passed up unchanged; this class keeps no copy of them.
        super(parentNamespaceId, parentElementId);
    }

    /**
     * Sets a new value for the on field.
     * 
     * @param on
     *            The field value.
     */
    public void setOn(OnOffType on)
    {
        this.on = on;
    }


    /**
     * Adds no child handling of its own; every child goes to the base class.
     */
    @Override
    public void attachChild(int nsLocalId, int elemLocalId,
                    ChildElement3 child)
    {
        super.attachChild(nsLocalId, elemLocalId, child);
    }

    /**
     * Sets a new value for the colorMode field.
     * 
     * @param colorMode
     *            The field value.
     */
    public void setColorMode(SizeMode2 colorMode)
    {
        this.colorMode = colorMode;
    }

    /**
     * Sets a new value for the extension field.
     * 
     * @param extension
     *            The field value.
     */
    public void setExtension(AccessMode extension)
    {
        this.extension = extension;
    }

    /**
     * Sets a new value for the plane field.
     * 
     * @param plane
     *            The field value.
     */
    public void setPlane(AxisPlane plane)
    {
        this.plane = plane;
    }

    /**
     * Sets a new value for the render field.
     * 
     * @param render
     *            The field value.
     */
    public void setRender(SurfaceRenderMode render)
    {
        this.render = render;
    }

    /**
     * Sets a new value for the shapeType field.
     * 
     * @param shapeType
     *            The field value.
     */
    public void setShapeType(ProjectionType shapeType)
    {
        this.shapeType = shapeType;
    }

    /**
     * Sets a new value for the backDepth field.
     * 
     * @param backDepth
     *            The field value.
     */
    public void setBackDepth(String backDepth)
    {
        this.backDepth = backDepth;
    }

    /**
     * Sets a new value for the brightness field.
     * 
     * @param brightness
     *            The field value.
     */
    public void setBrightness(String brightness)
    {
        this.brightness = brightness;
    }

    /**
     * Sets a new value for the diffusity field.
     * 
     * @param diffusity
     *            The field value.
     */
    public void setDiffusity(String diffusity)
    {
        this.diffusity = diffusity;
    }

    /**
     * Sets a new value for the orientationAngle field.
     * 
     * @param orientationAngle
     *            The field value.
     */
    public void setOrientationAngle(Float orientationAngle)
    {
        this.orientationAngle = orientationAngle;
    }

    /**
     * Sets a new value for the edge field.
     * 
     * @param edge
     *            The field value.
     */
    public void setEdge(String edge)
    {
        this.edge = edge;
    }

    /**
     * Sets a new value for the shininess field.
     * 
     * @param shininess
     *            The field value.
     */
    public void setShininess(Float shininess)
    {
        this.shininess = shininess;
    }

    /**
     * Sets a new value for the facet field.
     * 
     * @param facet
     *            The field value.
     */
    public void setFacet(String facet)
    {
        this.facet = facet;
    }

    /**
     * Sets a new value for the skewAngle field.
     * 
     * @param skewAngle
     *            The field value.
     */
    public void setSkewAngle(Float skewAngle)
    {
        this.skewAngle = skewAngle;
    }

    /**
     * Sets a new value for the foreDepth field.
     * 
     * @param foreDepth
     *            The field value.
     */
    public void setForeDepth(String foreDepth)
    {
        this.foreDepth = foreDepth;
    }

    /**
     * Sets a new value for the lightLevel field.
     * 
     * @param lightLevel
     *            The field value.
     */
    public void setLightLevel(String lightLevel)
    {
        this.lightLevel = lightLevel;
    }

    /**
     * Sets a new value for the lightLevel2 field.
     * 
     * @param lightLevel2
     *            The field value.
     */
    public void setLightLevel2(String lightLevel2)
    {
        this.lightLevel2 = lightLevel2;
    }

    /**
     * Sets a new value for the lightPosition field.
     * 
     * @param lightPosition
     *            The field value.
     */
    public void setLightPosition(String lightPosition)
    {
        this.lightPosition = lightPosition;
    }

    /**
     * Sets a new value for the lightPosition2 field.
     * 
     * @param lightPosition2
     *            The field value.
     */
    public void setLightPosition2(String lightPosition2)
    {
        this.lightPosition2 = lightPosition2;
    }

    /**
     * Sets a new value for the orientation field.
     * 
     * @param orientation
     *            The field value.
     */
    public void setOrientation(String orientation)
    {
        this.orientation = orientation;
    }

    /**
     * Sets a new value for the rotationAngle field.
     * 
     * @param rotationAngle
     *            The field value.
     */
    public void setRotationAngle(String rotationAngle)
    {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Sets a new value for the rotationCenter field.
     * 
     * @param rotationCenter
     *            The field value.
     */
    public void setRotationCenter(String rotationCenter)
    {
        this.rotationCenter = rotationCenter;
    }

    /**
     * Sets a new value for the skewAmount field.
     * 
     * @param skewAmount
     *            The field value.
     */
    public void setSkewAmount(String skewAmount)
    {
        this.skewAmount = skewAmount;
    }

    /**
     * Sets a new value for the specularity field.
     * 
     * @param specularity
     *            The field value.
     */
    public void setSpecularity(String specularity)
    {
        this.specularity = specularity;
    }

    /**
     * Sets a new value for the viewpoint field.
     * 
     * @param viewpoint
     *            The field value.
     */
    public void setViewpoint(String viewpoint)
    {
        this.viewpoint = viewpoint;
    }

    /**
     * Sets a new value for the viewpointOrigin field.
     * 
     * @param viewpointOrigin
     *            The field value.
     */
    public void setViewpointOrigin(String viewpointOrigin)
    {
        this.viewpointOrigin = viewpointOrigin;
    }

    /**
     * Sets a new value for the color field.
     * 
     * @param color
     *            The field value.
     */
    public void setColor(String color)
    {
        this.color = color;
    }

    /**
     * Each attribute is read only when present, so a missing attribute leaves any earlier value
     * untouched. Enum-typed values go through fromString or fromValue, and how those react to
     * unknown text is decided there. The base class sees the attributes only after all fields are
     * set.
     */
    @Override
    public void startElement(String uri, String localName, String name,
                    Attributes atts)
    {
        // Handle the autoRotationCenter attribute.
        String autoRotationCenter = atts.getValue("autorotationcenter");
        if (autoRotationCenter != null)
            this.setAutoRotationCenter(OnOffType.fromString(autoRotationCenter));

        // Handle the backDepth attribute.
        String backDepth = atts.getValue("backdepth");
        if (backDepth != null)
            this.setBackDepth(backDepth);

        // Handle the brightness attribute.
        String brightness = atts.getValue("brightness");
        if (brightness != null)
            this.setBrightness(brightness);

        // Handle the color attribute.
        String color = atts.getValue("color");
        if (color != null)
            this.setColor(color);

        // Handle the colorMode attribute.
        String colorMode = atts.getValue("colormode");
        if (colorMode != null)
            this.setColorMode(SizeMode2.fromValue(colorMode));

        // Handle the diffusity attribute.
        String diffusity = atts.getValue("diffusity");
        if (diffusity != null)
            this.setDiffusity(diffusity);

        // Handle the edge attribute.
        String edge = atts.getValue("edge");
        if (edge != null)
            this.setEdge(edge);

        // Handle the extension attribute.
        String extension = atts.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (extension != null)
            this.setExtension(AccessMode.fromValue(extension));

        // Handle the facet attribute.
        String facet = atts.getValue("facet");
        if (facet != null)
            this.setFacet(facet);

        // Handle the foreDepth attribute.
        String foreDepth = atts.getValue("foredepth");
        if (foreDepth != null)
            this.setForeDepth(foreDepth);

        // Handle the lightFace attribute.
        String lightFace = atts.getValue("lightface");
        if (lightFace != null)
            this.setLightFace(OnOffType.fromString(lightFace));

        // Handle the lightHarsh attribute.
        String lightHarsh = atts.getValue("lightharsh");
        if (lightHarsh != null)
            this.setLightHarsh(OnOffType.fromString(lightHarsh));

        // Handle the lightHarsh2 attribute.
        String lightHarsh2 = atts.getValue("lightharsh2");
        if (lightHarsh2 != null)
            this.setLightHarsh2(OnOffType.fromString(lightHarsh2));

        // Handle the lightLevel attribute.
        String lightLevel = atts.getValue("lightlevel");
        if (lightLevel != null)
            this.setLightLevel(lightLevel);

        // Handle the lightLevel2 attribute.
        String lightLevel2 = atts.getValue("lightlevel2");
        if (lightLevel2 != null)
            this.setLightLevel2(lightLevel2);

        // Handle the lightPosition attribute.
        String lightPosition = atts.getValue("lightposition");
        if (lightPosition != null)
            this.setLightPosition(lightPosition);

        // Handle the lightPosition2 attribute.
        String lightPosition2 = atts.getValue("lightposition2");
        if (lightPosition2 != null)
            this.setLightPosition2(lightPosition2);

        // Handle the lockRotationCenter attribute.
        String lockRotationCenter = atts.getValue("lockrotationcenter");
        if (lockRotationCenter != null)
            this.setLockRotationCenter(OnOffType.fromString(lockRotationCenter));

        // Handle the metal attribute.
        String metal = atts.getValue("metal");
        if (metal != null)
            this.setMetal(OnOffType.fromString(metal));

        // Handle the on attribute.
        String on = atts.getValue("on");
        if (on != null)
            this.setOn(OnOffType.fromString(on));

        // Handle the orientation attribute.
        String orientation = atts.getValue("orientation");
        if (orientation != null)
            this.setOrientation(orientation);

        // Handle the orientationAngle attribute.
        String orientationAngle = atts.getValue("orientationangle");
        // parseFloatObject converts the text; whatever it returns for text that is not a number is
        // stored as is.
        if (orientationAngle != null)
            this.setOrientationAngle(parseFloatObject(orientationAngle));

        // Handle the plane attribute.
        String plane = atts.getValue("plane");
        if (plane != null)
            this.setPlane(AxisPlane.parse(plane));

        // Handle the render attribute.
        String render = atts.getValue("render");
        if (render != null)
            this.setRender(SurfaceRenderMode.fromValue(render));

        // Handle the rotationAngle attribute.
        String rotationAngle = atts.getValue("rotationangle");
        if (rotationAngle != null)
            this.setRotationAngle(rotationAngle);

        // Handle the rotationCenter attribute.
        String rotationCenter = atts.getValue("rotationcenter");
        if (rotationCenter != null)
            this.setRotationCenter(rotationCenter);

        // Handle the shininess attribute.
        String shininess = atts.getValue("shininess");
        if (shininess != null)
            this.setShininess(parseFloatObject(shininess));

        // Handle the skewAmount attribute.
        String skewAmount = atts.getValue("skewamt");
        if (skewAmount != null)
            this.setSkewAmount(skewAmount);

        // Handle the skewAngle attribute.
        String skewAngle = atts.getValue("skewangle");
        if (skewAngle != null)
            this.setSkewAngle(parseFloatObject(skewAngle));

        // Handle the specularity attribute.
        String specularity = atts.getValue("specularity");
        if (specularity != null)
            this.setSpecularity(specularity);

        // Handle the shapeType attribute.
        String shapeType = atts.getValue("type");
        if (shapeType != null)
            this.setShapeType(ProjectionType.fromValue(shapeType));

        // Handle the viewpoint attribute.
        String viewpoint = atts.getValue("viewpoint");
        if (viewpoint != null)
            this.setViewpoint(viewpoint);

        // Handle the viewpointOrigin attribute.
        String viewpointOrigin = atts.getValue("viewpointorigin");
        if (viewpointOrigin != null)
            this.setViewpointOrigin(viewpointOrigin);

        // Called last, so any base-class work on the attributes runs after this element's fields
        // are filled.
        super.startElement(uri, localName, name, atts);
    }

    /**
     * Sets a new value for the autoRotationCenter field.
     * 
     * @param autoRotationCenter
     *            The field value.
     */
    public void setAutoRotationCenter(OnOffType autoRotationCenter)
    {
        this.autoRotationCenter = autoRotationCenter;
    }

    /**
     * Sets a new value for the lightFace field.
     * 
     * @param lightFace
     *            The field value.
     */
    public void setLightFace(OnOffType lightFace)
    {
        this.lightFace = lightFace;
    }

    /**
     * Sets a new value for the lightHarsh field.
     * 
     * @param lightHarsh
     *            The field value.
     */
    public void setLightHarsh(OnOffType lightHarsh)
    {
        this.lightHarsh = lightHarsh;
    }

    /**
     * Sets a new value for the lightHarsh2 field.
     * 
     * @param lightHarsh2
     *            The field value.
     */
    public void setLightHarsh2(OnOffType lightHarsh2)
    {
        this.lightHarsh2 = lightHarsh2;
    }

    /**
     * Sets a new value for the lockRotationCenter field.
     * 
     * @param lockRotationCenter
     *            The field value.
     */
    public void setLockRotationCenter(OnOffType lockRotationCenter)
    {
        this.lockRotationCenter = lockRotationCenter;
    }

    /**
     * Sets a new value for the metal field.
     * 
     * @param metal
     *            The field value.
     */
    public void setMetal(OnOffType metal)
    {
        this.metal = metal;
    }
}
