/*
 * Element node that sorts children whose first id is 1 into typed fields. Shapes, pair (1, 1107),
 * accumulate in a list created on first use. Every other recognised pair fills a single field, so
 * a repeated child replaces the earlier one. Unrecognised pairs go to the base class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlideElement extends ElementBase
{
    public DrawingElement background;
    public FooterInfo footer;
    public BodyProperties props;
    public GroupRangeElement colorMap;
    /**
     * Null until the first shape arrives; order follows arrival.
     */
    public List shapes;
    public FillModeElement timing;
    public Theme transition;
    
    public SlideElement(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void addChildElement(final int n, final int n2, final ChildElement3 childElement3Impl) {
        // Each case casts to its field's type, so the child built for that pair must be of that
        // type, or a ClassCastException follows.
        if (n == 1) {
            switch (n2) {
                case 1367: {
                    this.setTransition((Theme)childElement3Impl);
                    return;
                }
                case 1091: {
                    this.setColorMap((GroupRangeElement)childElement3Impl);
                    return;
                }
                case 1760: {
                    this.setProps((BodyProperties)childElement3Impl);
                    return;
                }
                case 1107: {
                    this.addShape((ConnectorShape)childElement3Impl);
                    return;
                }
                case 824: {
                    this.setBackground((DrawingElement)childElement3Impl);
                    return;
                }
                case 1108: {
                    this.setTiming((FillModeElement)childElement3Impl);
                    return;
                }
                case 1976: {
                    this.setFooter((FooterInfo)childElement3Impl);
                    return;
                }
            }
        }
        super.addChildElement(n, n2, childElement3Impl);
    }
    
    public void setBackground(final DrawingElement background) {
        this.background = background;
    }
    
    public void addShape(final ConnectorShape connectorShape) {
        if (this.shapes == null) {
            this.shapes = new ArrayList();
        }
        this.shapes.add(connectorShape);
    }
    
    public void setProps(final BodyProperties props) {
        this.props = props;
    }
    
    public void setTiming(final FillModeElement timing) {
        this.timing = timing;
    }
    
    public void setColorMap(final GroupRangeElement colorMap) {
        this.colorMap = colorMap;
    }
    
    public void setFooter(final FooterInfo footer) {
        this.footer = footer;
    }
    
    public void setTransition(final Theme transition) {
        this.transition = transition;
    }
}
