/*
 * Holds one entity's header collection, body and parent, and derives its MIME type from its own
 * and its parent's Content-Type headers. Headers are installed through setFill and read back by
 * name with find, then cast to the expected header type. The body is linked back to this entity as
 * its parent, and dispose passes through to it. Subclasses make the final MIME type decision in
 * resolveMimeType.
 */
package unnamed;

/**
 * Base of a MIME entity holding its headers, body and parent entity.
 */
public abstract class HeaderStore implements Element2
{
	private ListenerCollection headers = null;
	private ShadingHolder body = null;
	private Element2 parent = null;

	protected HeaderStore()
	{
	}

	/**
	 * Receives this entity's Content-Type and the parent's, where the parent's is null when there
	 * is no parent.
	 */
	protected abstract String resolveMimeType(ContentType3 ctype, ContentType3 parentCtype);

	private ContentType3 getContentType()
	{
		return (ContentType3)getHeader("Content-Type");
	}

	SourceContext getHeader(String name)
	{
		ListenerCollection headers = getFill();
		if (headers == null) {
			return null;
		}
		return (SourceContext)headers.find(name);
	}

	@Override
	public void setParent(Element2 parent)
	{
		this.parent = parent;
	}

	public Element2 getParent()
	{
		return parent;
	}

	@Override
	public void setFill(ListenerCollection headers)
	{
		this.headers = headers;
	}

	@Override
	public ListenerCollection getFill()
	{
		return headers;
	}

	/**
	 * Resolves the MIME type from the Content-Type headers of this entity and its parent
	 */
	public String getMimeType()
	{
		ContentType3 parentCType = null;
		if (getParent() != null)
			parentCType = (ContentType3)getParent().getFill().find("Content-Type");
		return resolveMimeType(getContentType(), parentCType);
	}

	@Override
	public void setLine(ShadingHolder line)
	{
		// A second call fails, so a body is attached at most once and is never replaced.
		if (body != null)
			throw new IllegalStateException("body already set");

		this.body = line;
		this.body.setShading(this);
	}

	@Override
	public ShadingHolder getLine()
	{
		return body;
	}

	@Override
	public void dispose()
	{
		if (body != null)
			body.dispose();
	}

	@Override
	public boolean isVisible()
	{
		ContentType3 ctype = getContentType();

		// The boundary check runs before getMimeType, so an entity whose type says multipart but
		// has no boundary is never treated as multipart.
		return
			ctype != null
			&& ctype.getBoundary() != null
			&& getMimeType().startsWith("multipart/");
	}

	public String getDisposition()
	{
		NamespacedItem cd = (NamespacedItem)getHeader("Content-Disposition");
		return cd == null ? null : cd.getUri();
	}

	/**
	 * The filename parameter of Content-Disposition, else the name parameter of Content-Type.
	 */
	public String getFilename()
	{
		NamespacedItem cd = (NamespacedItem)getHeader("Content-Disposition");
		String name = cd == null ? null : cd.getPrefix();
		if (name == null) {
			ContentType3 ctype = (ContentType3)getHeader("Content-Type");
			if (ctype != null)
				name = ctype.getParameter("name");
		}
		return name;
	}
}
