/*
 * Converts each page returned by a Room limit-offset paging query into a list of Channel objects.
 * The base paging source selects the window and hands its cursor to convertRows. The table names
 * passed to the constructor control invalidation when the underlying data changes. The result set
 * must carry every column named below.
 */
package channel.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import entity.Channel;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

public final class GroupRowMapper extends LimitOffsetDataSource<Channel> {
  @Override
  public List<Channel> convertRows(Cursor cursor) {
    // All eleven indexes are found by name before the loop, which frees the query to choose any
    // column order. An unknown name throws at this point.
    int index_Channel_id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    int index_Channel_fileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
    int index_Channel_favorite = CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
    int index_Channel_channelName = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
    int index_Channel_duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
    int index_Channel_streamUrl = CursorUtil.getColumnIndexOrThrow(cursor, "streamURL");
    int index_Channel_logoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoURL");
    int index_Channel_groupTitle = CursorUtil.getColumnIndexOrThrow(cursor, "groupTitle");
    int index_Channel_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    int index_Channel_dlnaExtras = CursorUtil.getColumnIndexOrThrow(cursor, "dlnaExtras");
    int index_Channel_plugin = CursorUtil.getColumnIndexOrThrow(cursor, "plugin");
    // Pre-sizing uses the page's row count. Zero rows produce an empty list, because the loop body
    // never runs.
    List<Channel> result = new ArrayList<>(cursor.getCount());
    while (cursor.moveToNext()) {
      // favorite is read as an int and compared with 0, so 0 gives false and 1 gives true.
      Channel _cursorChannel = new Channel(cursor.getInt(index_Channel_id), cursor.getInt(index_Channel_fileId), cursor.getInt(index_Channel_favorite) != 0);
      // NULL-capable text columns are tested with isNull so that SQL NULL stays a Java null.
      _cursorChannel.channelName = cursor.isNull(index_Channel_channelName) ? null : cursor.getString(index_Channel_channelName);
      _cursorChannel.duration = cursor.getInt(index_Channel_duration);
      _cursorChannel.streamUrl = cursor.isNull(index_Channel_streamUrl) ? null : cursor.getString(index_Channel_streamUrl);
      _cursorChannel.logoUrl = cursor.isNull(index_Channel_logoUrl) ? null : cursor.getString(index_Channel_logoUrl);
      _cursorChannel.groupTitle = cursor.isNull(index_Channel_groupTitle) ? null : cursor.getString(index_Channel_groupTitle);
      _cursorChannel.type = cursor.isNull(index_Channel_type) ? null : cursor.getString(index_Channel_type);
      _cursorChannel.dlnaExtras = cursor.isNull(index_Channel_dlnaExtras) ? null : cursor.getString(index_Channel_dlnaExtras);
      _cursorChannel.plugin = cursor.isNull(index_Channel_plugin) ? null : cursor.getString(index_Channel_plugin);
      result.add(_cursorChannel);
    }
    return result;
  }

  /**
   * The table names are handed to the base class for change tracking, so an update to those tables
   * invalidates this source.
   */
  public GroupRowMapper(RoomDatabase db, RoomSQLiteQuery supportQuery, String... tableNames) {
    super(db, supportQuery, tableNames);
  }
}
