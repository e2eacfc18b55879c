/*
 * Shows a list of string tags in a horizontal RecyclerView that the view creates and adds as a
 * child. The tags themselves live in the attached TagsAdapter's tags list. clear() and setTags()
 * change that list in place and then call notifyDataSetChanged() so the RecyclerView redraws.
 */
package com.valnoren.tvonline.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.tags.TagsAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tag strip built in code rather than inflated, as a horizontal list. setAdapter() must come
 * before setTags().
 */
public final class TagsView extends FrameLayout {
    /**
     * Null until setAdapter() is called; clear() then does nothing, and setTags() throws.
     */
    public TagsAdapter adapter;
    public RecyclerView recyclerView;

    public TagsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        RecyclerView recyclerView = new RecyclerView(context, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.recyclerView = recyclerView;
        addView(recyclerView);
    }

    public final void clear() {
        ArrayList<String> adapterTags;
        TagsAdapter toClear = this.adapter;
        // With no adapter set, this does nothing at all; a null tags list is skipped, but the
        // adapter is still notified.
        if (!(toClear == null || (adapterTags = toClear.tags) == null)) {
            adapterTags.clear();
        }
        TagsAdapter toNotify = this.adapter;
        if (toNotify != null) {
            toNotify.notifyDataSetChanged();
        }
    }

    public final void setTags(List<String> tags) {
        ArrayList<String> adapterTags;
        Intrinsics.checkNotNullParameter(tags, "tags");
        if (this.adapter == null) {
            throw new IllegalStateException("Must call setAdapter() first".toString());
        }
        // Replaces the contents rather than the list object, so the adapter keeps its own list
        // instance; for example, tags [a, b] followed by setTags([c]) leaves [c].
        TagsAdapter toClear = this.adapter;
        if (!(toClear == null || (adapterTags = toClear.tags) == null)) {
            adapterTags.clear();
        }
        TagsAdapter toFill = this.adapter;
        if (!(toFill == null || (adapterTags = toFill.tags) == null)) {
            adapterTags.addAll(tags);
        }
        TagsAdapter toNotify = this.adapter;
        if (toNotify != null) {
            toNotify.notifyDataSetChanged();
        }
    }

    public final void setAdapter(TagsAdapter tagsAdapter) {
        Intrinsics.checkNotNullParameter(tagsAdapter, "tagsAdapter");
        this.adapter = tagsAdapter;
        RecyclerView recyclerView = this.recyclerView;
        // The constructor assigns recyclerView, so this check only matters if the public field has
        // been set to null since.
        if (recyclerView != null) {
            recyclerView.setAdapter(tagsAdapter);
        }
    }
}
