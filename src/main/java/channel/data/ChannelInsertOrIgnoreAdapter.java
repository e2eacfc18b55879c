package channel.data;

import entity.Channel;

import app.tvonline.support.i_2;
import app.tvonline.support.w_2;

import s1.g_2;

/**
 * Insert for `channels` that skips a row breaking a constraint, such as a duplicate key, instead
 * of throwing. nullif(?, 0) writes an id of 0 as NULL.
 */
public final class ChannelInsertOrIgnoreAdapter extends i_2 {
    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public ChannelInsertOrIgnoreAdapter(w_2 database) {
        super(database);
    }

    /**
     * Eleven parameters in the column order of c(), with no trailing WHERE id as in
     * ChannelUpdateAdapter. favorite goes in as 1 or 0, the value the favorite==1 queries match.
     * Null strings become NULL.
     */
    @Override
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
    }
}
