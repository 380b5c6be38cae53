/*
 * Feature check that reports support only when DeviceKeyChecker.checkLicense returns 0. Every
 * other code shows a long toast naming the failure, and the method then returns false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

public class FullFeatureSet
    implements SupportCheck {
    @Override
    public final boolean isSupported(
            final Context context) {
        int result;
        result = DeviceKeyChecker.checkLicense(context);

        // Codes -1 to -6 each have their own message, -7 and -8 share the device-ID message, and
        // any other nonzero code gets the generic unrecognised-error text.
        switch (result) {
        case 0:
            break;
        case -1:
            // The literal 1 passed as duration equals Toast.LENGTH_LONG.
            Toast.makeText(context,
                    R.string.validation_unknown_verification_failure, 1)
                    .show();
            break;
        case -2:
            Toast.makeText(context, R.string.validation_missing_key_file, 1)
                    .show();
            break;
        case -3:
            Toast.makeText(context,
                    R.string.validation_key_file_access_denied, 1).show();
            break;
        case -4:
            Toast.makeText(context, R.string.validation_key_mismatch, 1).show();
            break;
        case -5:
            Toast.makeText(context, R.string.validation_bad_padding, 1).show();
            break;
        case -6:
            Toast.makeText(context, R.string.validation_other_exception, 1)
                    .show();
            break;
        case -7:
        case -8:
            Toast.makeText(context,
                    R.string.validation_device_id_unavailable, 1).show();
            break;
        default:
            Toast.makeText(context, R.string.validation_unrecognised_error, 1)
                    .show();
            break;
        }
        // Example: a result of -2 shows the missing-key-file toast and returns false.
        return result == 0;
    }
}
