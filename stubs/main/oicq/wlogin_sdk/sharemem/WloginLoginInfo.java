/*
 * Stand-in for the wtlogin SDK's saved-login entry, as the in-tree sharemem service passes it: a Parcelable.
 * The project reads none of its fields, so it carries none.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

public class WloginLoginInfo implements Parcelable {
    public static final Parcelable.Creator<WloginLoginInfo> CREATOR = new Parcelable.Creator<WloginLoginInfo>() {
        @Override
        public WloginLoginInfo createFromParcel(Parcel in) {
            return new WloginLoginInfo();
        }

        @Override
        public WloginLoginInfo[] newArray(int size) {
            return new WloginLoginInfo[size];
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
