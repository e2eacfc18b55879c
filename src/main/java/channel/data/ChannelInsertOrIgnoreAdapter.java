/*
 * Supplies the INSERT OR IGNORE statement and the binding of one Channel into it.
 * ChannelFileDaoImpl.insert acquires the statement, binds the channel, executes it and releases it
 * inside a transaction.
 */
package channel.data;

import entity.Channel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelInsertOrIgnoreAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id is inserted as given. OR
        // IGNORE drops a conflicting row instead of raising an error, so the surrounding
        // transaction still commits.
        return "INSERT OR IGNORE INTO `channels` (`id`,`fileId`,`favorite`,`channelName`,`duration`,`streamURL`,`logoURL`,`groupTitle`,`type`,`dlnaExtras`,`plugin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    public ChannelInsertOrIgnoreAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Eleven parameters in the column order of createQuery(), with no trailing WHERE id as in
     * ChannelUpdateAdapter. favorite goes in as 1 or 0, the value the favorite==1 queries match.
     * Null strings become NULL.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast expects a Channel. Any other object throws ClassCastException before any
        // parameter is bound.
        Channel channel = (Channel) entity;
        statement.bindLong(1, (long) channel.id);
        statement.bindLong(2, (long) channel.fileId);
        statement.bindLong(3, channel.favorite ? 1 : 0);
        String channelName = channel.channelName;
        if (channelName == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, channelName);
        }
        statement.bindLong(5, (long) channel.duration);
        String streamUrl = channel.streamUrl;
        if (streamUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, streamUrl);
        }
        String logoUrl = channel.logoUrl;
        if (logoUrl == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, logoUrl);
        }
        String groupTitle = channel.groupTitle;
        if (groupTitle == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, groupTitle);
        }
        String type = channel.type;
        if (type == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, type);
        }
        String dlnaExtras = channel.dlnaExtras;
        if (dlnaExtras == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, dlnaExtras);
        }
        String plugin = channel.plugin;
        if (plugin == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, plugin);
        }
    }
}
