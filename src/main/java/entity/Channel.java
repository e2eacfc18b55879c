package entity;

import java.util.Objects;

/**
 * One row of the channels table. The fields carry the names that the insert and update adapters
 * bind and the row mappers fill; columns spelled streamURL and logoURL are streamUrl and logoUrl.
 */
public final class Channel {
    public int id;
    public int fileId;
    public boolean favorite;
    public String channelName;
    public int duration;
    public String streamUrl;
    public String logoUrl;
    public String groupTitle;
    public String type;
    public String dlnaExtras;
    public String plugin;

    public Channel(int id, int fileId, boolean favorite) {
        this.id = id;
        this.fileId = fileId;
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) other;
        return id == channel.id && fileId == channel.fileId && favorite == channel.favorite
                && duration == channel.duration && Objects.equals(channelName, channel.channelName)
                && Objects.equals(streamUrl, channel.streamUrl) && Objects.equals(logoUrl, channel.logoUrl)
                && Objects.equals(groupTitle, channel.groupTitle) && Objects.equals(type, channel.type)
                && Objects.equals(dlnaExtras, channel.dlnaExtras) && Objects.equals(plugin, channel.plugin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, fileId, favorite, channelName, duration, streamUrl, logoUrl, groupTitle, type, dlnaExtras, plugin);
    }
}
