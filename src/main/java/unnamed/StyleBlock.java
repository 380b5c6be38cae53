package unnamed;

public class StyleBlock extends XmlElement3
    {
    public FontElement2 border;
    public RelationshipElement4 insideStyle;
    public RelationshipElement4 startStyle;
    public RelationshipElement4 endStyle;
    public RelationshipElement4 outsideStyle;
    
    public StyleBlock(int o, int tid)
        {
        super(o, tid);
        }
    
    @Override
    public void attachChild(int ns, int id, ChildElement3 b)
        {
        switch(ns)
            {
            case 24:
            switch(id)
                {
                case 1543:
                    this.setOutsideStyle((RelationshipElement4) b);
                    return;
                
                case 1066:
                    this.setInsideStyle((RelationshipElement4) b);
                    return;
                
                case 358:
                    this.setStartStyle((RelationshipElement4) b);
                    return;
                
                case 359:
                    this.setEndStyle((RelationshipElement4) b);
                    return;
                
                case 882:
                    this.setBorder((FontElement2) b);
                    return;
                }
            
            }
        super.attachChild(ns, id, b);
        }
    
    public void setStartStyle(RelationshipElement4 a)
        {
        this.startStyle=a;
        }
    public void setEndStyle(RelationshipElement4 a)
        {
        this.endStyle=a;
        }
    public void setInsideStyle(RelationshipElement4 a)
        {
        this.insideStyle=a;
        }
    public void setOutsideStyle(RelationshipElement4 a)
        {
        this.outsideStyle=a;
        }
    
    public void setBorder(FontElement2 a)
        {
        this.border=a;
        }
    }
