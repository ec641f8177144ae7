/*
 * Parcelable creator that rebuilds JSController.ResizeProperties from a parcel through its Parcel
 * constructor and allocates typed arrays of them.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.inmobi.re.controller.JSController;

public final class ResizePropertiesCreator implements Parcelable.Creator
{
    public final Object createFromParcel(final Parcel parcel) {
        return new JSController.ResizeProperties(parcel);
    }
    
    public final Object[] newArray(final int n) {
        return new JSController.ResizeProperties[n];
    }
}
