package app.channels;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.s_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;

import colors.FileInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.valnoren.tvonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import drawables.TextDrawable;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import manager.FrameWaiter;
import manager.RequestManagerRetriever;

import entity.Channel;

import paging.PagingAdapter;

import request.BaseRequestOptions;

import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.ImageViewTarget;

import text.Strings;

import units.Dimensions;

import util.Util;

/**
 * Paged channel list. Every row uses the layout chosen by viewType, and clicks go to listener.
 */
public final class ChannelAdapter extends PagingAdapter {

    public final ChannelEventListener listener;
    /**
     * Returned for every position, so all rows share one layout. A change only shows in rows bound
     * after it.
     */
    public int viewType;
    public final FileInfo colorGenerator;
    /**
     * One builder is shared by all binds. Each bind overwrites its fields before building, so
     * values from the previous row never carry over.
     */
    public TextDrawable.Builder drawableBuilder;

    public static class GridViewHolder extends BaseViewHolder {
        public final View rootView;
        public final ChannelEventListener listener;

        public GridViewHolder(View rootView, ChannelEventListener eventListener) {
            super(rootView);
            Intrinsics.checkNotNullParameter(eventListener, "eventListener");
            this.rootView = rootView;
            this.listener = eventListener;
        }

        /**
         * drawable is the initial-letter drawable built in onBindViewHolder.
         */
        public void bindChannel(Channel channelItem, final Drawable drawable) {


            final View root = this.rootView;


            final TextView channelTitle = root.findViewById(R.id.channel_title);


            final CircleImageView channelImage = root.findViewById(R.id.channel_image);
            AppCompatCheckBox btnFav = root.findViewById(R.id.channel_btnfav);
            channelTitle.setText(channelItem.channelName);
            // Reset to the default thumbnail first, so a recycled view does not keep the previous
            // channel's logo while the new one loads.
            channelImage.setImageResource(R.drawable.thumbnail);

            // Resolve the request manager for the view: the enclosing fragment if any, else the activity or application
            Context context = channelImage.getContext();
            Objects.requireNonNull(context,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
            RequestManager requestManager;
            // Lifecycle scoping happens only on the main thread. Background callers get the
            // application-scoped manager.
            if (!Util.isOnBackgroundThread()) {
                Objects.requireNonNull(channelImage.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                Activity activity = RequestManagerRetriever.findActivity(channelImage.getContext());
                if (activity != null) {
                    if (activity instanceof s_2) {
                        s_2 fragmentActivity = (s_2) activity;
                        // The retriever's scratch map is shared. It is cleared before filling and
                        // again after the lookup, so it holds no views afterwards.
                        retriever.tempViewToSupportFragment.clear();
                        RequestManagerRetriever.findAllSupportFragmentsWithViews(fragmentActivity.T().I(),
                                retriever.tempViewToSupportFragment);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        n_2 fragment = null;
                        // Walk up from the image view toward the content root. The first view
                        // owned by a fragment wins, and a parent that is not a View ends the walk.
                        for (View current = channelImage; !current.equals(content); current = (View) current.getParent()) {
                            fragment = retriever.tempViewToSupportFragment.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToSupportFragment.clear();
                        if (fragment != null) {
                            Objects.requireNonNull(fragment.o(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (Util.isOnBackgroundThread()) {
                                requestManager = retriever.getForContext(fragment.o().getApplicationContext());
                            } else {
                                if (fragment.m() != null) {
                                    FrameWaiter frameWaiter = retriever.frameWaiter;
                                    fragment.m();
                                    frameWaiter.registerSelf();
                                }
                                f0_2 childFragmentManager = fragment.n();
                                Context fragmentContext = fragment.o();
                                View fragmentView;
                                boolean fragmentVisible;
                                // fragmentVisible is true only when every check passes, including
                                // fragmentView having a window token and being VISIBLE.
                                if (fragment.E() && !fragment.F() && (fragmentView = fragment.k0) != null
                                        && fragmentView.getWindowToken() != null
                                        && fragment.k0.getVisibility() == View.VISIBLE) {
                                    fragmentVisible = true;
                                } else {
                                    fragmentVisible = false;
                                }
                                requestManager = retriever.supportFragmentGet(fragmentContext, childFragmentManager,
                                        fragment, fragmentVisible);
                            }
                        } else {
                            // With no enclosing fragment, the load follows the activity's
                            // lifecycle.
                            requestManager = retriever.getForFragmentActivity(fragmentActivity);
                        }
                    } else {
                        // Same lookup over the activity's framework FragmentManager, with the same
                        // clear-before and clear-after rule.
                        retriever.tempViewToFragment.clear();
                        retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
                        View content = activity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        for (View current = channelImage; !current.equals(content); current = (View) current.getParent()) {
                            fragment = retriever.tempViewToFragment.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.tempViewToFragment.clear();
                        if (fragment == null) {
                            requestManager = retriever.getForActivity(activity);
                        } else {
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!Util.isOnBackgroundThread()) {
                                if (fragment.getActivity() != null) {
                                    FrameWaiter frameWaiter = retriever.frameWaiter;
                                    fragment.getActivity();
                                    frameWaiter.registerSelf();
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager,
                                        fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.getForContext(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // If no activity is found from the context, fall back to the application
                    // context.
                    requestManager = retriever.getForContext(channelImage.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.getForContext(channelImage.getContext().getApplicationContext());
            }

            String logo = channelItem.logoUrl;
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) new RequestBuilder<>(requestManager.glide,
                    requestManager, Drawable.class, requestManager.context).load(logo).l()).e(drawable);
            Util.assertMainThread();

            // Apply the transformation matching the image view's scale type
            BaseRequestOptions requestOptions;
            resolved: {
                unscaled: {
                    // A transformation is chosen from the scale type only when flag 2048 is clear
                    // in the builder's fields, transformations are allowed and a scale type
                    // exists. Otherwise requestBuilder is used as it is.
                    if (!BaseRequestOptions.isSet(requestBuilder.fields, 2048) && requestBuilder.transformationAllowed
                            && channelImage.getScaleType() != null) {
                        BaseRequestOptions cloned;
                        DownsampleStrategy.CenterInsideStrategy strategy;
                        CenterInside transformation;
                        switch (channelImage.getScaleType()) {
                            // Options are applied to a clone, leaving requestBuilder itself
                            // unchanged.
                            case CENTER_CROP:
                                requestOptions = requestBuilder.clone()
                                        .optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                                break resolved;
                            case CENTER_INSIDE:
                                cloned = requestBuilder.clone();
                                strategy = DownsampleStrategy.CENTER_INSIDE;
                                transformation = new CenterInside();
                                break;
                            case FIT_CENTER:
                            case FIT_START:
                            case FIT_END:
                                requestOptions = requestBuilder.clone()
                                        .optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                                requestOptions.scaleOnlyOrNoTransform = true;
                                break resolved;
                            case FIT_XY:
                                // FIT_XY uses CenterInside, the same as CENTER_INSIDE.
                                cloned = requestBuilder.clone();
                                strategy = DownsampleStrategy.CENTER_INSIDE;
                                transformation = new CenterInside();
                                break;
                            default:
                                // CENTER, MATRIX and any other scale type fall through to the
                                // unchanged builder.
                                break unscaled;
                        }
                        requestOptions = cloned.optionalTransform(strategy, transformation);
                        // Every case except CENTER_CROP marks the options scaleOnlyOrNoTransform.
                        requestOptions.scaleOnlyOrNoTransform = true;
                        break resolved;
                    }
                }
                requestOptions = requestBuilder;
            }

            GlideContext glideContext = requestBuilder.glideContext;
            Class transcodeClass = requestBuilder.f0;
            ImageViewTarget target;
            // The target type follows transcodeClass. Bitmap gets a bitmap target, any Drawable
            // subtype gets a drawable target, and anything else throws.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(channelImage);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageViewTarget(channelImage);
            }
            requestBuilder.A(target, requestOptions);

            // The checked state is set before the listener, and the listener reacts to clicks, not
            // state changes. So restoring it on rebind never reports a toggle.
            btnFav.setChecked(channelItem.favorite);


            // A new listener per bind captures this row's channel and replaces the one from the
            // previous bind.
            btnFav.setOnClickListener(new FavoriteClickListener(this, channelItem, btnFav));

        }
    }

    /**
     * List row: the grid content plus a group label.
     */
    public static final class ListViewHolder extends GridViewHolder {
        public final View rootView2;

        public ListViewHolder(View rootView2, ChannelEventListener eventListener) {
            super(rootView2, eventListener);
            Intrinsics.checkNotNullParameter(eventListener, "eventListener");
            this.rootView2 = rootView2;
        }

        @Override
        public void bindChannel(Channel channelItem, Drawable drawable) {

            super.bindChannel(channelItem, drawable);

            final TextView channelGroup = rootView2.findViewById(R.id.channel_group);
            // Visibility is set in both branches because a recycled row may carry the other state.
            if (channelItem.groupTitle == null || channelItem.groupTitle.length() <=0) {
                channelGroup.setVisibility(View.GONE);
            }else {
                channelGroup.setText(channelItem.groupTitle);
                channelGroup.setVisibility(View.VISIBLE);
            }
        }
    }
    public ChannelAdapter(ChannelEventListener eventListener) {
        super(ChannelDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(eventListener, "eventListener");
        this.listener = eventListener;
        this.colorGenerator = FileInfo.DEFAULT;
        this.drawableBuilder = new TextDrawable.Builder();

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only creates GridViewHolder or its
        // ListViewHolder subclass.
        final GridViewHolder gridhHolder = (GridViewHolder) holder;
        TextDrawable.Builder builder = this.drawableBuilder;
        // The size (80 dp square) is set on every bind because the builder is shared.
        builder.width = Dimensions.dpToPx(80);
        builder.height = Dimensions.dpToPx(80);

        Channel channelItem = (Channel) getItem(position);
        // A null item leaves the holder showing whatever it was last bound to.
        if (channelItem == null) return;

        TextDrawable.Builder itemBuilder = this.drawableBuilder;

        String initial;
        try {
            String channelName = channelItem.channelName;
            String firstChar;
            // The initial is the first char of the trimmed name. An empty trimmed name makes
            // substring throw, and the catch turns that into "~".
            if (channelName != null && (firstChar = Strings.trim(channelName).toString()) != null) {
                initial = firstChar.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(initial, "this as java.lang.String…ing(startIndex, endIndex)");
            } else  {
                initial = "";
            }

            // The literal compared here and an empty initial both fall back to "~".
            if (Intrinsics.areEqual(initial, "‪") || initial.length() == 0) {
                initial = "~";
            }
        } catch (Exception e) {
            initial = "~";
        }

        // A colour is taken from colorGenerator on every bind. All builder fields are set before
        // the TextDrawable is constructed from it.
        int color = this.colorGenerator.nextColor();
        itemBuilder.shape = new OvalShape();
        itemBuilder.color = color;
        itemBuilder.text = initial;
        TextDrawable drawable = new TextDrawable(itemBuilder);

        gridhHolder.bindChannel(channelItem, drawable);
        // The click listener is replaced on every bind so it carries the current channel.
        gridhHolder.itemView.setOnClickListener(new ChannelClickListener(this, channelItem));
    }

    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GridViewHolder gridhHolder;

        // Only 1 selects the list layout. Every other value gives the grid.
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_list_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
            ChannelEventListener listener = this.listener;
            gridhHolder = new ListViewHolder(view, listener);
        } else {
            View gridView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_grid_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(gridView, "from(parent.context).inf…lse\n                    )");
            ChannelEventListener gridListener = this.listener;
            gridhHolder = new GridViewHolder(gridView, gridListener);
        }

        return gridhHolder;
    }

    /**
     * Shared stateless instance passed to the adapter's super constructor.
     */
    public static final class ChannelDiffCallback extends k_2.e_2 {
        public static final ChannelDiffCallback INSTANCE = new ChannelDiffCallback();

        // Same item when the ids match
        @Override
        public final boolean b(Object oldItem, Object newItem) {
            Channel oldItemObj = (Channel) oldItem;
            Channel newItemObj = (Channel) newItem;
            Intrinsics.checkNotNullParameter(oldItemObj, "oldItem");
            Intrinsics.checkNotNullParameter(newItemObj, "newItem");
            return oldItemObj.id == newItemObj.id;
        }

        // Same contents when the items are equal
        @Override
        public final boolean a(Object oldItem, Object newItem) {
            Channel oldItemObj = (Channel) oldItem;
            Channel newItemObj = (Channel) newItem;
            Intrinsics.checkNotNullParameter(oldItemObj, "oldItem");
            Intrinsics.checkNotNullParameter(newItemObj, "newItem");
            return Intrinsics.areEqual(oldItemObj, newItemObj);
        }
    }

}
