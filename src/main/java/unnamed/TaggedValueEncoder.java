package unnamed;

import java.io.IOException;

public class TaggedValueEncoder
    extends
        edc
{
    private final GraphicsColor node;
    
    TaggedValueEncoder( ry output, TextElement2 resources, GraphicsColor node )
        throws
            IOException
    {
        super( output, resources );
        this.node = node;
    }
    
    /**
     * Each node kind takes its own path. For kinds 1 to 3, e() runs before the cast node goes to
     * sgc; kind 0 writes to expressionEncoder first and calls c() after. Any other kind writes
     * nothing.
     */
    public void a( CharReader expressionEncoder )
        throws
            IOException
    {
        
        switch ( node.oj() )
        {
            case 0:
                sgc.Xda.a( (tfa)node );
                expressionEncoder.a(sgc.Xda.m(ugc),vgc);
                c( expressionEncoder );
                break;
            case 1:
                e( expressionEncoder );
                bua cellRefNode = (bua)node;
                sgc.a(cellRefNode,wgc,vgc);
                break;
            case 2:
                e( expressionEncoder );
                dzd areaRefNode = (dzd)node;
                sgc.a(areaRefNode,wgc,vgc);
                break;
            case 3:
                e( expressionEncoder );
                el operationNode = (el)node;
                sgc.a( operationNode, co.a(xgc,operationNode) );
                break;
            default:
        }
        
        return;
    }
}
