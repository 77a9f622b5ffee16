// Stand-in for uCrop's request builder (UCrop), under the name the app gives it: the intent that
// opens a crop screen and the options that go with it (source, destination and, for several
// images, all their paths).
package app.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public final class CropRequest {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_TOTAL_DATA_SOURCE = "com.yalantis.ucrop.CropTotalDataSource";
    /**
     * The intent stays empty here, unlike uCrop's, which is given the crop screen and these
     * options.
     */
    public final Intent intent = new Intent();
    public final Bundle optionsBundle = new Bundle();

    public CropRequest(Uri source, Uri destination) {
        optionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        optionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public CropRequest(Uri source, Uri destination, ArrayList<String> dataSource) {
        this(source, destination);
        optionsBundle.putStringArrayList(EXTRA_TOTAL_DATA_SOURCE, dataSource);
    }
}
