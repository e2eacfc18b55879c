package com.valnoren.tvonline.db;

import storage.LocalDatabase;

import channel.data.ChannelDao;

/**
 * Abstract so that AppDatabase_Impl can supply getChannelDao() and the schema.
 */
public abstract class AppDatabase extends LocalDatabase {
    public abstract ChannelDao getChannelDao();
}
