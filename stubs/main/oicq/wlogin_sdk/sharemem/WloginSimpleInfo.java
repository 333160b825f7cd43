/*
 * Stand-in for the wtlogin SDK's account summary, as the in-tree sharemem service passes it: a Parcelable.
 * The project reads none of its fields, so it carries none.
 */
package oicq.wlogin_sdk.sharemem;

import android.os.Parcel;
import android.os.Parcelable;

public class WloginSimpleInfo implements Parcelable {
    public static final Parcelable.Creator<WloginSimpleInfo> CREATOR = new Parcelable.Creator<WloginSimpleInfo>() {
        @Override
        public WloginSimpleInfo createFromParcel(Parcel in) {
            return new WloginSimpleInfo();
        }

        @Override
        public WloginSimpleInfo[] newArray(int size) {
            return new WloginSimpleInfo[size];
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
