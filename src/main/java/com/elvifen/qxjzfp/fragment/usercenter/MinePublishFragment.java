/*
 * Lists the user's published project entries in a paged, pull-to-refresh list and lets a long
 * press delete one. The status argument picks the source: "100" loads pages through
 * BasicPagePresenter, any other value searches through BasicSearchPresenter with that status. Both
 * presenters answer through the BasicView callbacks, chiefly showDetails, which appends a page to
 * dataList, the list the adapter renders. Refresh, load-more and delete all share dataList and the
 * page counter, so every reset clears the list and sets page to 1 before asking for page 1 again.
 */
package com.elvifen.qxjzfp.fragment.usercenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter2.PoorProjectBasicDelegate;
import com.elvifen.qxjzfp.adapter2.RichBasicItemDelegate;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.BasicPagePresenter;
import com.elvifen.qxjzfp.presenter.BasicSearchPresenter;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class MinePublishFragment extends BaseFrgment implements BasicView{


    /**
     * Filled by the generated ViewBinder and set back to null by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.recycle_layout)
    XRecyclerView basicRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    /**
     * Read from the arguments in initData; the value "100" selects the unfiltered paged list
     * instead of a status search.
     */
    private String status;

    private BasicPagePresenter allPresenter;
    private BasicSearchPresenter statusPresenter;
    private MultiItemTypeAdapter adapter;
    /**
     * The adapter is built around this same list, so each clear or addAll here followed by
     * notifyDataSetChanged is what changes the rows on screen.
     */
    private ArrayList<BasicBean.DataBean.DetailBean> dataList;

    /**
     * Last page requested: onLoadMore increments it, and refresh and a successful delete set it
     * back to 1.
     */
    private int page=1;
    /**
     * The status goes into the arguments Bundle under "status", which initData reads back, so it
     * survives the fragment being recreated.
     */
    public static MinePublishFragment newInstance(String status) {

        MinePublishFragment fragment = new MinePublishFragment();
        Bundle b = new Bundle();
        b.putString("status",status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean isMain) {

        return inflater.inflate(R.layout.layout_onlyrecycleview,container,false);
    }

    @Override
    public void initData() {

        // Expects arguments set by newInstance; without them getArguments is null and the next
        // line throws.
        Bundle arguments = getArguments();
        status = arguments.getString("status");

        allPresenter = new BasicPagePresenter(getContext(),this);
        statusPresenter = new BasicSearchPresenter(getContext(),this);

        dataList = new ArrayList<>();

        // First load asks for page 1, which already matches the initial value of page.
        if("100".equals(status)){
            allPresenter.loadBasicPage(1);
        }else{
            statusPresenter.searchBasic(status,1);
        }
    }

    @Override
    public void initView() {

        // Both delegates are registered on one adapter, which asks each delegate whether it
        // handles an item and renders that row with the one that does.
        adapter = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(getContext(),dataList);
        adapter.addItemViewDelegate(new PoorProjectBasicDelegate(getContext(),"basic",false));

        adapter.addItemViewDelegate(new RichBasicItemDelegate(getContext(),"basic",false));

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {

            }


            //长按删除数据
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {
                // The delete request is sent only from the dialog's positive button; cancelling
                // does nothing.
                DialogUIUtils.showMdAlert(getContext(), "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // 删除项目
                        LoginBean.DataBean dataBean = LoginSession.getInstance(getContext()).loadLogin();

                        // Sends the item id together with the logged-in user's id and access
                        // token; position-1 maps the clicked row onto dataList, so a long press on
                        // row 1 deletes dataList[0].
                        OkGo.post("https://api.example/Server/Api/detailed/remove")
                                .tag(this)
                                .params("id",dataList.get(position-1).getId())
                                .params("user_id",dataBean.getUser_id()+"")
                                .params("access_token",dataBean.getAccess_token())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        try {
                                            // A code of "100" counts as success: the list is
                                            // cleared, page reset to 1 and page 1 of the current
                                            // filter requested, so the deleted entry disappears on
                                            // reload.
                                            if("100".equals(JsonUtils.getCode(s))){

                                                dataList.clear();
                                                page=1;
                                                //类型查看
                                                if("100".equals(status)){
                                                    allPresenter.loadBasicPage(1);
                                                }else{
                                                    statusPresenter.searchBasic(status,1);
                                                }

                                                Toast.makeText(getContext(), "删除"+JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }else{
                                                // Any other code keeps the list as it is and only
                                                // toasts the server message.
                                                Toast.makeText(getContext(), JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            // An unparsable response is only logged; no toast or
                                            // reload follows.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();

                // Returning true marks the long press as handled.
                return true;
            }
        });
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        basicRecycle.setLayoutManager(mLayoutManager);
        //设置刷新和加载更多的样式
        basicRecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        basicRecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        basicRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                // Clearing and notifying before the request empties the visible list at once, so
                // the reply for page 1 is appended to an empty list.
                dataList.clear();
                adapter.notifyDataSetChanged();
                //从第一页开始
                page=1;
                if("100".equals(status)){
                    allPresenter.loadBasicPage(1);
                }else{
                    statusPresenter.searchBasic(status,1);
                }
                // refreshComplete runs right after the request is issued, not from the response
                // callback.
                basicRecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // After a 300 ms delay the next page is requested; with pages 1 and 2 already
                // shown, page becomes 3 and loadBasicPage(3) or searchBasic(status, 3) runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        page++;

                        if("100".equals(status)){
                            allPresenter.loadBasicPage(page);
                        }else{
                            statusPresenter.searchBasic(status,page);
                        }


                    }
                },300);

            }
        });


    }

    @Override
    public void initOther() {

        // Attaches the adapter built in initView to the recycler.
        basicRecycle.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()){

        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every JCVideoPlayer video when the fragment pauses.
        JCVideoPlayer.releaseAllVideos();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the generated binder once the view is destroyed.
        ButterKnife.unbind(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    //显示获取到的项目
    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> detail,boolean canLoad) {

        // canLoad true puts the loading layout into its Empty state and false into Success; the
        // page is appended either way, so an empty detail list leaves dataList unchanged.
        if(canLoad){

            mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
        }else{
            mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
        }
        dataList.addAll(detail);
        adapter.notifyDataSetChanged();
        // Ends the load-more footer that onLoadMore started, now that the page has been added.
        basicRecycle.loadMoreComplete();

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showRetry() {

    }

}
