/*
 * Lists search history entries in a popup. Tapping one opens the detail screen that matches the
 * entry's search type, with the saved code and name as extras. Search types "2", "3" and "4" open
 * the town, village and household screens. Any other type does nothing.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.entity.SearchHistoryBean;
import com.elvifen.qxjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.TownDetailActivity;
import com.elvifen.qxjzfp.supportpoor.VillgeDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PopupAdapter extends CommonAdapter<SearchHistoryBean> {
    private Context mContext;

    public PopupAdapter(Context context, int layoutId, List<SearchHistoryBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;

    }

    @Override
    protected void convert(ViewHolder holder, final SearchHistoryBean searchHistory, int position) {
        holder.setText(R.id.item_popwintext, searchHistory.getSearchName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type codes here, 2 to 4, follow the search history numbering, not the 1 to 3
                // codes that AttentionAdapter sends to FavoriteManager. A null search type throws
                // NullPointerException.
                if (searchHistory.getSearchType().equals("2")) {
                    Intent i = new Intent(mContext, TownDetailActivity.class);
                    // The town screen reads the code under "towncode", while the village screen
                    // below uses "code". Each key must match what its screen reads.
                    i.putExtra("towncode", searchHistory.getSearchCode());
                    i.putExtra("townname", searchHistory.getSearchName());
                    mContext.startActivity(i);
                } else if (searchHistory.getSearchType().equals("3")) {
                    Intent i = new Intent(mContext, VillgeDetailActivity.class);
                    i.putExtra("code", searchHistory.getSearchCode());
                    i.putExtra("name", searchHistory.getSearchName());
                    mContext.startActivity(i);
                } else if (searchHistory.getSearchType().equals("4")) {
                    // Household entries carry extra saved fields, namely income, location, poverty
                    // attribute and mobile, and all of them are passed to the detail screen along
                    // with the code.
                    Intent i = new Intent(mContext, PoorListDetailActivity.class);
                    i.putExtra("housecode", searchHistory.getSearchCode());
                    i.putExtra("poorname", searchHistory.getSearchName());
                    i.putExtra("total_inconme", searchHistory.getSearchInconme());
                    i.putExtra("where", searchHistory.getSearchWhere());
                    i.putExtra("poorattr", searchHistory.getSearchPoorattr());
                    i.putExtra("mobile", searchHistory.getSearchMobile());
                    mContext.startActivity(i);
                }

            }
        });

    }
}
