/*
 * Search screen that looks up towns, villages or households by name and keeps a history of picks
 * for each type. The type label, set from the intent or from a type popup, decides which of three
 * presenters a query goes to. Text changes and the keyboard search action both send a query once
 * the name has at least two characters. Each result callback replaces the shared nameList and
 * popupWindow with a fresh popup under the edit box, and a picked result opens a detail screen and
 * is recorded through historyDao. The shown history is reloaded on resume and on type change,
 * filtered by searchType.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.elvifen.qxjzfp.adapter.PopupAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;
import com.elvifen.qxjzfp.entity.SearchHistoryBean;
import com.elvifen.qxjzfp.presenter.HouseView;
import com.elvifen.qxjzfp.presenter.PoorListPresenter;
import com.elvifen.qxjzfp.presenter.TownListPresenter;
import com.elvifen.qxjzfp.presenter.TownListView;
import com.elvifen.qxjzfp.presenter.VillageListLoader;
import com.elvifen.qxjzfp.presenter.VillageListView;
import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.view.SearchResultPopup;
import com.elvifen.qxjzfp.view.SearchTypePopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the click listener for its views, and onMyClick switches on the clicked view's id. It
 * is also the edit box's TextWatcher.
 */
public class SearchViewActivity extends BaseActivity implements TextWatcher {

    /**
     * Backing list of historyAdapter. It is cleared and refilled in place and never reassigned, so
     * the adapter keeps seeing the same list object.
     */
    private List<SearchHistoryBean> historyList;
    private PopupAdapter historyAdapter;
    private SearchHistoryManager historyDao;


    /**
     * Names shown by the current result popup. Each result callback clears it and then replaces it
     * with a new list for a new popup.
     */
    private List<String> nameList;//地名
    /**
     * Current result popup. Every non-empty result replaces it, so the dismiss calls act on the
     * latest one.
     */
    private SearchResultPopup popupWindow;
    private TownListPresenter townPresenter;
    private VillageListLoader villagePresenter;
    private PoorListPresenter housePresenter;

    /**
     * Type code of the current search: "2" town, "3" village, "4" household. It is compared with
     * each history record's search type when filtering.
     */
    private String searchType;
    /**
     * Scope codes from the intent: townCode limits village searches and villageCode limits
     * household searches. Either is null when its extra is absent.
     */
    private String townCode, villageCode;

    @Bind(R.id.activity_search_xrecyle)
    XRecyclerView mActivitySearchXrecyle;
    @Bind(R.id.activity_search_claerhistory)
    TextView mActivitySearcClaerhistory;
    @Bind(R.id.activity_search_type)
    TextView mActivitySearchType;
    @Bind(R.id.activity_search_ll)
    LinearLayout mActivitySearchLl;
    @Bind(R.id.activity_search_edit)
    EditText mActivitySearchEdit;
    @Bind(R.id.activity_search_claer)
    Button mActivitySearchClaer;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_searchviewnew);
    }

    /**
     * Reads the type and scope from the intent, sets the type label, creates the placeholder popup
     * and the history adapter, and wires listeners. It must run before initOther, which installs
     * historyAdapter, and before onResume, which uses historyDao and popupWindow.
     */
    @Override
    public void initData() {
        searchType = getIntent().getStringExtra("typetag");

        /**
         * 乡镇代码
         */
        townCode = getIntent().getStringExtra("town_code");
        /**
         * 村的代码
         */
        villageCode = getIntent().getStringExtra("villagecode");
        // Any other type, including a missing extra, falls back to household. searchType is then
        // overwritten with "4" so that history filtering matches the label.
        if ("2".equals(searchType)) {
            mActivitySearchType.setText("乡镇");
        } else if ("3".equals(searchType)) {
            mActivitySearchType.setText("村");
        } else {
            searchType = "4";
            mActivitySearchType.setText("户");
        }


        // An empty popup is made up front so that the dismiss calls in onResume and in the result
        // callbacks have an object before any search has returned.
        nameList = new ArrayList<>();
        popupWindow = new SearchResultPopup(SearchViewActivity.this, nameList);

        mActivitySearchLl.setOnClickListener(this);
        // Every edit of the text reaches afterTextChanged, which may start a search.
        mActivitySearchEdit.addTextChangedListener(this);
        mActivitySearchClaer.setOnClickListener(this);
        mActivitySearcClaerhistory.setOnClickListener(this);

        historyDao = SearchHistoryManager.getInstance(this);
        historyList = new ArrayList<>();
        historyAdapter = new PopupAdapter(this, R.layout.item_popwindow_search, historyList);
        mActivitySearchXrecyle.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

        // Keyboard search action: hides the soft keyboard, then sends the untrimmed text to the
        // presenter matching the type label. It returns true only when a search was sent, so
        // default handling still runs for other actions and for names shorter than two characters.
        mActivitySearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imb = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imb.isActive()) {
                        imb.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // The label text, not searchType, picks the presenter, so the two must stay in
                    // step; initData and the type popup always set both together.
                    String searchTypes = mActivitySearchType.getText().toString();
                    String name = mActivitySearchEdit.getText().toString();
                    if (!searchTypes.isEmpty()) {
                        if (searchTypes.equals("乡镇")) {

                            if (name.length() >= 2) {
                                townPresenter.searchTownList(name);
                                return true;
                            }
                        } else if (searchTypes.equals("村")) {
                            if (name.length() >= 2) {
                                villagePresenter.searchVillages(name, townCode);
                                return true;
                            }
                        } else if (searchTypes.equals("户")) {
                            if (name.length() >= 2) {
                                housePresenter.searchPoorList(villageCode, name);
                                return true;
                            }
                        }

                    }
                }
                return false;
            }
        });

        // Town results arrive in refreshTowns; the other view callbacks do nothing here.
        townPresenter = new TownListPresenter(this, new TownListView() {
            @Override
            public void showTowns(List<TownListBean.DataBean.TownBean> towns) {

            }

            @Override
            public void refreshTowns(final List<TownListBean.DataBean.TownBean> towns) {

                // Dismissing and clearing come first, so a result with zero towns skips the block
                // below and leaves no popup on screen.
                popupWindow.dismiss();
                nameList.clear();
                if (towns.size() > 0) {
                    // A new list and a new popup are built instead of updating the old ones, whose
                    // list was just cleared.
                    nameList = new ArrayList<String>();
                    for (int i = 0; i < towns.size(); i++) {
                        nameList.add(towns.get(i).getName());
                    }
                    popupWindow = new SearchResultPopup(SearchViewActivity.this, nameList);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // position indexes towns directly, because nameList was filled from
                            // towns in the same order.
                            Intent intent = new Intent(SearchViewActivity.this, TownDetailActivity.class);
                            intent.putExtra("towncode", towns.get(position).getCode());
                            intent.putExtra("townname", towns.get(position).getName());

                            // The history id is the town code parsed as a long, so a non-numeric
                            // code makes parseLong throw NumberFormatException before the detail
                            // screen opens. Type "2" marks a town entry, and the unused fields are
                            // empty strings.
                            historyDao.add(new SearchHistoryBean(Long.parseLong(towns.get(position).getCode()), "2", towns.get(position).getCode(), towns.get(position).getName(), "", "", "", ""));
                            startActivity(intent);
                        }
                    });

                    // Anchored below the edit box, which is looked up by its id.
                    popupWindow.showBelow(findViewById(R.id.activity_search_edit));
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String msg) {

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
        });

        // Village search mirrors the town search: results arrive in refreshVillages, and a pick
        // opens VillgeDetailActivity with the village's code and name.
        villagePresenter = new VillageListLoader(new VillageListView() {
            @Override
            public void showVillages(List<VillageListbean.Village.VillagesBean> villages) {

            }

            @Override
            public void refreshVillages(final List<VillageListbean.Village.VillagesBean> villages) {

                popupWindow.dismiss();
                nameList.clear();
                if (villages.size() > 0) {

                    nameList = new ArrayList<String>();
                    for (int i = 0; i < villages.size(); i++) {
                        nameList.add(villages.get(i).getName());
                    }
                    popupWindow = new SearchResultPopup(SearchViewActivity.this, nameList);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Intent intent = new Intent(SearchViewActivity.this, VillgeDetailActivity.class);
                            intent.putExtra("code", villages.get(position).getCode());
                            intent.putExtra("name", villages.get(position).getName());
                            // Stored with type "3", under the same numeric-code rule as towns.
                            historyDao.add(new SearchHistoryBean(Long.parseLong(villages.get(position).getCode()), "3", villages.get(position).getCode(), villages.get(position).getName(), "", "", "", ""));
                            startActivity(intent);

                        }
                    });

                    popupWindow.showBelow(findViewById(R.id.activity_search_edit));

                }
            }


            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showMessage(String msg) {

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
        }, this);


        // Household results arrive in showSecondaryHouses; showPrimaryHouses does nothing.
        housePresenter = new PoorListPresenter(this, new HouseView() {
            @Override
            public void showPrimaryHouses(List<PoorPerson.DataBean.HousesBean> houses) {

            }

            @Override
            public void showSecondaryHouses(final List<PoorPerson.DataBean.HousesBean> houses) {

                popupWindow.dismiss();
                nameList.clear();
                if (houses.size() > 0) {

                    nameList = new ArrayList<String>();
                    for (int i = 0; i < houses.size(); i++) {
                        nameList.add(houses.get(i).getName());
                    }

                    popupWindow = new SearchResultPopup(SearchViewActivity.this, nameList);
                    popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Intent intent = new Intent(SearchViewActivity.this, PoorListDetailActivity.class);
                            intent.putExtra("housecode", houses.get(position).getCode());
                            // Household entries are stored with type "4" and also keep the income,
                            // the town name joined directly to the village name, the household
                            // type and the mobile number.
                            historyDao.add(new SearchHistoryBean(Long.parseLong(houses.get(position).getCode()), "4", houses.get(position).getCode(), houses.get(position).getName(), houses.get(position).getIncome(), houses.get(position).getTown_name() + houses.get(position).getVillage_name(), houses.get(position).getType(), houses.get(position).getMobile()));
                            startActivity(intent);
                        }
                    });


                    popupWindow.showBelow(findViewById(R.id.activity_search_edit));
                }

            }
        });


    }

    @Override
    public void initListener() {
        // The title bar's back button closes this screen.
        new TitleBarWithUpdate(this).setTitle("搜索").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requires historyAdapter from initData. Pull-to-refresh and load-more are both switched off
     * for the history list.
     */
    @Override
    public void initOther() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mActivitySearchXrecyle.setLayoutManager(layoutManager);
        mActivitySearchXrecyle.setPullRefreshEnabled(false);//下拉刷新
        mActivitySearchXrecyle.setLoadingMoreEnabled(false);//上啦加载更多
        mActivitySearchXrecyle.setAdapter(historyAdapter);
    }

    /**
     * Rebuilds the visible history each time the screen returns, for example after a detail screen
     * opened from a pick that added an entry. Only records whose type equals searchType are kept:
     * with searchType "3", town "2" and household "4" entries are skipped. Any result popup still
     * open is dismissed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<SearchHistoryBean> list = historyDao.getAll();
        List<SearchHistoryBean> addlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSearchType().equals(searchType)) {
                addlist.add(list.get(i));
            }
        }

        // Cleared and refilled in place so that historyAdapter, which holds this list, sees the
        // new rows.
        historyList.clear();
        historyList.addAll(addlist);
        historyAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
    }

    /**
     * Handles clicks by view id: the clear-history text, the clear button and the type selector.
     */
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.activity_search_claerhistory:
                // Empties the shown list, calls historyDao.clear(), then refreshes the adapter.
                ToastUtils.showShortToast("历史记录已清空");
                historyList.clear();
                historyDao.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_search_edit:
                mActivitySearchEdit.setText("");
                break;
            // Emptying the text triggers afterTextChanged, which finds an empty name, sends no
            // search and hides this button.
            case R.id.activity_search_claer:
                mActivitySearchEdit.setText("");
                break;
            // Shows a popup of the three types below the type selector. Positions 0, 1 and 2 map
            // to codes "2", "3" and "4".
            case R.id.activity_search_ll:

                List<String> searchlist = new ArrayList<>();
                searchlist.add("乡镇");
                searchlist.add("村");
                searchlist.add("户");

                final SearchTypePopup typePopup = new SearchTypePopup(SearchViewActivity.this, searchlist);
                typePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        switch (position) {
                            // Each branch sets searchType and the label together, empties the edit
                            // box, reloads history filtered by the new code and closes the popup.
                            // The branches differ only in code and label.
                            case 0:
                                //乡镇
                                searchType = "2";
                                mActivitySearchType.setText("乡镇");
                                // Drops any query typed for the previous type; afterTextChanged
                                // then sends nothing because the name is empty.
                                mActivitySearchEdit.setText("");

                                List<SearchHistoryBean> townlist = historyDao.getAll();
                                List<SearchHistoryBean> townaddlist = new ArrayList<>();
                                for (int i = 0; i < townlist.size(); i++) {
                                    if (townlist.get(i).getSearchType().equals("2")) {
                                        townaddlist.add(townlist.get(i));
                                    }
                                }

                                historyList.clear();
                                historyList.addAll(townaddlist);
                                historyAdapter.notifyDataSetChanged();

                                typePopup.dismiss();
                                break;
                            case 1:
                                //村

                                searchType = "3";
                                mActivitySearchType.setText("村");
                                mActivitySearchEdit.setText("");

                                List<SearchHistoryBean> villagelist = historyDao.getAll();
                                List<SearchHistoryBean> villageaddList = new ArrayList<>();
                                for (int i = 0; i < villagelist.size(); i++) {
                                    if (villagelist.get(i).getSearchType().equals("3")) {
                                        villageaddList.add(villagelist.get(i));

                                    }
                                }

                                historyList.clear();
                                historyList.addAll(villageaddList);
                                historyAdapter.notifyDataSetChanged();


                                typePopup.dismiss();
                                break;
                            case 2:
                                //户
                                searchType = "4";
                                mActivitySearchType.setText("户");
                                mActivitySearchEdit.setText("");

                                List<SearchHistoryBean> houselist = historyDao.getAll();
                                List<SearchHistoryBean> houseaddList = new ArrayList<>();
                                for (int i = 0; i < houselist.size(); i++) {
                                    if (houselist.get(i).getSearchType().equals("4")) {
                                        houseaddList.add(houselist.get(i));

                                    }
                                }

                                historyList.clear();
                                historyList.addAll(houseaddList);
                                historyAdapter.notifyDataSetChanged();


                                typePopup.dismiss();
                                break;
                        }
                    }
                });
                typePopup.showBelow(findViewById(R.id.activity_search_ll));

                break;
        }
    }


    /**
     * Only afterTextChanged does work; the other two TextWatcher callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on every edit, so each keystroke from the second character on sends a new query: typing
     * "abc" searches "ab" and then "abc". The name is trimmed first, so "a " counts as one
     * character and sends nothing. The clear button is shown only while the trimmed text is
     * non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String name = mActivitySearchEdit.getText().toString().trim();
        String searchTypes = mActivitySearchType.getText().toString();
        // Uses the same label-based dispatch and two-character minimum as the keyboard search
        // action.
        if (searchTypes.equals("乡镇")) {
            if (name.length() >= 2) {
                townPresenter.searchTownList(name);
            }
        } else if (searchTypes.equals("村")) {
            if (name.length() >= 2) {
                villagePresenter.searchVillages(name, townCode);
            }
        } else if (searchTypes.equals("户")) {
            if (name.length() >= 2) {
                housePresenter.searchPoorList(villageCode, name);
            }
        }

        if (name.isEmpty()) {
            mActivitySearchClaer.setVisibility(View.GONE);
        } else {
            mActivitySearchClaer.setVisibility(View.VISIBLE);
        }

    }
}
