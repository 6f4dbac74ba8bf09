package com.alvavia.android.framework.support.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Remembers, for one pager, the tag each page's fragment was added under and the page last selected.
 * Kept across a recreation, it lets the pages be found again in the FragmentManager and the pager
 * return to its page.
 */
public class FragmentChooser implements Parcelable {

    private final ArrayList<String> tags;

    private int selectedPosition;

    public FragmentChooser() {
        tags = new ArrayList<>();
    }

    private FragmentChooser(Parcel in) {
        tags = in.createStringArrayList();
        selectedPosition = in.readInt();
    }

    /**
     * The tag of the page's fragment, or null while the page has none.
     */
    public String getTag(int position) {
        return position < tags.size() ? tags.get(position) : null;
    }

    public void setTag(int position, String tag) {
        while (tags.size() <= position) {
            tags.add(null);
        }
        tags.set(position, tag);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(tags);
        dest.writeInt(selectedPosition);
    }

    public static final Creator<FragmentChooser> CREATOR = new Creator<FragmentChooser>() {
        @Override
        public FragmentChooser createFromParcel(Parcel source) {
            return new FragmentChooser(source);
        }

        @Override
        public FragmentChooser[] newArray(int size) {
            return new FragmentChooser[size];
        }
    };
}
