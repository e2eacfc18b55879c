/*
 * Declares the data-access contract for channels and playlist files in three call styles. Most
 * methods take a Kotlin Continuation and return Object, which is the Java-side shape of a
 * suspending call: the result arrives through the continuation, typed by its bound, such as Unit
 * for writes and a list, id or row for reads. The paging methods return a PagingSource keyed by
 * Integer positions, each filtered by a title string. The two observe methods return LiveData that
 * pushes new values to its observers.
 */
package channel.data;

import androidx.lifecycle.LiveData;

import app.iptv.result.IpTvSource;

import entity.Channel;
import entity.FileList;
import entity.FileListItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

import java.util.List;

public interface ChannelDao {
    Object setFirstFileCurrent(Continuation<? super Unit> continuation);

    Object update(Channel channel, Continuation<? super Unit> continuation);

    Object deleteChannelsByFileId(int fileId, Continuation<? super Unit> continuation);

    Object delete(int id, Continuation<? super Unit> continuation);

    Object getPreloadPlaylists(Continuation<? super List<FileList>> continuation);

    Object getAll(Continuation<? super List<Channel>> continuation);

    Object getByListId(int listId, Continuation<? super List<Channel>> continuation);

    Object getFileIdByUrl(String url, Continuation<? super Integer> continuation);

    Object findByUrl(String url, Continuation<? super FileList> continuation);

    Object insertAll(List<Channel> list, Continuation<? super List<Long>> continuation);

    Object insert(Channel channel, Continuation<? super Long> continuation);

    Object insertList(FileList fileList, Continuation<? super Long> continuation);

    /**
     * Each call hands back a fresh source, and a PagingSource serves only one load sequence, so a
     * pager must call again after the source is invalidated.
     */
    PagingSource<Integer, FileListItem> pagingLists(String title);

    PagingSource<Integer, Channel> pagingCurrentById(String title);

    PagingSource<Integer, Channel> pagingCurrentByGroup(String title);

    PagingSource<Integer, Channel> pagingFavoritesByGroup(String title);

    PagingSource<Integer, Channel> pagingFavoritesById(String title);

    PagingSource<Integer, Channel> pagingFavoritesByName(String title);

    PagingSource<Integer, Channel> pagingCurrentByName(String title);

    LiveData<List<FileListItem>> observeLists();

    LiveData<IpTvSource> observeCurrent();

    Object setCurrent(int id, Continuation<? super Unit> continuation);

    Object deleteFile(int id, Continuation<? super Unit> continuation);

    Object updateChannelFields(String channelName, String streamUrl, String logoUrl, int fileId, Continuation<? super Unit> continuation);

    Object updateTitle(int id, String title, Continuation<? super Unit> continuation);
}
