/*
 * Click listener whose onClick does nothing for any view.
 */
package unnamed;

import android.view.View;

final class NoOpClickListener2 implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
