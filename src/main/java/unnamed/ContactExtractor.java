/*
 * Chooses a concrete extractor subclass by the device's SDK level, creates it by reflection and
 * keeps that instance for all later calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;

/**
 * An abstract class used to abstract the differences in contact
 * extraction between Android SDKs.
 */
public abstract class ContactExtractor {
    /**
     * The singleton instance of ContactExtractor
     */
    private static ContactExtractor instance;

    protected String name;

    /**
     * Retrieve an instance of an an SDK version-specific subclass of this type
     * 
     * @return an instance of ContactExtractor
     */
    public static ContactExtractor getInstance() {
        if(instance == null) {
            // Levels below 5 select the legacy subclass name and all others the newer one. Any
            // failure to load or instantiate the class is rethrown as IllegalStateException, and
            // instance stays null, so the next call tries again.
            String sdkName = (isLegacySdk()) ? "com.syveza.printApp.ContactExtractorSdk3" : "com.syveza.printApp.ContactExtractorSdk5"; 
            Class<ContactExtractor> clasz;
            try {
                clasz = (Class<ContactExtractor>) Class.forName(sdkName).asSubclass(ContactExtractor.class);
                instance = clasz.newInstance();
            }
            catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /**
     * Determine whether this device supports SDK versions 1-4 (TRUE) or 5+
     */
    public static boolean isLegacySdk() {
        // Parses the SDK level string, so level 4 gives true and levels 5 or higher give false.
        return !(Integer.parseInt(Build.VERSION.SDK) >= 5);
    }

    public abstract Contact extractContact(ContentResolver contentResolver, Uri contactUri) throws IOException;
}
