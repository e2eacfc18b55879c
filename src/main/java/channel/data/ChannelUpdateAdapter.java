package channel.data;

import entity.Channel;

import app.tvonline.support.h_2;
import app.tvonline.support.w_2;

import s1.g_2;

/**
 * Full-row update of one channel keyed by id. OR ABORT makes a constraint violation throw instead
 * of skipping the row.
 */
public final class ChannelUpdateAdapter extends h_2<Channel> {
    @Override
    public final String c() {
        return "UPDATE OR ABORT `channels` SET `id` = ?,`fileId` = ?,`favorite` = ?,`channelName` = ?,`duration` = ?,`streamURL` = ?,`logoURL` = ?,`groupTitle` = ?,`type` = ?,`dlnaExtras` = ?,`plugin` = ? WHERE `id` = ?";
    }

    public ChannelUpdateAdapter(w_2 database) {
        super(database);
    }

    /**
     * Twelve parameters: 1 to 11 are the new values in the column order of c(), and 12 is the
     * WHERE id. Both 1 and 12 take channel.id, so the id column is rewritten with its own value
     * and never changes. favorite is stored as 1 or 0, and null strings become NULL.
     */
    public final void e(g_2 statement, Object obj) {
        Channel channel = (Channel) obj;
        statement.Y(1, (long) channel.id);
        statement.Y(2, (long) channel.fileId);
        statement.Y(3, channel.favorite ? 1 : 0);
        String channelName = channel.channelName;
        if (channelName == null) {
            statement.D(4);
        } else {
            statement.s(4, channelName);
        }
        statement.Y(5, (long) channel.duration);
        String streamUrl = channel.streamUrl;
        if (streamUrl == null) {
            statement.D(6);
        } else {
            statement.s(6, streamUrl);
        }
        String logoUrl = channel.logoUrl;
        if (logoUrl == null) {
            statement.D(7);
        } else {
            statement.s(7, logoUrl);
        }
        String groupTitle = channel.groupTitle;
        if (groupTitle == null) {
            statement.D(8);
        } else {
            statement.s(8, groupTitle);
        }
        String type = channel.type;
        if (type == null) {
            statement.D(9);
        } else {
            statement.s(9, type);
        }
        String dlnaExtras = channel.dlnaExtras;
        if (dlnaExtras == null) {
            statement.D(10);
        } else {
            statement.s(10, dlnaExtras);
        }
        String plugin = channel.plugin;
        if (plugin == null) {
            statement.D(11);
        } else {
            statement.s(11, plugin);
        }
        statement.Y(12, (long) channel.id);
    }
}
