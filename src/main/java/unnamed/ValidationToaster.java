/*
 * Runs the device key check and returns true only when it reports 0; any other result first shows
 * a long toast with a message chosen from the code.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.syveza.motoprint.mobile.R;

public class ValidationToaster implements ContextPredicate {
    @Override
    public final boolean test(Context context) {
        int verificationResult = DeviceKeyChecker.checkLicense(context);
        if (verificationResult != 0) {
            int message;
            // Each known negative code picks its own message resource, with -8 and -7 sharing one;
            // positive or unlisted codes get a generic one.
            switch(verificationResult) {
                case -8:
                case -7:
                    message = R.string.validation_device_id_unavailable;
                    break;
                case -6:
                    message = R.string.validation_other_exception;
                    break;
                case -5:
                    message = R.string.validation_bad_padding;
                    break;
                case -4:
                    message = R.string.validation_key_mismatch;
                    break;
                case -3:
                    message = R.string.validation_key_file_access_denied;
                    break;
                case -2:
                    message = R.string.validation_missing_key_file;
                    break;
                case -1:
                    message = R.string.validation_unknown_verification_failure;
                    break;
                default:
                    message = R.string.validation_unrecognised_error;
            }

            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }

        // The result is tested against the same code, so true never comes with a toast.
        return verificationResult == 0;
    }
}
