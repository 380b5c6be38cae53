package unnamed;

public class ClipPath extends ElementBase {
    public MathValueElement style;
    public GroupedStyleElement record;

    public ClipPath(int id, int ns) {
        super(id, ns);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 e) {
        switch (ns) {
            case 16:
                switch (id) {
                    case 662:
                        this.setStyle((MathValueElement) e);
                        return;

                    case 577:
                        this.setRecord((GroupedStyleElement) e);
                        return;
                }
                break;
        }
        super.attachChild(ns, id, e);
    }

    public void setRecord(GroupedStyleElement record) {
        this.record = record;
    }

    public void setStyle(MathValueElement style) {
        this.style = style;
    }
}
