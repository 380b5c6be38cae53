/*
 * A confirm listener that acts only when the dialog's model has a target. It then marks credential
 * checking as running, refreshes the dialog's progress display and starts verification of the
 * confirmed record against the model.
 */
package unnamed;

class OwnerCallback extends ConfirmClickListener {
   final CredentialsDialog owner;

   OwnerCallback(CredentialsDialog owner) {
      super(owner);
      this.owner = owner;
   }

   @Override
   protected void onConfirm(SignedBlobRecord record) {
      if (this.owner.model.target != null) {
         this.owner.model.checkingCredentials = true;
         this.owner.updateProgressState();
         CredentialsVerifier.verify(this.owner.model, record);
      }
   }
}
