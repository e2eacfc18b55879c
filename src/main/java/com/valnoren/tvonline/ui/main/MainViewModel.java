/*
 * Exposes the current playlist and the list of playlists as LiveData read from the repository's
 * channel DAO. It also switches the current playlist in a coroutine tied to the view model. Both
 * streams are taken once, in the constructor. A failed switch is posted to error instead of being
 * thrown, so screens learn of it by observing error.
 */
package com.valnoren.tvonline.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import entity.FileListItem;

import app.iptv.result.FileRepository;
import app.iptv.result.IpTvSource;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import drawer.SetCurrentFileKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final FileRepository repository;
    public final LiveData<IpTvSource> summary;
    public LiveData<List<FileListItem>> channelList;
    /** Why making a playlist current failed. */
    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public MainViewModel(FileRepository repository) {
        super();
        // Throws at once if repository is null, before any field is assigned.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.summary = repository.channelDao.observeCurrent();
        this.channelList = repository.channelDao.observeLists();
    }

    /** Makes the playlist with this id the current one; a failure reaches error. */
    public final void setCurrentFile(int id) {
        // viewModelScope cancels the coroutine when the view model is cleared. The handler
        // receives whatever setCurrentFile throws. Returning Unit.INSTANCE satisfies the Kotlin
        // function type the handler expects.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
                    // postValue can be called from any thread, so it works wherever the failing
                    // coroutine was running.
                    error.postValue(e);
                    return Unit.INSTANCE;
                }),
                CoroutineStart.DEFAULT, (scope, continuation) -> SetCurrentFileKt.setCurrentFile(this, id, continuation));
    }
}
