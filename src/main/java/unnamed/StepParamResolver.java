/*
 * Fills in default values for two chart axes and writes the results back to the axis model. For
 * each axis that is present, the axis is copied into a RenderState, and any field still at 0.0 is
 * treated as unset and replaced. A count of steps is then derived. Both steps reuse the
 * `labelMetrics` field, and each step copies it into the model before the next step overwrites it.
 */
package unnamed;

public class StepParamResolver extends AxisScaleLayout
{
    StepParamResolver (ChartConverter data)
    {
        this.axisModel = data;
    }

    @Override
    boolean
    needsRotation ()
    {
        // The first axis must be resolved and copied into the model before the second step
        // replaces `labelMetrics`.
        resolveFirstStep ();
        resolveSecondStep ();
        return true;
    }

    void
    resolveFirstStep ()
    {
        // An offsetY left at zero defaults to the maximum label height. An explicit 0.0 cannot be
        // kept, because it reads as unset.
        if (axisModel.axes[0] != null) {
            this.labelMetrics = new RenderState (axisModel.axes[0]);
            if (axisModel.axes[0].offsetY == 0.0)
                this.labelMetrics.offsetY = this.maxLabelHeight;
            if (axisModel.axes[0].offsetX == 0.0)
                this.labelMetrics.offsetX = 0.0;
            if (axisModel.axes[0].scaleX == 0.0)
                this.labelMetrics.scaleX = 1.0;
            if (axisModel.axes[0].scaleY == 0.0)
                this.labelMetrics.scaleY = 1.0;
            // Count is how many steps of scaleX fit in offsetY, e.g. offsetY 10 and scaleX 3 give
            // 3.
            this.labelMetrics.count =
                (int) Math.floor (this.labelMetrics.offsetY /
                                  this.labelMetrics.scaleX);

            // A count of zero becomes 1.
            if (this.labelMetrics.count == 0)
                this.labelMetrics.count = 1;
        }
        // This copy runs whether or not the axis was present.
        axisModel.copyAxisData (0, this.labelMetrics);
    }


    void
    resolveSecondStep ()
    {
        if (axisModel.axes[1] != null) {
            this.labelMetrics = new RenderState (axisModel.axes[1]);

            // The step is resolved first because the scaleY, offsetY and offsetX defaults below
            // all divide or place ticks by it.
            if (axisModel.axes[1].scaleX == 0.0)
                this.labelMetrics.scaleX =
                    niceStep (axisModel.valueMax, axisModel.valueMin);

            // A fifth of the step resolved just above.
            if (axisModel.axes[1].scaleY == 0.0)
                this.labelMetrics.scaleY =
                    this.labelMetrics.scaleX / 5.0;

            // The tick bounds use the resolved step, so they depend on the scaleX default set
            // above.
            if (axisModel.axes[1].offsetY == 0.0)
                this.labelMetrics.offsetY =
                    firstTickBelow (axisModel.valueMax, axisModel.valueMin,
                                    this.labelMetrics.scaleX);

            // Like offsetY, this bound uses the resolved scaleX, whether it came from the axis or
            // from niceStep.
            if (axisModel.axes[1].offsetX == 0.0)
                this.labelMetrics.offsetX =
                    firstTickAbove (axisModel.valueMax, axisModel.valueMin,
                                    this.labelMetrics.scaleX);

            // For example, an offsetY of 10 with a scaleX of 2.5 gives 4 steps.
            this.labelMetrics.count =
                (int) Math.floor (this.labelMetrics.offsetY /
                                  this.labelMetrics.scaleX);

            // An offsetY smaller than one step, such as 1 with a scaleX of 2, floors to 0 and is
            // raised to 1.
            if (this.labelMetrics.count == 0)
                this.labelMetrics.count = 1;
        }
        axisModel.copyAxisData (1, this.labelMetrics);
    }

} //class StepParamResolver
