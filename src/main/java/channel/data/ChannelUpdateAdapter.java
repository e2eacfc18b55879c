/*
 * Supplies the full-row UPDATE for one Channel, keyed by its id. ChannelFileDaoImpl.update
 * acquires the statement, binds the channel, runs executeUpdateDelete and releases the statement
 * inside a transaction.
 */
package channel.data;

import entity.Channel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict throw, so update never reaches
        // setTransactionSuccessful in that case. A WHERE id that matches no row updates zero rows
        // without any error.
        return "UPDATE OR ABORT `channels` SET `id` = ?,`fileId` = ?,`favorite` = ?,`channelName` = ?,`duration` = ?,`streamURL` = ?,`logoURL` = ?,`groupTitle` = ?,`type` = ?,`dlnaExtras` = ?,`plugin` = ? WHERE `id` = ?";
    }

    public ChannelUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Twelve parameters: 1 to 11 are the new values in the column order of createQuery(), and 12 is the
     * WHERE id. Both 1 and 12 take channel.id, so the id column is rewritten with its own value
     * and never changes. favorite is stored as 1 or 0, and null strings become NULL.
     */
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
        // Parameter 12 is the WHERE key. It has to stay last to match the final ? of
        // createQuery().
        statement.bindLong(12, (long) channel.id);
    }
}
