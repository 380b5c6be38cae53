/*
 * Builds the layout of one diagram. The constructor converts the diagram's position and size from
 * EMU to twentieths of a point, takes the layout name from the shape part and counts the diagram
 * in a shared usage counter. It then creates the node, edge, text and shape sub-layouts in that
 * order, giving each this object and its own part. Logging at level 11 is indented by four while
 * the sub-layouts are built.
 */
package unnamed;

public class DiagramLayout {
    /**
     * Shared by all instances and registered once, on first construction, from resourceNames, so
     * slot 0 counts diagrams.
     */
    private static int[] usageCounts = null;

    private static final String[] resourceNames = {
            "Diagram",
    };

    ReplayBuffer context;
    ShapeNodeHandler document;
    ThemeColorsElement styles;

    /**
     * Offset of the diagram in twentieths of a point.
     */
    int offsetX;
    int offsetY;

    /**
     * Outer size of the diagram in twentieths of a point.
     */
    int extentX;
    int extentY;

    String layoutName;
    StyleDataReader nodeLayout;
    DiagramDataHandler edgeLayout;
    DiagramDataReader textLayout;
    DiagramBuilder shapeLayout;

    /**
     * <p>Constructor for DiagramLayout.</p>
     *
     * @param context2 a {@link unnamed.ReplayBuffer} object.
     * @param opcPackage a {@link unnamed.DiagramDescriptor} object.
     * @param document a {@link unnamed.ShapeNodeHandler} object.
     * @param styles2 a {@link unnamed.ThemeColorsElement} object.
     * @param textPart a {@link unnamed.PackagePart} object.
     * @param shapePart a {@link unnamed.PackagePart} object.
     * @param nodePart a {@link unnamed.PackagePart} object.
     * @param edgePart a {@link unnamed.PackagePart} object.
     * @param offsetXEMU a int.
     * @param offsetYEMU a int.
     * @param extentXEMU a int.
     * @param extentYEMU a int.
     * @throws unnamed.ParseException2 if any.
     */
    public DiagramLayout(ReplayBuffer context2, DiagramDescriptor opcPackage,
            ShapeNodeHandler document, ThemeColorsElement styles2,
            PackagePart textPart,
            PackagePart shapePart,
            PackagePart nodePart,
            PackagePart edgePart, int offsetXEMU, int offsetYEMU, int extentXEMU, int extentYEMU) throws ParseException2 {
        context = context2;
        this.document = document;
        this.styles = styles2;
        // 1 Point is 12700 EMU, we scale even 1/20, so use 635 as divisor
        offsetX = offsetXEMU / 635;
        offsetY = offsetYEMU / 635;
        extentX = extentXEMU / 635;
        extentY = extentYEMU / 635;
        // Set before the sub-layouts are built, so layoutName already holds its value when they
        // receive this object.
        this.layoutName = shapePart.getName();
        if (usageCounts == null) {
            usageCounts = FeatureCounter.register(resourceNames);
        }
        usageCounts[0]++;
        Log2.printf(11, "))Diagram layout=%s\n",
                layoutName);
        Log2.indent(11, 4);

        // Each sub-layout receives this object before the constructor finishes, so the sub-layout
        // fields assigned later in this sequence are still null while the earlier ones are being
        // built.
        nodeLayout = new StyleDataReader(this, nodePart, opcPackage);
        edgeLayout = new DiagramDataHandler(this, edgePart, opcPackage);
        textLayout = new DiagramDataReader(this,
                textPart, opcPackage);
        shapeLayout = new DiagramBuilder(this, shapePart, opcPackage);
        Log2.indent(11, -4);
        Log2.print(11, "========\n");
    }


}
