/*
 * Stand-in for the wtlogin SDK's signature (ticket) record, as the in-tree sharemem service passes it: a Parcelable.
 * The project reads none of its fields, so it carries none.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

public class WloginSigInfo implements Parcelable {
    public static final Parcelable.Creator<WloginSigInfo> CREATOR = new Parcelable.Creator<WloginSigInfo>() {
        @Override
        public WloginSigInfo createFromParcel(Parcel in) {
            return new WloginSigInfo();
        }

        @Override
        public WloginSigInfo[] newArray(int size) {
            return new WloginSigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
