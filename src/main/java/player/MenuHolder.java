package player;

/** Holds the player screen's channel drawer while the screen lives. */
public final class MenuHolder {
    public com.mikepenz.materialdrawer.Drawer menu;
}
