/*
 * Parcelable creator that rebuilds JSController.OrientationProperties through its Parcel
 * constructor and allocates typed arrays of the requested length.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.inmobi.re.controller.JSController;

public final class OrientationPropertiesCreator implements Parcelable.Creator {
    public final Object createFromParcel(final Parcel parcel) {
        return new JSController.OrientationProperties(parcel);
    }

    public final Object[] newArray(final int n) {
        return new JSController.OrientationProperties[n];
    }
}
