package player;

/** Holds the player screen's channel drawer while the screen lives. */
public final class MenuHolder {
    public le.d_2 menu;
}
