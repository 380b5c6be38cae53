/*
 * Handles the end of a section story: unless flat logging is set it adjusts the debug log indent,
 * logs the closing tag with ID, then adds a section break to the shared context.
 */
package unnamed;

class SectionStoryProcess extends PairBase
{

    final ReplayBuffer owner;

    SectionStoryProcess(ReplayBuffer replaybuffer, ReplayBuffer replaybuffer1)
    {
        super(replaybuffer, replaybuffer1);
        owner = replaybuffer;
    }

    @Override
    void process()
    {
        if(!Config.flatLog)
            DebugLog2.addIndent(6, -4);
        DebugLog2.log(owner.flagMask(2), ">>/SectionStory id=%d\n", new Object[] {
            Integer.valueOf(ID)
        });
        Config.context.addSectionBreak();
    }

}
