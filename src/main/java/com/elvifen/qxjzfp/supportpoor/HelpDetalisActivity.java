/*
 * Shows a paged, searchable list of help records for one type passed in the intent. Every fetch
 * goes through the RecordSubmitter with that type, a page number and the current keyword, and
 * onSubmitted parses the JSON reply and appends its records to helpList, the list shared with the
 * adapter. Refreshing, submitting a search and clearing the search text all reset page to 1 and
 * empty the list before fetching. Load-more increments page instead, so the rows accumulate.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.HelpDetailsAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.RecordSubmitter;
import com.elvifen.qxjzfp.javabean.HelpDetailsEntity;
import com.elvifen.qxjzfp.view.CustomSearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HelpDetalisActivity extends BaseActivity implements RecordSubmitter.ResultCallback {

    @Bind(R.id.recycleview)
    XRecyclerView                       mRecycleview;
    @Bind(R.id.customSearchView)
    CustomSearchView                    mCustomSearchView;
    /**
     * Read from intent extras in initData; type is sent with every request and title is shown in
     * the title bar.
     */
    private   String                    type;
    private   String                    title;
    /**
     * Handed to the adapter, so the list view changes by clearing or appending here and then
     * calling notifyDataSetChanged.
     */
    private   List<HelpDetailsEntity.DataBean.HelpBean> helpList = new ArrayList<>();
    /**
     * Page number of the latest request; only load-more raises it, and every other path sets it
     * back to 1.
     */
    private   int                       page     = 1;
    /**
     * Trimmed search text; it starts as an empty string and is sent with every request after the
     * initial one.
     */
    private   String                    keyword  = "";
    private   RecordSubmitter           presenter;
    private   HelpDetailsAdapter        adapter;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_help_detalis);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        adapter = new HelpDetailsAdapter(HelpDetalisActivity.this, R.layout.item_helpdetails, helpList);
        presenter = new RecordSubmitter(HelpDetalisActivity.this, this);
        // Requests the first page with no keyword; the adapter already shares helpList, so the
        // reply's records can be appended whenever it arrives.
        presenter.submitRecord(type, 1, "");      //初始化页面设值
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(manager);
        mRecycleview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps the fresh first page from being appended after the old
                // rows.
                helpList.clear();
                adapter.notifyDataSetChanged();      //更新RecycleView
                page = 1;
                presenter.submitRecord(type, 1, keyword);
                mRecycleview.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the delayed task reads it, so after two loads the request
                // asks for page 3.
                page++;
                // A one-shot Timer runs the request about 300 ms later on the timer's own thread,
                // and the task cancels its timer once it has fired.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        presenter.submitRecord(type, page, keyword);
                        timer.cancel();
                    }
                };
                timer.schedule(task, 300);
                // The loading indicator is dismissed immediately, not when the reply arrives.
                mRecycleview.loadMoreComplete();
            }
        });
        mRecycleview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle(title).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        mCustomSearchView.setHinttext("请输入人名进行查询");
        mCustomSearchView.setOnQueryTextListener(new CustomSearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextSubmit(String newText) {
                // A submit always restarts at page 1 with the new keyword, even if the text is
                // empty.
                keyword = newText.trim();
                page = 1;
                helpList.clear();
                presenter.submitRecord(type, 1, keyword);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onQueryTextChange(String newText) {
                // Keyword is updated on every keystroke, so refresh and load-more use typed text
                // even before it is submitted.
                keyword = newText.trim();
                // Only an emptied box triggers a fetch, which reloads the unfiltered first page.
                if (EmptyUtils.isEmpty(keyword)) {
                    page = 1;
                    helpList.clear();
                    adapter.notifyDataSetChanged();
                    presenter.submitRecord(type, 1, keyword);
                }
            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mRecycleview and mCustomSearchView through the generated ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void onSubmitted(String resultString) {
        HelpDetailsEntity entity = new Gson().fromJson(resultString, HelpDetailsEntity.class);
        // Compares total_num as a string; "0" shows a toast, but the reply's record list is still
        // appended below.
        if (entity.getData().getTotal_num().equals("0")) {
            ToastUtils.showShortToast("未查询到数据!");
        }
        // Appends rather than replaces, so every path that starts over has to clear helpList
        // before requesting.
        helpList.addAll(entity.getData().getHelpBean());
        adapter.notifyDataSetChanged();
    }
}
