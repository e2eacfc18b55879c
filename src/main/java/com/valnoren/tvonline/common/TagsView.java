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
 * Tag strip built in code rather than inflated. LinearLayoutManager(0) gives a horizontal list.
 * setAdapter() must come before setTags().
 */
public final class TagsView extends FrameLayout {
    public TagsAdapter adapter;
    public RecyclerView recyclerView;

    public TagsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        RecyclerView recyclerView2 = new RecyclerView(context, null);
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        this.recyclerView = recyclerView2;
        addView(recyclerView2);
    }

    /**
     * Does nothing when no adapter has been set yet, so it may be called at any time.
     */
    public final void clear() {
        ArrayList<String> arrayList;
        TagsAdapter tagsAdapter = this.adapter;
        if (!(tagsAdapter == null || (arrayList = tagsAdapter.tags) == null)) {
            arrayList.clear();
        }
        TagsAdapter tagsAdapter2 = this.adapter;
        if (tagsAdapter2 != null) {
            tagsAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the tags rather than appending: the adapter's list is cleared, then refilled with
     * the given tags. Throws IllegalStateException if setAdapter() was never called. An empty list
     * leaves the view blank.
     */
    public final void setTags(List<String> tags) {
        ArrayList<String> arrayList;
        Intrinsics.checkNotNullParameter(tags, "tags");
        if (this.adapter == null) {
            throw new IllegalStateException("Must call setAdapter() first".toString());
        }
        TagsAdapter tagsAdapter = this.adapter;
        if (!(tagsAdapter == null || (arrayList = tagsAdapter.tags) == null)) {
            arrayList.clear();
        }
        TagsAdapter tagsAdapter2 = this.adapter;
        if (!(tagsAdapter2 == null || (arrayList = tagsAdapter2.tags) == null)) {
            arrayList.addAll(tags);
        }
        TagsAdapter tagsAdapter3 = this.adapter;
        if (tagsAdapter3 != null) {
            tagsAdapter3.notifyDataSetChanged();
        }
    }

    /**
     * The view keeps this same adapter instance, and later setTags() and clear() calls change its
     * tags list in place.
     */
    public final void setAdapter(TagsAdapter tagsAdapter) {
        Intrinsics.checkNotNullParameter(tagsAdapter, "tagsAdapter");
        this.adapter = tagsAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(tagsAdapter);
        }
    }
}
