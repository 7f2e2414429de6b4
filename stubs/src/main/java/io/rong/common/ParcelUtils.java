// Stand-in for RongCloud's ParcelUtils: null-safe writing and reading of message fields in a Parcel.
package io.rong.common;

import android.os.Parcel;

public class ParcelUtils {
    private static final int EXISTS = 1, NULL = 0;

    public static void writeToParcel(Parcel out, String value) {
        out.writeInt(value == null ? NULL : EXISTS);
        if (value != null) out.writeString(value);
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? NULL : EXISTS);
        if (value != null) out.writeInt(value);
    }

    public static void writeToParcel(Parcel out, Long value) {
        out.writeInt(value == null ? NULL : EXISTS);
        if (value != null) out.writeLong(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXISTS ? in.readString() : null;
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == EXISTS ? in.readInt() : null;
    }

    public static Long readLongFromParcel(Parcel in) {
        return in.readInt() == EXISTS ? in.readLong() : null;
    }
}
