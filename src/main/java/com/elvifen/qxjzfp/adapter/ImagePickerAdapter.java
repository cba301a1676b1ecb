/*
 * Shows picked photos in a RecyclerView, followed by an add tile while fewer than maxCount photos
 * are present. setData copies the caller's list and appends an empty PhotoInfo as the add-tile
 * placeholder, and getData strips it off again, so callers see only real photos. Each bound holder
 * keeps its position and passes clicks to the registered listener. The add tile reports -1, so the
 * listener can tell a tap on the add tile from a tap on a photo.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PhotoInfo> imageList;
    private Context mContext;
    private LayoutInflater inflater;
    private int maxCount;
    /**
     * True when the last list entry is the placeholder rather than a photo. Only setData sets it.
     */
    private boolean hasAddButton;

    public interface OnItemClickListener {
        void onItemClick(View SimpleImageView, int position);
    }


    /**
     * Read at click time, so it may be registered after the adapter is built. With no listener
     * set, clicks are ignored.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public ImagePickerAdapter(List<PhotoInfo> imageList, Context mContext, int maxCount) {
        this.imageList = imageList;
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.maxCount = maxCount;
        setData(imageList);
    }

    //对RecyclerView进行重新布局
    public void setData(List<PhotoInfo> data) {
        // The copy leaves the caller's list unchanged. The getItemCount check below still counts
        // only real photos, because the placeholder is added after it. With maxCount 9, three
        // photos give four items, and nine photos give nine items with no add tile.
        imageList = new ArrayList<>(data);
        if (getItemCount() < maxCount) {
            imageList.add(new PhotoInfo());    //添加“+”按钮的占位项
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<PhotoInfo> getData() {
        // With the add tile present, returns a new list without its last entry. Without it,
        // returns the internal list itself, so changes to the returned list change what the
        // adapter shows.
        return hasAddButton ? new ArrayList<>(imageList.subList(0, imageList.size() - 1)) : imageList;
    }

    //自定义的ImageViewHolder，持有每个Item的的所有界面元素
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private int position;

        public ImageViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.img_main_item);
        }

        public void bindImage(int position) {
            itemView.setOnClickListener(this);//设置监听

            PhotoInfo imageItem = imageList.get(position);
            // The last item is the add tile only when hasAddButton is set. When the list is full,
            // the last item is a real photo.
            if (hasAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.mipmap.icon_addpic_focused);  //设置“+”
                this.position = -1;
            } else {
                String path = imageItem.getPhotoPath(); //获取对象图片路径

                if (path.startsWith("http")) {
                    Glide.with(mContext)
                            .load(path)
                            .thumbnail(0.1f)
                            .error(R.mipmap.ic_launcher)
                            .into(imageView);
                } else {
                    Glide.with(mContext)
                            .load("file://" + path)
                            .thumbnail(0.1f)
                            .error(R.mipmap.ic_launcher)
                            .into(imageView);    //Glide加载图片
                }

                this.position = position;
            }
        }

        //监听
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, position);
        }
    }

    //创建ViewHolder
    public ImageViewHolder createImageViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves it to RecyclerView to add the view to the parent.
        return new ImageViewHolder(inflater.inflate(R.layout.item_imgepicker, parent, false));
    }

    //绑定赋值到Holder
    public void bindViewHolder(ImageViewHolder viewHolder, int position) {
        viewHolder.bindImage(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createImageViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder instances.
        bindViewHolder((ImageViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
