/*
 * Room database declaration whose single DAO gives access to channel data.
 */
package com.valnoren.tvonline.db;

import androidx.room.RoomDatabase;

import channel.data.ChannelDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao getChannelDao();
}
