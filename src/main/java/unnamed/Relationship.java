package unnamed;

public class Relationship {

    private ContentType contentType ;
    private QualifiedName target=null;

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

    public ContentType getContentType() {
        return contentType;
    }

    public QualifiedName getTarget() {
        return target;
    }


    @Override
    public String toString()    {
        // Throws NullPointerException if target or contentType is null.
        return "Target=\"" + target.toString()+"\"  ContentType=\"" + contentType.toString()+"\"";
    }



}
