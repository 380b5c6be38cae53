package unnamed;

class TableOutputTask extends TaskBase {
   final ReplayBuffer owner;

   TableOutputTask(ReplayBuffer documentwriter, ReplayBuffer taskbase) {
      super(documentwriter, taskbase);
      this.owner = documentwriter;
   }

   @Override
   void process() throws ParseException {
      // The indent is undone only when it is not suppressed.
      if(!target.nested) {
         Log2.indent(6, -4);
      }
      Log2.printf(this.owner.flagMask(2), ">>/Table id=%d\n", new Object[]{Integer.valueOf(this.ID)});
      // The table is ended only after its closing line is written.
      target.endTable();
   }
}
