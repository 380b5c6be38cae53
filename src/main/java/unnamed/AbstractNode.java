/*
 * Holds the common state of a parsed source node: a ParserLocation type, a start position, a
 * length, a parent link and an ItemList scope, all set through setters that overwrite the fields
 * in place. Subclasses supply format, and getLabel returns format(false), so the label is whatever
 * a subclass produces for the unformatted case. getEndPosition and setEndPosition read and write
 * the field named length, which holds the offset where the node ends in the page.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractNode implements Serializable,SourceNode
{
	/**
	 * Symbol type given at construction; addItem replaces it later.
	 */
	protected ParserLocation type; 
	protected int startPosition; 
	protected int length; 
	/**
	 * Parent link, null until addOperand stores one; nothing here registers this node with that
	 * parent.
	 */
	protected SourceNode parent; 
	/**
	 * Scope metadata, null until setScope is called, so getScope returns null on a fresh node.
	 */
	protected ItemList metadata; 
	
	/**
	 * Creates the specified type starting at startPosition
	 * in the input with a length of length.
	 * @param type The type of symbol 
	 * @param startPosition Where the symbol begins
	 * @param length The length of the symbol
	 */
	public AbstractNode( final ParserLocation type, final int startPosition, final int length)
	{
		this.type = type;
		this.startPosition = startPosition;
		this.length = length;
		this.parent = null;
		this.metadata = null;
	}
	
	/**
	 * Return a string representation of the current node.	
	 * @return String label 
	 */
	@Override
	public String getLabel()
	{
		return format(false);		
	}

	/**
	 * The node's markup, as format(false) gives it.
	 * @return String markup
	 */
	@Override
	public String getText2()
	{
		return getLabel();
	}

	/**
	 * The node's plain text: none by default, a text node gives its text.
	 * @return String plain text
	 */
	@Override
	public String getValue()
	{
		return "";
	}

	/**
	 * Visitors have no hook for a node kind of the other tree, so it is passed over.
	 * @param visitor the visitor
	 */
	@Override
	public void addAnnotation(AbstractVisitor visitor)
	{
	}

	/**
	 * Handlers have no hook for a node kind of the other tree, so it is passed over.
	 * @param handler the handler
	 */
	@Override
	public void addBody(AbstractHandler handler)
	{
	}

	/**
	 * Gets the value of type 
	 * @return the value of type
	 */
	public ParserLocation getType()
	{
		return type;		
	}
	
	/**
	 * Gets the offset where this node ends, held in the length field.
	 * @return the end offset of this node.
	 */
	@Override
	public int getEndPosition()
	{
		return length; 
	}
	
	/**
	 * Gets the value of the extended metadata provided for the current scope.
	 * @return the value of item 
	 */
	@Override
	public ItemList getScope()
	{
		return metadata;
	}

	/**
	 * Does nothing by default.
	 */
	@Override
	public void reset()
	{

	}

	/**
	 * Sets the parent node.
	 * @param operand the parent node
	 */
	@Override
	public void addOperand( SourceNode operand )
	{
		this.parent = operand;
	}

	/**
	 * Sets the type of symbol.
	 * @param type The new type
	 */
	@Override
	public void addItem( ParserLocation type )
	{
		this.type = type; 
	}
	
	/**
	 * Sets the value of the extended metadata provided for the current scope.
	 * @param scope The new scope 
	 */
	@Override
	public void setScope(ItemList scope ) 
	{
		this.metadata = scope;
	}
	
	/**
	 * Clones the current object.
	 * @return Cloned node.
	 * @throws CloneNotSupportedException if the object cannot be cloned
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		// Object.clone copies fields by reference, so a clone shares its parent, type and scope
		// objects with the original.
		return super.clone();
	}
	
	/**
	 * Gets the value of the current position in the input stream.
	 * @return the current position in the source string
	 */
	@Override
	public int getStartPosition()
	{
		return startPosition;
	}
	
	/**
	 * Returns null by default.
	 * @return String The value of the text 
	 */
	public String getText()
	{
		// The base node carries no text, so callers must be ready for null here.
		return null;
	}
	
	/**
	 * Sets the offset where this node ends, held in the length field.
	 * @param endPosition The new end offset
	 */
	@Override
	public void setEndPosition(int endPosition )
	{
		this.length = endPosition; 
	}
	
	@Override
	public abstract String format(boolean format);

	@Override
	public void setStartPosition(int startPosition )
	{
		this.startPosition = startPosition;
	}
	
}
