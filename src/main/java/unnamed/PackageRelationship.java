/*
 * Holds one package relationship: the type is wrapped as an Identifier, and the target with its
 * mode as a QualifiedName.
 */
package unnamed;

/**
 * OPC relationship
 */
public class PackageRelationship {
    private QualifiedName target;
    private Identifier contentType;

    public PackageRelationship(String type, String target, String targetMode) {
        contentType = new Identifier(type);
        // Only one leading slash is removed, so "/xl/a.xml" becomes "xl/a.xml" and "//x" becomes
        // "/x". A null target throws NullPointerException here.
        if (target.indexOf('/') == 0) // strip leading slash
            this.target = new QualifiedName(target.substring(1), targetMode);
        else
            this.target = new QualifiedName(target, targetMode);
    }

    public Identifier getContentType() {
        return contentType;
    }

    public QualifiedName getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return "Target=\"" + target.toString() + "\"  " + "ContentType=\"" + contentType.toString() + "\"";
    }
}
