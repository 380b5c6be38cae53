/*
 * Handles the end of a drawing group: unless flat logging is set it adjusts the debug log indent,
 * logs the closing tag with ID, then adds a line break to the shared context.
 */
package unnamed;

class DrawingGroupProcess extends PairBase
{

    final ReplayBuffer owner;

    DrawingGroupProcess(ReplayBuffer replaybuffer, ReplayBuffer replaybuffer1)
    {
        super(replaybuffer, replaybuffer1);
        owner = replaybuffer;
    }

    @Override
    void process()
    {
        if(!Config.flatLog)
            DebugLog2.addIndent(6, -4);
        DebugLog2.log(owner.flagMask(2), ">>/DrawingGroup id=%d\n", new Object[] {
            Integer.valueOf(ID)
        });
        Config.context.addLineBreak();
    }

}
