// Stand-in for the InMobi SDK's JavaScript controller: only the property holders its creators build.
package com.inmobi.re.controller;

import android.os.Parcel;

public class JSController {
    public static class Properties {
        public Properties(Parcel parcel) {
        }
    }

    public static class OrientationProperties {
        public OrientationProperties(Parcel parcel) {
        }
    }

    public static class PlayerProperties {
        public PlayerProperties(Parcel parcel) {
        }
    }

    public static class ResizeProperties {
        public ResizeProperties(Parcel parcel) {
        }
    }
}
