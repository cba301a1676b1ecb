/*
 * Shows the villages of one town, whose code arrives as an argument, with pull-to-refresh, paged
 * load-more and a search button. initData reads the town code and sets up the loader, adapter and
 * refresh listener, and initOther fetches page 1 and attaches the adapter. The loader replies
 * through VillageListView: showVillages appends each page, in Chinese-collated name order, to the
 * villages list the adapter reads, and showMessage shows a toast. Refresh resets the page counter
 * and load-more raises it.
 */
package com.elvifen.qxjzfp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter2.VillageListAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.VillageListLoader;
import com.elvifen.qxjzfp.presenter.VillageListView;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.SearchViewActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 村列表页面
 */

public class VillageListfragment extends BaseFrgment implements VillageListView {

    @Bind(R.id.fragment_townlist)
    XRecyclerView recycle_town; //乡镇和村列表view
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private VillageListLoader villagePresenter; //presenter
    private VillageListAdapter villageAdapter; //村adapter
    /**
     * Shared with villageAdapter. It is filled only by showVillages and emptied only by refresh.
     */
    private List<VillageListbean.Village.VillagesBean> villages = new ArrayList<>(); //村列表
    private int page = 1; //默认页数
    private String townCode;
    private LinearLayoutManager layoutManager;

    /**
     * The key "towncodeone" must match the one read in initData.
     */
    public static VillageListfragment newInstance(String towncodeone) {
        VillageListfragment listfragment = new VillageListfragment();
        Bundle bundle = new Bundle();
        bundle.putString("towncodeone", towncodeone);
        listfragment.setArguments(bundle);
        return listfragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View inflate = inflater.inflate(R.layout.searchview_recycle, container, false);
        return inflate;
    }


    @Override
    public void initData() {
        townCode = getArguments().getString("towncodeone");
        mSearchviewBtn.setOnClickListener(this);
        villagePresenter = new VillageListLoader(this, getContext());
        villageAdapter = new VillageListAdapter(getContext(), R.layout.item_villagelist, villages);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_town.setLayoutManager(layoutManager);
        recycle_town.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recycle_town.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // The fading edge length is given in pixels.
        recycle_town.setFadingEdgeLength(5);
        recycle_town.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the list before fetching page 1, because showVillages only appends.
                // refreshComplete runs at once, not when the villages arrive.
                villages.clear();
                villageAdapter.notifyDataSetChanged();
                page = 1;
                villagePresenter.fetchVillageList(1, townCode);
                recycle_town.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // After 300 ms the next page is fetched for the same town. page is raised first,
                // so starting from 1 the first load-more asks for page 2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        villagePresenter.fetchVillageList(page, townCode);
                    }
                }, 300);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {
        villagePresenter.fetchVillageList(1, townCode);
        recycle_town.setAdapter(villageAdapter);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.searchview_btn:
                Intent intent = new Intent(getContext(), SearchViewActivity.class);
                // Sends typetag "3" and the town code to SearchViewActivity. The case has no
                // break, so it falls into default, which only breaks.
                intent.putExtra("typetag", "3");
                intent.putExtra("town_code", townCode);
                startActivity(intent);
            default:
                break;
        }
    }

    /**
     * 销毁视图
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the generated binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showVillages(List<VillageListbean.Village.VillagesBean> cacheVillages) {
        // Copies the names and sorts them with the Locale.CHINA Collator. It then walks the sorted
        // names and appends each village whose getName() is the same String reference (==) as the
        // copied entry.
        String[] st =new String[cacheVillages.size()];
        for (int i=0;i<cacheVillages.size();i++){
            st[i] = cacheVillages.get(i).getName();
        }
        Arrays.sort(st, Collator.getInstance(Locale.CHINA));
      for (int j=0;j<st.length;j++){
          // For n villages this makes n*n checks, so 20 villages give 400, with a notify for each
          // village added. Earlier pages stay where they are, and only this page is sorted.
          for (int i=0;i<cacheVillages.size();i++){
              if(st[j]==cacheVillages.get(i).getName()){
                  this.villages.add(cacheVillages.get(i));
                  villageAdapter.notifyDataSetChanged();
              }
          }
      }
        // Ends the load-more footer once the page is shown.
        recycle_town.loadMoreComplete();
    }


    @Override
    public void refreshVillages(List<VillageListbean.Village.VillagesBean> villages) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showRetry() {

    }

}
