package unnamed;

class TableOutputTask extends TaskBase {
   final DocumentWriter owner;

   TableOutputTask(DocumentWriter documentwriter, DocumentWriter taskbase) {
      super(documentwriter, taskbase);
      this.owner = documentwriter;
   }

   @Override
   void process() throws WriteException {
      // The indent is undone only when it is not suppressed.
      if(!context.indentSuppressed) {
         Log2.indent(6, -4);
      }
      Log2.printf(this.owner.getOutput(2), ">>/Table id=%d\n", new Object[]{Integer.valueOf(this.ID)});
      // The table is popped only after its closing line is written.
      context.tables.pop();
   }
}
