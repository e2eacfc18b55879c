package channel.data;

import entity.Channel;

import app.tvonline.support.i_2;
import app.tvonline.support.w_2;

import s1.g_2;

/**
 * Same columns and bindings as ChannelInsertOrIgnoreAdapter, but OR ABORT makes a conflicting row
 * throw. That ends insertAll's loop before database.o().
 */
public final class ChannelInsertAdapter extends i_2 {
    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public ChannelInsertAdapter(w_2 database) {
        super(database);
    }

    /**
     * Binding order must match the column list in c(), or values land in the wrong columns.
     * favorite is 1 or 0, id 0 becomes NULL through nullif, and null strings become NULL.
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
