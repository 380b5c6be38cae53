/*
 * Handles the rename dialog's clicks by reading the typed name into the owning RenameDialog and
 * sending it as the obj of a copy of the owner's resultMessage.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.View;

class RenameDialogListener
                implements     DialogInterface.OnClickListener, android.view.View.OnClickListener
{
    final RenameDialog       owner;

    private final DialogFragment dialog;

    RenameDialogListener( RenameDialog owner, DialogFragment dialog )
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Dismisses only when dismissOnSuccess is true, the name field exists and the name is
     * non-empty. An empty name still overwrites owner.name but sends nothing.
     */
    void submit( boolean dismissOnSuccess )
    {
        if ( owner.nameField != null )
        {
            owner.name = owner.nameField.getText().toString();

            if ( owner.name.length() <= 0 )
            {
                dismissOnSuccess = false;
            }
            else if ( owner.resultMessage != null )
            {
                // Message.obtain copies the stored template, so the template can be sent again on
                // later submits.
                Message message = Message.obtain( owner.resultMessage );

                if ( message != null )
                {
                    message.obj = owner.name;
                    message.sendToTarget();
                }
            }
        }
        else
        {
            dismissOnSuccess = false;
        }

        if ( dismissOnSuccess )
        {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick( DialogInterface dialogInterface, int which )
    {
        submit( false );
    }

    @Override
    public final void onClick( View view )
    {
        submit( true );
    }
}
