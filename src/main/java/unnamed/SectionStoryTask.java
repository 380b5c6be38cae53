package unnamed;

/**
 * Task that, when processed, starts the header or footer story of kind index on the target. The
 * caller assigns index and count beforehand.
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

        target.beginSection(index);
    }
}
