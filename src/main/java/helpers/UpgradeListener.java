package helpers;

/**
 * Told when the user has earned the upgrade (a rewarded ad watched to the end).
 */
public interface UpgradeListener {
    void onUpgradeGranted();
}
