package unnamed;

import android.content.Intent;

/**
 * Receives activity results forwarded by an activity.
 */
public interface BackPressHandler
{   
    /**
     * Handles a result forwarded from an activity's onActivityResult.
     * 
     * @param requestCode request code
     * @param resultCode result code
     * @param data result data
     */
    void onActivityResult2(int requestCode, int resultCode, Intent data);
}
