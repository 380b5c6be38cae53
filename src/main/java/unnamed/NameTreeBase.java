/*
 * Holds a node's attribute table and a ColorSpace evaluator. Typed values are read by passing that
 * table and a name to the evaluator, so getFloat, getInt, getObject and resolveNumber are single
 * delegating calls with no caching. A CellRef2 listener can be attached and read back, and init
 * does nothing in this class.
 */
package unnamed;

public class NameTreeBase {
	/**
	 * Evaluator used to look up attribute values
	 */
	protected ColorSpace evaluator = null;

	/**
	 * map of attribute / values for the node
	 */
	protected SyncHashTable context = null;

	protected boolean resolved = false;

	private CellRef2 listener = null;

	/**
	 * Initialise the data structure; an empty context is created when none is
	 * given
	 * 
	 * @param evaluator
	 *            the evaluator used to look up values
	 */
	public NameTreeBase(ColorSpace evaluator, SyncHashTable context) {
		this.evaluator = evaluator;
		this.context = context;
		// A null context is replaced with a new empty table, so copyContext, toString and every
		// lookup can use the table without a null check.
		if (this.context == null) {
			this.context = new SyncHashTable();
		}
	}

	/**
	 * Copies the current attribute and value data
	 * 
	 * @return a new SyncHashTable containing attributes
	 */
	public SyncHashTable copyContext() {
		SyncHashTable cpy = new SyncHashTable(context);

		return cpy;
	}

	/**
	 * Resolve a Number type
	 * 
	 * @param name
	 *            the name to resolve
	 * @return the Number value for name
	 */
	protected Number resolveNumber(String name) {
		// Unlike the context, the evaluator is never given a default, so with a null evaluator
		// this and the other lookups throw NullPointerException.
		return evaluator.getNumber(context, name);
	}

	/**
	 * Return the listener on the node
	 * 
	 * @return the listener
	 */
	public CellRef2 getListener() {
		return listener;
	}

	/**
	 * Set the listener for the node
	 * 
	 * @param listener
	 *            the listener
	 */
	public void setListener(CellRef2 listener) {
		this.listener = listener;
	}

	/**
	 * Helper to get named attribute as a float value
	 * 
	 * @param name
	 *            the named attribute
	 * @return the value of the named attribute as a float value
	 */
	public float getFloat(String name) {
		return evaluator.getFloat(context, name);
	}

	/**
	 * Helper to get named attribute as an integer value
	 * 
	 * @param name
	 *            the named attribute
	 * @return the value of the named attribute as an integer value
	 */
	public int getInt(String name) {
		return evaluator.getInt(context, name);

	}

	/**
	 * Helper to get named attribute as an Object value
	 * 
	 * @param name
	 *            the named attribute
	 * @return the value of the named attribute as an Object
	 */
	public Object getObject(String name) {
		return evaluator.getValue(context, name);
	}

	public void init() {
	}

	/**
	 * Return the expression evaluator
	 * 
	 * @return the evaluator
	 */
	public ColorSpace getEvaluator() {
		return evaluator;
	}

	@Override
	public String toString() {
		// Produces the runtime class name, then "=", then the table's own text, so subclasses
		// print their own names.
		return this.getClass().getName() + "=" + context.toString();
	}
}
