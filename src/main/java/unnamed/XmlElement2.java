/*
 * Mutable in-memory XML element tree: each node holds a name, a text value, ordered attributes,
 * ordered children and a parent link that is set when a child is appended or inserted. Attributes
 * and children are found by linear or list lookups, and setters replace or append. writeTo renders
 * the node recursively as indented text, which renderToStream, serialize and toString wrap for
 * byte or string output.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

public class XmlElement2 {
	
	private XmlElement2 parent = null;
	private String name = new String();
	private String value = new String();
	private ElementVector attributes = new ElementVector();
	private NamedItemList children = new NamedItemList();
	private Object userData = null;
	
	public XmlElement2(){
      // initialize to null
      setUserData(null);
      setParent(null);
	}
    public XmlElement2(String tag){

      this();
      setName(tag);
   }
    
        public Attribute findAttribute(String attrName)
        {
         // Returns the first attribute whose name equals attrName exactly, or null.
         for (int i = 0; i < this.attributes.size(); i++) {
            Attribute attr = this.attributes.getItemAt(i);
            if (attr.getName().equals(attrName))
               return attr;
         }
         return null;
        }
        
        
	/**
	 * Writes through a PrintWriter without a charset, so the bytes use the platform default
	 * encoding.
	 */
	public ByteArrayOutputStream renderToStream(boolean wantChildren){
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintWriter w = new PrintWriter(buf);
		writeTo(w,0,wantChildren);
		w.flush();

		return buf;
	}
        public Attribute getAttributeAt(int i)
        {
         return this.attributes.getItemAt(i);
        }
        public void setQualifiedName(String nsPrefix, String localName)
        {
         this.name = nsPrefix + ":" + localName;
        }
        public void setNamespaceDecl(String nsPrefix, String nsUri)
        {
         // A namespace declaration is stored as an ordinary attribute named xmlns:prefix; an
         // existing declaration for the prefix has its URI replaced.
         setAttribute("xmlns:"+nsPrefix, nsUri );
        }
      // Returns the topmost ancestor, or null if this element has no parent
      public XmlElement2 getRoot()
      {
         XmlElement2 root = null;
         for(XmlElement2 it=getParent();it!=null;it=it.getParent())
            root = it;
         return root;
      }

        public XmlElement2 getChild(int i)
        {
            return this.children.get(i);
        }
      public void setChildText(String name, String sValue)
      {
        // Updates the value of the child that findChild returns, if there is one; otherwise
        // appends a new child with that name and text.
        XmlElement2 xItem = this.findChild(name);
        if ( xItem != null )
           xItem.setValue(sValue);
        else
        {
            xItem = new XmlElement2(name);
            xItem.setValue(sValue);
            appendChild(xItem);
        }
      }
        public String indent(int i)
        {
         // Three spaces per level, so level 2 gives six spaces.
         return repeat(i,"   ");

        }
        public void insertChild(XmlElement2 xNew, int index)
        {
         // Sets the parent link, as appendChild does, so getRoot from the new child reaches this
         // tree.
         xNew.setParent(this);
         this.children.insert(xNew, index);
        }

        public void writeAttributes(PrintWriter w)
        {
            int i;
            Attribute attr;
            int count =  this.getAttributeCount();
            for (i=0; i < count; i++)
            {
             attr = this.getAttributeAt(i);
             // Values are escaped; names are written as stored.
             w.print(" " + attr.getName() + "=" + '"' + XmlEscaper.escapeAttribute(attr.getValue()) + '"');
            }
        }
	public void writeTo(PrintWriter w, int level, boolean bChildren){
         String indent = this.indent(level);
         String name = this.getName();
         String value = getValue();

         // With children present and bChildren true, the element's own text value is not written;
         // otherwise children are left out and the value is written as escaped text.
         if ( hasChildren() && bChildren)
         {
             //format attributes
             w.print(indent+"<" + name);
             this.writeAttributes(w);
             w.println(">");

             //serialize children

            int i;
            int count = this.getChildCount();
            for(i=0;i< count;i++)
            {
                XmlElement2 child = getChild(i);
                child.writeTo(w, level+1, true);
            }
            //generate a close tag
            w.println(indent+"</" + name +">");
         }
         else
         {
              w.print(indent+"<" + name);
              this.writeAttributes(w);
              // An empty or null value still produces an explicit open and close tag pair, never a
              // self-closing tag.
              if ( value == null || value.length()==0)
                  w.println("></" + name +">");
              else
                  w.println(">"+ XmlEscaper.escapeAttribute(value) +"</" + name +">");
         }
      }
	public void addAttribute(Attribute attrIn){
		this.attributes.add(attrIn);
	}

	public void addAttribute(String name, String value){
	   Attribute attr = new Attribute(name,value);
	   addAttribute(attr);

	}
	public XmlElement2 getParent() {
		return parent;
	}

	public String getName() {
		return name;
	}

	public Object getUserData() {
		return userData;
	}

	public String getValue() {
		return value;
	}

	public int getAttributeCount() {
		return attributes.size();
	}

	public int getChildCount() {
		return children.size();
	}

	public XmlElement2 findChild(String xChildName) {
		return children.getByName(xChildName);
	}

	public boolean hasChildren() {
		return (this.getChildCount() > 0);
	}
	public XmlElement2 getChildByName(String name)
   {
         return this.children.findByNameSuffix(name);
   }
	public String getChildText(String tag)
   {
        XmlElement2 xChild = findChild(tag);
         // A missing child and an empty value both yield an empty string.
         return xChild != null ? xChild.getValue() : "";
   }

	public void setParent(XmlElement2 parent) {
		this.parent = parent;
	}

    public String repeat(int n, String s)
   {
        // With a negative n and a non-empty s the capacity is negative and StringBuffer throws; n
        // = 0 gives an empty string.
        StringBuffer sb = new StringBuffer(s.length()*n);
        int i;
        for(i=0;i<n;i++)
            sb.append(s);
        return sb.toString();
   }

    public String serialize(String charSet, boolean wantChildren)
   {
      // A named charset makes both the bytes and the returned string use that encoding; a null,
      // empty or unsupported name falls back to renderToStream and the platform default.
      if ( charSet != null && charSet.length() > 0)
         try {
            ByteArrayOutputStream cs = new ByteArrayOutputStream();
            PrintWriter w = new PrintWriter(new OutputStreamWriter(cs, charSet));
            writeTo(w,0,wantChildren);
            w.flush();
            return cs.toString(charSet);
         } catch (UnsupportedEncodingException e) {
           // ignore it
         }

      ByteArrayOutputStream os = renderToStream(wantChildren);
      return os.toString();
    }
    public void appendChild(XmlElement2 xItem)
    {
      xItem.setParent(this);
      this.children.add(xItem);
    }
	public String getAttributeValue(String attrName)
   {
	  Attribute attr = this.findAttribute(attrName);
      // A missing attribute and an empty value both yield an empty string.
      return attr != null ? attr.getValue() : "";
   }
	public void setAttribute(String attrName, String value)
   {
	  // Replaces the value of the first attribute with this name, keeping its position; otherwise
	  // adds a new attribute.
	  Attribute attr = this.findAttribute(attrName);
	  if ( attr != null )
		attr.setValue(value);
	  else
	     this.addAttribute(new Attribute(attrName, value));
   }

	public void setName(String name) {
		this.name = name;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void setValue(int value) {
		setValue(Integer.toString(value));
	}
	public void setValue(String value) {
		this.value = value;
	}
   @Override
   public String toString()
   {
      // render to an UTF-8 string
      return this.serialize("utf-8",true);
   }

}
