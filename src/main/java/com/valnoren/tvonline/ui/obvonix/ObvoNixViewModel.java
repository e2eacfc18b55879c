package com.valnoren.tvonline.ui.obvonix;

import app.channels.ChannelViewModel;

import app.iptv.result.FileRepository;

import p8.r4_2;

public final class ObvoNixViewModel extends ChannelViewModel {

    public final FileRepository repository;

    /**
     * The base ChannelViewModel is built without the repository; this class keeps its own
     * reference.
     */
    public ObvoNixViewModel(FileRepository repository) {
        super();
        r4_2.k(repository, "repository");
        this.repository = repository;
    }

}
