// Stand-in for hongyang's baseAdapter (base-rvadapter): a RecyclerView adapter whose rows come
// from item-view delegates (obfuscated com.zhy.a.b.a.a_2).
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<com.zhy.a.b.a.a_2> delegates = new ArrayList<com.zhy.a.b.a.a_2>();
    private OnItemClickListener listener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(com.zhy.a.b.a.a_2 delegate) {
        delegates.add(delegate);
        return this;
    }

    public MultiItemTypeAdapter<T> a(com.zhy.a.b.a.a_2 delegate) {
        return addItemViewDelegate(delegate);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void a(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).d(mDatas.get(position), position)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(delegates.get(viewType).Uh(), parent, false);
        final com.zhy.a.b.a.c holder = new com.zhy.a.b.a.c(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return listener != null && listener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Like the library, the position handed on is the holder's adapter position: inside an
        // XRecyclerView it counts the list's headers.
        delegates.get(holder.getItemViewType()).a((com.zhy.a.b.a.c) holder, mDatas.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Overridden under either name pair: onItemClick/onItemLongClick or a/b. */
    public static abstract class OnItemClickListener {
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            a(view, holder, position);
        }

        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return b(view, holder, position);
        }

        public void a(View view, RecyclerView.ViewHolder holder, int position) {
        }

        public boolean b(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
