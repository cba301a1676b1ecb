/*
 * Checks the news and policy lists under Robolectric against the rule's back end. Each test uses
 * open to log in, tap a main-menu item and wait for a given row title, then inspects the tab strip
 * and rows. The feed test also follows a row into the WebView screen and fetches the loaded page
 * itself through get.
 */
package com.elvifen.qxjzfp.supportpoor.project_news;

import android.app.Activity;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.supportpoor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Rule whose server serves the lists and the article pages.
     */
    @Rule
    public Backend backend = new Backend();

    /** 攻坚动态: tabs from news/newsType, the first tab's news rows, and a tap opens the article page that the back end serves. */
    @Test
    public void newsFeedOpensArticle() throws Exception {
        NewsActivity news = open("admin", "攻坚动态", "全县脱贫攻坚推进会召开");
        TabLayout tabs = (TabLayout) news.findViewById(R.id.project_tab);
        // Admin sees three tabs, with 乡镇攻坚动态 second.
        assertEquals(3, tabs.getTabCount());
        assertEquals("乡镇攻坚动态", tabs.getTabAt(1).getText().toString());
        View root = news.getWindow().getDecorView();
        // Dates are shown in this formatted form, and the draft row is left out of the list.
        assertNotNull(Backend.text(root, "2018年05月11日"));
        assertNull(Backend.text(root, "未发布的草稿"));

        Backend.click(news, "全县脱贫攻坚推进会召开");
        WebViewActivity web = Backend.next();
        // The WebView's last loaded URL names the article by id and type and carries the viewer's
        // user id.
        Uri url = Uri.parse(shadowOf((WebView) web.findViewById(R.id.webview_dynamic)).getLastLoadedUrl());
        assertEquals("/Server/Home/index/exhibit", url.getPath());
        assertEquals("1", url.getQueryParameter("id"));
        assertEquals("1", url.getQueryParameter("type"));
        assertEquals(backend.server.store().user("admin").get("id"), url.getQueryParameter("user_id"));
        // The page is fetched from the back end and must contain both the title and the body text.
        String page = get(url);
        assertTrue(page.contains("全县脱贫攻坚推进会召开") && page.contains("本文为示例新闻正文"));
    }

    /** 扶贫政策: the same screen for pid 4, titled 扶贫政策, without the tab strip. */
    @Test
    public void policyHasNoTabStrip() throws Exception {
        NewsActivity policy = open("admin", "扶贫政策", "关于精准扶贫小额信贷的实施意见");
        assertNotNull(Backend.text(policy.getWindow().getDecorView(), "扶贫政策"));
        // The tab strip is gone and the 攻坚动态 row does not appear.
        assertEquals(View.GONE, policy.findViewById(R.id.project_tab).getVisibility());
        assertNull(Backend.text(policy.getWindow().getDecorView(), "全县脱贫攻坚推进会召开"));
    }

    /** Role 17 doesn't get the 乡镇攻坚动态 tab; scrolling to the end of a tab loads its next page. */
    @Test
    public void role17TabsAndNextPage() throws Exception {
        // Twelve published rows of type 1 with rising created_time values; 动态11 gets the largest.
        for (int i = 0; i < 12; i++) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("type_id", "1");
            row.put("title", "动态" + i);
            row.put("town_code", "");
            row.put("cover", "");
            row.put("status", "1");
            row.put("created_time", String.valueOf(1527100000 + i));
            backend.server.store().insert("news", row);
        }
        NewsActivity news = open("news", "攻坚动态", "动态11");
        TabLayout tabs = (TabLayout) news.findViewById(R.id.project_tab);
        // The news user gets two tabs, the second being 部门动态.
        assertEquals(2, tabs.getTabCount());
        assertEquals("部门动态", tabs.getTabAt(1).getText().toString());

        View v = Backend.text(news.getWindow().getDecorView(), "动态11");
        // Climbs from the row's text to the RecyclerView holding it.
        while (!(v instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        final RecyclerView list = (RecyclerView) v;
        final int rows = list.getAdapter().getItemCount();
        // Scrolling to the last row and running a second of looper time should load one more page;
        // the wait ends when the count has grown by exactly five.
        list.smoothScrollToPosition(rows - 1);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == rows + 5;
            }
        });
    }

    /**
     * Returns only once the given row title is shown, so callers can inspect the list straight
     * away.
     */
    private static NewsActivity open(String user, String item, final String row) throws Exception {
        Activity main = Backend.login(user);
        Backend.click(main, item);
        final NewsActivity news = Backend.next();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(news.getWindow().getDecorView(), row) != null;
            }
        });
        return news;
    }

    /** The page the WebView was sent to, fetched from the back end as the WebView would. */
    private String get(Uri url) throws Exception {
        // Rebuilds the URL on the back end's base address from the encoded path and query; the \\A
        // delimiter makes Scanner return the whole body as one token.
        InputStream in = new URL(backend.server.baseUrl() + url.getEncodedPath() + "?" + url.getEncodedQuery()).openStream();
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }
}
