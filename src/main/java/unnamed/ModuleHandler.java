/*
 * Routes child records by namespace and local code: in namespace 7, code 410 is kept as
 * firstRecord and 414 as secondRecord, and every other record goes to the base dispatch.
 */
package unnamed;

public class ModuleHandler extends XmlElement3 {
    public SceneHandler firstRecord;
    public AnchorInfo secondRecord;

    public ModuleHandler(int lang, int uri)
    {
        super(lang, uri);
    }

    @Override
    public void dispatchRecord(int uri, int local, ChildElement3 record)
    {
        // Matched records return without reaching super, so the base never sees them; the casts
        // throw ClassCastException if a record of another type arrives under these codes.
        if(uri == 7)
        {
            switch(local)
            {
            default:
                break;

            case 410:
                setFirstRecord((SceneHandler)record);
                return;

            case 414:
                setSecondRecord((AnchorInfo)record);
                return;
            }
        }
        super.dispatchRecord(uri, local, record);
    }

    public void setFirstRecord(SceneHandler octetdata)
    {
        firstRecord = octetdata;
    }

    public void setSecondRecord(AnchorInfo returnmark)
    {
        secondRecord = returnmark;
    }
}
