// Stand-in for LoadingLayout (com.weavey.loading.lib): a frame around the content that swaps in an
// empty, error or no-network page (image, text, and a retry button on the last two) by status.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    /**
     * The library also has a Loading status (4) with its own page; this stub has neither, so pages
     * holds four slots.
     */
    public static final int Success = 0, Empty = 1, Error = 2, No_Network = 3;
    private static final Config config = new Config();
    private final View[] pages = new View[4];
    private View content;
    private OnReloadListener listener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    /**
     * The attributes are only passed to FrameLayout, so the library's isFirstVisible attribute has
     * no effect here and the content starts visible.
     */
    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Config getConfig() {
        return config;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public void setStatus(int status) {
        if (content == null && getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (content != null) {
            content.setVisibility(status == Success ? VISIBLE : GONE);
        }
        for (int i = Empty; i <= No_Network; i++) {
            if (i == status && pages[i] == null) {
                pages[i] = page(i);
                addView(pages[i], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            if (pages[i] != null) {
                pages[i].setVisibility(i == status ? VISIBLE : GONE);
            }
        }
    }

    private View page(int status) {
        Context context = getContext();
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setClickable(true);
        ImageView image = new ImageView(context);
        if (config.images[status] != 0) {
            image.setImageResource(config.images[status]);
        }
        page.addView(image);
        TextView text = new TextView(context);
        text.setText(config.texts[status]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        if (config.textColor != 0) {
            text.setTextColor(getResources().getColor(config.textColor));
        }
        page.addView(text);
        if (status != Empty) {
            Button retry = new Button(context);
            retry.setText(config.buttonText);
            retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonTextSize);
            if (config.buttonTextColor != 0) {
                retry.setTextColor(getResources().getColor(config.buttonTextColor));
            }
            float dp = getResources().getDisplayMetrics().density;
            page.addView(retry, new LinearLayout.LayoutParams(config.buttonWidth < 0 ? LayoutParams.WRAP_CONTENT : (int) (config.buttonWidth * dp),
                    config.buttonHeight < 0 ? LayoutParams.WRAP_CONTENT : (int) (config.buttonHeight * dp)));
            retry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReload(v);
                    }
                }
            });
        }
        return page;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Global texts, images, colours and sizes of the status pages. */
    public static class Config {
        final String[] texts = {"", "暂无数据", "加载失败", "无网络连接"};
        final int[] images = new int[4];
        String buttonText = "重试";
        int textColor, buttonTextColor, textSize = 14, buttonTextSize = 14, buttonWidth = -1, buttonHeight = -1;

        public Config setErrorText(String text) {
            texts[Error] = text;
            return this;
        }

        public Config setEmptyText(String text) {
            texts[Empty] = text;
            return this;
        }

        public Config setNoNetworkText(String text) {
            texts[No_Network] = text;
            return this;
        }

        public Config setErrorImage(int resId) {
            images[Error] = resId;
            return this;
        }

        public Config setEmptyImage(int resId) {
            images[Empty] = resId;
            return this;
        }

        public Config setNoNetworkImage(int resId) {
            images[No_Network] = resId;
            return this;
        }

        public Config setAllTipTextColor(int colorResId) {
            textColor = colorResId;
            return this;
        }

        public Config setAllTipTextSize(int sp) {
            textSize = sp;
            return this;
        }

        public Config setReloadButtonText(String text) {
            buttonText = text;
            return this;
        }

        public Config setReloadButtonTextSize(int sp) {
            buttonTextSize = sp;
            return this;
        }

        public Config setReloadButtonTextColor(int colorResId) {
            buttonTextColor = colorResId;
            return this;
        }

        public Config setReloadButtonWidthAndHeight(int widthDp, int heightDp) {
            buttonWidth = widthDp;
            buttonHeight = heightDp;
            return this;
        }
    }
}
