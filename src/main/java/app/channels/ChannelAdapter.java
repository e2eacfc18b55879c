/*
 * Shows paged channels in a RecyclerView, as a grid or a list depending on one adapter-wide view
 * type. Each bind builds a round initial-letter drawable from the channel name to use as the logo
 * placeholder, then hands the channel and the drawable to the holder. Item clicks and favorite
 * toggles reach the ChannelEventListener given to the constructor through per-bind listener
 * objects. ChannelDiffCallback lets the paging library compare old and new pages by id and by
 * equals.
 */
package app.channels;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import colors.ColorGenerator;

import com.bumptech.glide.Glide;
import com.valnoren.tvonline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import drawables.TextDrawable;

import kotlin.jvm.internal.Intrinsics;

import entity.Channel;

import kotlin.text.StringsKt;

import units.Dimensions;


public final class ChannelAdapter extends PagingDataAdapter {

    /**
     * Receives item clicks through ChannelClickListener and is also handed to every holder for
     * favorite toggles.
     */
    public final ChannelEventListener listener;
    /**
     * Returned for every position; 1 selects the list layout and any other value selects the grid
     * layout.
     */
    public int viewType;
    public final ColorGenerator colorGenerator;
    /**
     * Reused for every bind; its size, shape, color and text are overwritten before each
     * TextDrawable is built from it.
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

        public void bindChannel(Channel channelItem, final Drawable drawable) {


            final View root = this.rootView;


            final TextView channelTitle = root.findViewById(R.id.channel_title);


            final CircleImageView channelImage = root.findViewById(R.id.channel_image);
            AppCompatCheckBox btnFav = root.findViewById(R.id.channel_btnfav);
            channelTitle.setText(channelItem.channelName);
            channelImage.setImageResource(R.drawable.thumbnail);

            // The logo loads over the initial-letter drawable, which shows until it arrives or when it fails.
            Glide.with(channelImage).load(channelItem.logoUrl).placeholder(drawable).into(channelImage);

            // setChecked fires no OnClickListener, so restoring the state reports no toggle; the
            // click listener is replaced on each bind so it carries the channel now shown.
            btnFav.setChecked(channelItem.favorite);


            btnFav.setOnClickListener(new FavoriteClickListener(this, channelItem, btnFav));

        }
    }

    /**
     * Adds the group line to the grid holder's binding, for the list layout.
     */
    public static final class ListViewHolder extends GridViewHolder {
        public final View listRootView;

        public ListViewHolder(View listRootView, ChannelEventListener eventListener) {
            super(listRootView, eventListener);
            Intrinsics.checkNotNullParameter(eventListener, "eventListener");
            this.listRootView = listRootView;
        }

        @Override
        public void bindChannel(Channel channelItem, Drawable drawable) {

            super.bindChannel(channelItem, drawable);

            final TextView channelGroup = listRootView.findViewById(R.id.channel_group);
            // Visibility is set in both branches because a recycled view may still be GONE from an
            // earlier channel that had no group.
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
        this.colorGenerator = ColorGenerator.DEFAULT;
        this.drawableBuilder = new TextDrawable.Builder();

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridViewHolder gridHolder = (GridViewHolder) holder;
        // The drawable is 80dp square, converted to pixels on every bind.
        TextDrawable.Builder builder = this.drawableBuilder;
        builder.width = Dimensions.dpToPx(80);
        builder.height = Dimensions.dpToPx(80);

        Channel channelItem = (Channel) getItem(position);
        // PagingDataAdapter returns null for a placeholder that has not loaded yet; the holder is
        // then left unbound.
        if (channelItem == null) return;

        String initial;
        try {
            // The initial is the first character of the trimmed name, and a null name gives an
            // empty string. Example: "  BBC One" gives "B", while "   " trims to empty, substring
            // throws, and the catch sets "~".
            String channelName = channelItem.channelName;
            String trimmedName;
            if (channelName != null && (trimmedName = StringsKt.trim(channelName).toString()) != null) {
                initial = trimmedName.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(initial, "this as java.lang.String…ing(startIndex, endIndex)");
            } else  {
                initial = "";
            }

            // Here an empty initial comes only from a null name; it falls back to "~", as does the
            // one-character constant compared here.
            if (Intrinsics.areEqual(initial, "‪") || initial.length() == 0) {
                initial = "~";
            }
        } catch (Exception e) {
            initial = "~";
        }

        // A color is requested from colorGenerator on each bind rather than being stored per
        // channel.
        int color = this.colorGenerator.getRandomColor();
        builder.shape = new OvalShape();
        builder.color = color;
        builder.text = initial;
        TextDrawable drawable = new TextDrawable(builder);

        gridHolder.bindChannel(channelItem, drawable);
        // A new listener on each bind captures this channel, so a click reports the item last
        // bound to the view.
        gridHolder.itemView.setOnClickListener(new ChannelClickListener(this, channelItem));
    }

    /**
     * Every position has the same type, so all rows use one layout at a time.
     */
    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GridViewHolder holder;

        // Both branches produce a GridViewHolder, since ListViewHolder extends it, and
        // onBindViewHolder relies on this when it casts.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_list_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf…lse\n                    )");
            holder = new ListViewHolder(view, listener);
        } else {
            View gridView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_item_grid_layout, parent, false);
            Intrinsics.checkNotNullExpressionValue(gridView, "from(parent.context).inf…lse\n                    )");
            holder = new GridViewHolder(gridView, listener);
        }

        return holder;
    }

    /**
     * This single shared instance is passed to the adapter constructor; DiffUtil compares contents
     * only for pairs it has already reported as the same item.
     */
    public static final class ChannelDiffCallback extends DiffUtil.ItemCallback {
        public static final ChannelDiffCallback INSTANCE = new ChannelDiffCallback();

        // Same item when the ids match
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            Channel oldItemObj = (Channel) oldItem;
            Channel newItemObj = (Channel) newItem;
            Intrinsics.checkNotNullParameter(oldItemObj, "oldItem");
            Intrinsics.checkNotNullParameter(newItemObj, "newItem");
            return oldItemObj.id == newItemObj.id;
        }

        // Same contents when the items are equal
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            Channel oldItemObj = (Channel) oldItem;
            Channel newItemObj = (Channel) newItem;
            Intrinsics.checkNotNullParameter(oldItemObj, "oldItem");
            Intrinsics.checkNotNullParameter(newItemObj, "newItem");
            return Intrinsics.areEqual(oldItemObj, newItemObj);
        }
    }

}
