package channel.data;

import androidx.lifecycle.LiveData;

import app.iptv.result.IpTvSource;

import entity.Channel;
import entity.FileList;
import entity.FileListItem;

import ff.l_2;

import kotlinx.coroutines.context.d_2;

import app.paging.v0_2;

import java.util.List;

/**
 * Methods ending in a continuation parameter are suspending calls in compiled form. Their Object
 * return is either the result or a suspension marker. Paging and LiveData methods return directly.
 */
public interface ChannelDao {
    Object deleteAll(d_2<? super l_2> continuation);

    Object delete(Channel channel, d_2<? super l_2> continuation);

    Object deleteByFileId(int fileId, d_2<? super l_2> continuation);

    Object deleteById(int id, d_2<? super l_2> continuation);

    Object getAllPlaylists(d_2<? super List<FileList>> continuation);

    Object getAll(d_2<? super List<Channel>> continuation);

    Object getByListId(int listId, d_2<? super List<Channel>> continuation);

    Object countByGroup(String group, d_2<? super Integer> continuation);

    Object findByTitle(String title, d_2<? super FileList> continuation);

    Object insertAll(List<Channel> list, d_2<? super List<Long>> continuation);

    Object insert(Channel channel, d_2<? super Long> continuation);

    Object insertList(FileList fileList, d_2<? super Long> continuation);

    v0_2<Integer, FileListItem> pagingLists(String title);

    /**
     * Every paging query takes its filter through a parameter named title, whatever column the
     * method name refers to.
     */
    v0_2<Integer, Channel> pagingByTitle(String title);

    v0_2<Integer, Channel> pagingByGroup(String title);

    v0_2<Integer, Channel> pagingByName(String title);

    v0_2<Integer, Channel> pagingByLogo(String title);

    v0_2<Integer, Channel> pagingByType(String title);

    v0_2<Integer, Channel> pagingByPlugin(String title);

    LiveData<List<FileListItem>> observeLists();

    LiveData<IpTvSource> observeCurrent();

    Object setCurrent(int id, d_2<? super l_2> continuation);

    Object updateFavorite(int id, d_2<? super l_2> continuation);

    /**
     * The id comes after the three new values.
     */
    Object updateDetails(String channelName, String logoURL, String groupTitle, int id, d_2<? super l_2> continuation);

    Object updatePlugin(int id, String plugin, d_2<? super l_2> continuation);
}
