package app.channels;

import entity.Channel;

/**
 * Interface for handling channel click and favorite toggle events
 */
public interface ChannelEventListener {
    void onChannelClicked(Channel channelItem);
    /**
     * favorite receives the checkbox state after the click, which is the new favorite value.
     */
    void onFavoriteToggled(Channel channelItem, boolean favorite);
}
