package base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.y_2;

import app.channels.BaseListFragment;
import app.channels.ChannelAdapter;
import app.channels.ChannelEventListener;
import app.channels.ChannelViewModel;
import app.paging.s0_2;

import browse.BrowseViewModel;

import com.valnoren.tvonline.ui.player.PlayerActivity;

import entity.Channel;

/**
 * Base of the channel fragments: a list of the view model's channels in a ChannelAdapter, with
 * BaseListFragment's search, order and grid menu. A tap on a channel opens the player; its box
 * stores the favourite flag. The Hilt layer overrides the Fragment members under their shrunk
 * names: J and K are onAttach(Activity) and onAttach(Context), o() is getContext(), S is
 * onGetLayoutInflater and B() getDefaultViewModelProviderFactory(); the real members go through
 * them. The other shrunk members: k0 is the view, s0 the lifecycle, m() getActivity(),
 * x() getResources(), y() getString(), z() getViewLifecycleOwner(), j0() setHasOptionsMenu().
 */
public abstract class BaseFragment extends BaseListFragment implements ChannelEventListener {
    public View k0;
    public final y_2 s0 = new y_2(this);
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

    public s0_2 getAdapter() {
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
        k0 = view;
        onViewCreated();
    }

    public void onViewCreated() {
        setupViews();
    }

    public void setupViews() {
        getRecyclerView().setAdapter(getAdapter());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        k0 = null;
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

    public FragmentActivity m() {
        return getActivity();
    }

    public Resources x() {
        return getResources();
    }

    public String y(int resId) {
        return getString(resId);
    }

    public LifecycleOwner z() {
        return getViewLifecycleOwner();
    }

    public void j0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    @Override
    public void onAttach(Activity activity) {
        J(activity);
    }

    public void J(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        K(context);
    }

    public void K(Context context) {
        super.onAttach(context);
    }

    @Override
    public Context getContext() {
        return o();
    }

    public Context o() {
        return super.getContext();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return S(savedInstanceState);
    }

    public LayoutInflater S(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return B();
    }

    public ViewModelProvider.Factory B() {
        return super.getDefaultViewModelProviderFactory();
    }
}
