package unnamed;

/**
 * Task that, when processed, sets the target story's section from index and count. The caller
 * assigns both fields beforehand.
 */
class SectionStoryTask extends TaskBase 
{  
    int  index;
    int count;
    
    final ReplayBuffer owner;

    SectionStoryTask(ReplayBuffer owner, ReplayBuffer model) {
        super(owner, model);
        this.owner = owner;
    }
    
    @Override
    void process() throws ParseException
    {
        Log2.log(6, ">>SectionStory id=%d\n", ID);
        // Adds a level-6 log indent only when the target is not yet initialized.
        if (!target.initialized)
            Log2.indent(6, 4);

        target.story.setSection(index, count);
    }
}
