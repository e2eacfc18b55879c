package com.luseen.spacenavigation;

/** Stand-in (Space-Navigation-View is not served): one item of SpaceNavigationView. */
public class SpaceItem {
    final String name;
    final int icon;

    public SpaceItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
