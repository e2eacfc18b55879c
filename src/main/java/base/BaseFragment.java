package base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.paging.PagingDataAdapter;

import app.channels.BaseListFragment;
import app.channels.ChannelAdapter;
import app.channels.ChannelEventListener;
import app.channels.ChannelViewModel;

import browse.BrowseViewModel;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import entity.Channel;

/**
 * Base of the channel fragments: a list of the view model's channels in a ChannelAdapter, with
 * BaseListFragment's search, order and grid menu. A tap on a channel opens the player; its box
 * stores the favourite flag.
 */
public abstract class BaseFragment extends BaseListFragment implements ChannelEventListener {
    private ChannelAdapter adapter;

    public abstract ChannelViewModel getViewModel();

    @Override
    public ChannelViewModel getSorter() {
        return getViewModel();
    }

    public String getTitle() {
        return super.getFragmentTitle();
    }

    @Override
    public String getFragmentTitle() {
        return getTitle();
    }

    /** The paged lists follow the database by themselves. */
    @Override
    public void loadContent() {
    }

    public PagingDataAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ChannelAdapter(this);
        }
        return adapter;
    }

    /** Grid (0) or list (1): the adapter makes every row of that kind, and the rows are bound again. */
    @Override
    public void setGridMode(int gridMode) {
        super.setGridMode(gridMode);
        ChannelAdapter channelAdapter = (ChannelAdapter) getAdapter();
        channelAdapter.viewType = gridMode;
        channelAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    public void onViewCreated() {
        setupViews();
    }

    public void setupViews() {
        getRecyclerView().setAdapter(getAdapter());
    }

    @Override
    public void onChannelClicked(Channel channel) {
        Intent intent = new Intent("player.action.iptv.channel");
        intent.setClass(requireContext(), PlayerActivity.class);
        intent.putExtra("videoUrl", channel.streamUrl);
        intent.putExtra("videoTitle", channel.channelName);
        startActivity(intent);
    }

    @Override
    public void onFavoriteToggled(Channel channel, boolean favorite) {
        ((BrowseViewModel) getViewModel()).setFavorite(channel, favorite);
    }
}
