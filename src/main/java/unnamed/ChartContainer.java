/*
 * Routes child elements handed to attach into four typed fields, keyed by a pair of integer codes
 * (prefix, then uri); any pair not recognised here is passed on to XmlElement3.attach.
 */
package unnamed;

public class ChartContainer extends XmlElement3 {

    public ModElement axis;
    public TransformElement dataSource;
    public PrintElement series;
    public TableHandler title;

    public ChartContainer(int prefix, int uri) {
        super(prefix, uri);
    }

    @Override
    public void attach(int prefix, int uri, ChildElement3 value) {
        // A recognised pair returns early, so the base class never also receives that child, and a
        // second child with the same pair replaces the field value stored by the first.
        if (prefix==0) {
            switch(uri) {
            case 929:
                setTitle((TableHandler)value);
                return;
            }
        }
        if (prefix==24) {
            switch(uri) {
            case 824:
                setAxis((ModElement)value);
                return;
            case 1315:
                setSeries((PrintElement)value);
                return;
            case 2089:
                setDataSource((TransformElement)value);
                return;
            }
        }
        super.attach(prefix, uri, value);
    }

    public void setTitle(TableHandler title) {
        this.title = title;
    }

    public void setAxis(ModElement axis) {
        this.axis = axis;
    }

    public void setSeries(PrintElement series) {
        this.series = series;
    }

    public void setDataSource(TransformElement dataSource) {
        this.dataSource = dataSource;
    }

}
