/*
 * Makes ContactPerson values Parcelable by writing phone, name and email to a Parcel and
 * rebuilding them in the same order.
 */
package com.jalmetix.zachranka.core.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ContactPerson extends $AutoValue_ContactPerson {
  AutoValue_ContactPerson(
      String phone,
      String name,
      String email) {
    super(phone, name, email);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(phone());
    dest.writeString(name());
    // email is preceded by a flag int, 1 for null and 0 for present, so createFromParcel knows
    // whether a string follows.
    if (email() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(email());
    }
  }

  public static final Parcelable.Creator<AutoValue_ContactPerson> CREATOR =
      new Parcelable.Creator<AutoValue_ContactPerson>() {
        @Override
        public AutoValue_ContactPerson createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the reads happen in the order writeToParcel
          // wrote them: phone, name, flag, then email.
          return new AutoValue_ContactPerson(
              in.readString(), 
              in.readString(), 
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_ContactPerson[] newArray(int size) {
          return new AutoValue_ContactPerson[size];
        }
      };

}
