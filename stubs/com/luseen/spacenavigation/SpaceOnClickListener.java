package com.luseen.spacenavigation;

/** Stand-in (Space-Navigation-View is not served): the clicks of SpaceNavigationView. */
public interface SpaceOnClickListener {
    void onCentreButtonClick();

    void onItemClick(int itemIndex, String itemName);

    void onItemReselected(int itemIndex, String itemName);
}
