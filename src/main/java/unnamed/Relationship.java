package unnamed;

import java.net.URI;

/**
 * Either a content-type mapping (a content type and the part or extension it targets) or a
 * relationship of a part (an id, a type and a target URI, inside the package or outside it).
 */
public class Relationship {

    private ContentType contentType ;
    private QualifiedName target=null;
	private String type;
	private IdentifiedItem id;
	private URI targetUri;
	private boolean internal;

    /**
     * One leading slash is removed from Target; a null Target throws NullPointerException.
     */
    public Relationship(String Contentname, String Target, String TargetMode) {

        contentType =  new ContentType(Contentname);
        if(Target.indexOf('/')==0) {
            this.target=new QualifiedName(Target.substring(1),TargetMode);
        } else {
            this.target=new QualifiedName(Target,TargetMode);
        }


    }

	/**
	 * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public Relationship(String id, String type, URI target, Boolean internal) {
		this.id = new IdentifiedItem(id);
		this.type = type;
		this.internal = internal;
		this.targetUri = target;
	}

    public ContentType getContentType() {
        return contentType;
    }

    public QualifiedName getTarget() {
        return target;
    }

	public IdentifiedItem getId() {
		return id;
	}

	public URI getTargetUri() {
		return targetUri;
	}

	public String getType() {
		return type;
	}

	public boolean isInternal() {
		return internal;
	}

    @Override
    public String toString()    {
        if (contentType == null) {
		// Throws NullPointerException if target is null.
		return (this.internal ? "Internal" : "External") + ": Id=\""
				+ id.toString() + "\" Target=" + targetUri.toString() + " Type=\""
				+ this.type + "\"";
        }
        // Throws NullPointerException if target or contentType is null.
        return "Target=\"" + target.toString()+"\"  ContentType=\"" + contentType.toString()+"\"";
    }



}
