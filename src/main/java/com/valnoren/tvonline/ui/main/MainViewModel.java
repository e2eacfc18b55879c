package com.valnoren.tvonline.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import entity.FileListItem;

import app.iptv.result.FileRepository;
import app.iptv.result.IpTvSource;

import java.util.List;

import p8.r4_2;

public final class MainViewModel extends ViewModel {
    public final FileRepository repository;
    public final LiveData<IpTvSource> summary;
    public LiveData<List<FileListItem>> channelList;

    public MainViewModel(FileRepository repository) {
        super();
        r4_2.k(repository, "repository");
        this.repository = repository;
        // Both LiveData sources are taken from the DAO once, at construction, and are kept for the
        // model's lifetime.
        this.summary = repository.channelDao.observeCurrent();
        this.channelList = repository.channelDao.observeLists();
    }
}
