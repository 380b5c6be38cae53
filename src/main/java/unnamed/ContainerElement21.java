/*
 * Holds up to two typed child elements of a parsed tree node, picked out by group and element
 * index as children arrive; every other child is passed to the inherited attachChild.
 */
package unnamed;

public class ContainerElement21 extends XmlElement3 {

    public ContainerElement21(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int groupIndex, int elementIndex, ChildElement3 child) {

        // Only group 0 is matched here. A listed child that is not of the cast type throws
        // ClassCastException, and a second child with the same index replaces the first.
        switch (groupIndex) {
            case 0:
                switch (elementIndex) {
                    case 0x1d7:
                        setBodyPart((SeriesBuildStepElement) child);
                        return;
                    case 0x2a1:
                        setSectionProps((BuildStepElement) child);
                        return;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        super.attachChild(groupIndex, elementIndex, child);
        return;
    }

    public void setSectionProps(BuildStepElement buildstepelement) {
        sectionProps = buildstepelement;
    }
    public BuildStepElement sectionProps;
    public void setBodyPart(SeriesBuildStepElement seriesbuildstepelement) {
        bodyPart = seriesbuildstepelement;
    }
    public SeriesBuildStepElement bodyPart;
}
