/*
 * Stores a rectangle as its top-left and bottom-right corner coordinates, mapped from JSON by the
 * annotated keys and passed between components as a Parcelable.
 */
package com.dallefen.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Position implements Parcelable {

    @SerializedName("BottomRightY")
    public int bottomRightY;

    @SerializedName("BottomRightX")
    public int bottomRightX;

    @SerializedName("TopLeftY")
    public int topLeftY;

    @SerializedName("TopLeftX")
    public int topLeftX;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written bottom-right first; readFromParcel and the Parcel constructor read in this same
        // order, so all three must change together.
        dest.writeInt(this.bottomRightY);
        dest.writeInt(this.bottomRightX);
        dest.writeInt(this.topLeftY);
        dest.writeInt(this.topLeftX);
    }

    public void readFromParcel(Parcel source) {
        this.bottomRightY = source.readInt();
        this.bottomRightX = source.readInt();
        this.topLeftY = source.readInt();
        this.topLeftX = source.readInt();
    }

    /**
     * Arguments come top-left first, unlike the field order: new Position(0, 0, 960, 540) sets
     * topLeftX 0, topLeftY 0, bottomRightX 960 and bottomRightY 540.
     */
    public Position(int topLeftX, int topLeftY, int bottomRightX, int bottomRightY) {
        this.bottomRightY = bottomRightY;
        this.bottomRightX = bottomRightX;
        this.topLeftY = topLeftY;
        this.topLeftX = topLeftX;
    }

    public Position() {
    }

    protected Position(Parcel in) {
        this.bottomRightY = in.readInt();
        this.bottomRightX = in.readInt();
        this.topLeftY = in.readInt();
        this.topLeftX = in.readInt();
    }

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
