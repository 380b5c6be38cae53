package unnamed;

class ParagraphPropsSlots {
    final SlideTextFormatter owner;
    ParagraphProps[] slots;

    ParagraphPropsSlots(SlideTextFormatter owner) {
        this.owner = owner;
        // Five fixed slots, all null until filled by the owner.
        this.slots = new ParagraphProps[5];
    }

}
