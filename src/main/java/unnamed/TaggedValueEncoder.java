package unnamed;

import java.io.IOException;

public class TaggedValueEncoder
    extends
        TextRenderer
{
    private final GraphicsColor node;
    
    TaggedValueEncoder( EmfDriver output, TextElement2 resources, GraphicsColor node )
        throws
            IOException
    {
        super( output, resources );
        this.node = node;
    }
    
    /**
     * Each node kind takes its own path. For kinds 1 to 3, the clip is set to the text before the
     * cast node goes to the context as a fill; kind 0 sets the fill colour first and shows the text
     * after. Any other kind writes nothing.
     */
    @Override
    public void writeTo( CharReader expressionEncoder )
        throws
            IOException
    {
        
        switch ( node.getType() )
        {
            case 0:
                context.pathState.drawShape( node, (byte) 0 );
                showText( expressionEncoder );
                break;
            case 1:
                clipToTextOutline( expressionEncoder );
                GradientSpec cellRefNode = (GradientSpec)node;
                context.renderGradient(cellRefNode,fontResource,fontRef);
                break;
            case 2:
                clipToTextOutline( expressionEncoder );
                RadiusShape areaRefNode = (RadiusShape)node;
                context.renderRadial(areaRefNode,fontResource,fontRef);
                break;
            case 3:
                clipToTextOutline( expressionEncoder );
                ImageObject operationNode = (ImageObject)node;
                context.drawImageWithTransform( operationNode, StyleUtil.resolveColor(fontSource,operationNode) );
                break;
            default:
        }
        
        return;
    }
}
