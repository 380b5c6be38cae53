package unnamed;

public class ArgumentNode
{
    private Object userData = null;
    private XmlElement2 node;
    private XmlElement2 parent;

    public ArgumentNode()
    {
        this.node = new XmlElement2("argument");
        this.parent = null;
    }

    public ArgumentNode(XmlElement2 parent, XmlElement2 node)
    {
        this.parent = parent;
        this.node = node;
    }

    public ArgumentNode(String name, String value)
    {
        this();
        setName(name);
        setValue(value);
    }

    private ArgumentValue ensureUserData()
    {
        XmlElement2 node = getNode();
        ArgumentValue data = (ArgumentValue)node.getUserData();
        if(data == null)
        {
            data = new ArgumentValue();
            node.setUserData(data);
            data.setTarget(node);
        }
        return data;
    }


    public static boolean isArgument(XmlElement2 node)
    {
        return "argument".equals(node.getName());
    }

    public XmlElement2 getNode()
    {
        return node;
    }

    public boolean isInput()
    {
        String direction = getDirection();
        return direction == null ? false : direction.equalsIgnoreCase("in");
    }

    public boolean isOutput()
    {
        return !isInput();
    }

    public String getDirection()
    {
        return getNode().getChildText("direction");
    }

    public String getName()
    {
        return getNode().getChildText("name");
    }
    public String getValue()
    {
        return ensureUserData().getValue();
    }

    public void setName(String name)
    {
        getNode().setChildText("name", name);
    }

    public void setValue(String value)
    {
        ensureUserData().setValue(value);
    }
}
