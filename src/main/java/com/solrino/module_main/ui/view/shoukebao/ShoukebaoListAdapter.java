/*
 * Supplies banner pages built from Shoukebao.ResItemInfo entries. Each holder inflates
 * main_item_shoukebao once and keeps its cover and name views. Binding sets the name, clears the
 * cover, and starts an asynchronous image load only when a cover URL is present.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrino.module_main.R;
import com.solrino.module_main.bean.Shoukebao;
import com.vcom.lib_base.adapter.image.ImageViewAdapter;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of a teaching package's resources: cover image and name.
 */
public class ShoukebaoListAdapter extends BannerAdapter<Shoukebao.ResItemInfo, ShoukebaoListAdapter.Holder> {

    public ShoukebaoListAdapter(List<Shoukebao.ResItemInfo> datas) {
        super(datas);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page view to the parent itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.main_item_shoukebao, parent, false));
    }

    @Override
    public void onBindView(Holder holder, Shoukebao.ResItemInfo data, int position, int size) {
        holder.tvName.setText(data.getResName());
        // A recycled page must not keep the previous cover.
        holder.ivCover.setImageDrawable(null);
        if (!TextUtils.isEmpty(data.getCoverUrl())) {
            // Loads with no placeholder, not circular, radius 0, and no name or error resource.
            ImageViewAdapter.loadImage(holder.ivCover, data.getCoverUrl(), null, false, 0, null, 0);
        }
    }

    /**
     * Caches the two child views, so binding does not repeat findViewById on every page.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvName;

        public Holder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.ivCover);
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
