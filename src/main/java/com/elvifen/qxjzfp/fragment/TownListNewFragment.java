/*
 * Shows towns in a GridView and opens the search screen from a button. initData creates the
 * presenter and the adapter around the towns list, and initOther requests towns with the same
 * argument the list fragment uses, then attaches the adapter. The presenter replies through
 * TownListView: showTowns appends what arrives and refreshTowns replaces it, each followed by a
 * notify. The other status callbacks do nothing.
 */
package com.elvifen.qxjzfp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.adapter.TownAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.TownListPresenter;
import com.elvifen.qxjzfp.presenter.TownListView;
import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.SearchViewActivity;

import java.util.ArrayList;
import java.util.List;

public class TownListNewFragment extends BaseFrgment implements TownListView
{
    private TownListPresenter townPresenter;
    /**
     * A list owned by the fragment that the adapter reads from. It outlives the view, so
     * onDestroyView empties it.
     */
    private List<TownListBean.DataBean.TownBean> towns = new ArrayList<>(); //乡镇列表
    private TownAdapter countryAdapter;
    @Bind(R.id.gridview)
    GridView mGridview;
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot)
    {
        View inflate = inflater.inflate(R.layout.grid_fragment, container, false);
        return inflate;
    }

    @Override
    public void initData()
    {
        mSearchviewBtn.setOnClickListener(this);
        townPresenter = new TownListPresenter(getContext(), this);
        // This TownAdapter comes from the adapter package, not the town2 one that TownListFragment
        // uses, and it draws its cells with item_contry.
        countryAdapter = new TownAdapter(getContext(), R.layout.item_contry, towns);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void initOther()
    {
        townPresenter.loadTownList(99);
        mGridview.setAdapter(countryAdapter);
    }

    @Override
    public void onMyClick(View view)
    {
        switch (view.getId())
        {
            case R.id.searchview_btn:
                Intent intent = new Intent(getContext(), SearchViewActivity.class);
                // Same typetag "2" as the search button in the list fragment.
                intent.putExtra("typetag", "2");
                startActivity(intent);
                break;
        }

    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void showTowns(List<TownListBean.DataBean.TownBean> towns)
    {
        // Appends without clearing, so a second call adds the towns again.
        this.towns.addAll(towns);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshTowns(List<TownListBean.DataBean.TownBean> towns)
    {
        // Clearing and then adding keeps the same list object, which the adapter holds, instead of
        // assigning a new one.
        this.towns.clear();
        this.towns.addAll(towns);
        countryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading()
    {

    }

    @Override
    public void hideLoading()
    {

    }

    @Override
    public void showMessage(String msg)
    {
        ToastUtils.showShortToast(msg);
    }

    @Override
    public void showEmpty()
    {

    }

    @Override
    public void showError()
    {

    }

    @Override
    public void showNetworkError()
    {

    }

    @Override
    public void showContent()
    {

    }

    @Override
    public void showRetry()
    {

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Emptying the list here means the next view starts with no towns rather than appending to
        // the old ones.
        towns.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Binds the @Bind fields to the root view that the base class produces.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
