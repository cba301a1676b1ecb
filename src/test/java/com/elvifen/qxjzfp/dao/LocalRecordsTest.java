/*
 * Checks the local follow and search history stores against SQLite. Each test builds fresh
 * managers on the test application, and the counts assume both tables start empty. Follows are
 * stored by code, so adding a duplicate keeps one record. Removing a follow works with an equal
 * new bean, not the stored instance. Clearing one store leaves the other untouched. Search history
 * keeps each type's fields, adds a repeat search only once, and can be cleared across all types.
 */
package com.elvifen.qxjzfp.dao;

import android.app.Application;
import android.content.Context;

import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.entity.SearchHistoryBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The local follow records and search history on a real SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalRecordsTest {
    /**
     * Both managers are created directly on the application context, so the test covers storage
     * without any screens.
     */
    private FavoriteManager favorites;
    private SearchHistoryManager history;

    /**
     * New managers are created before each test, so no state carries over through the objects.
     */
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        favorites = new FavoriteManager(context);
        history = new SearchHistoryManager(context);
    }

    // --- favourites ---

    @Test
    public void followIsStoredAndUnfollowWithAFreshBeanRemovesIt() {
        // The two follows differ in both code and type, so the test can tell which one remains
        // after the removal.
        favorites.add(new FavoriteBean(520101001L, "520101001", "3"));
        favorites.add(new FavoriteBean(520101L, "520101", "2"));

        List<FavoriteBean> all = favorites.getAll();
        assertEquals(2, all.size());
        // The lookup is by code because the test does not assume getAll returns rows in insertion
        // order.
        FavoriteBean house = find(all, "520101001");
        assertEquals("3", house.getAttention_type());
        assertEquals(Long.valueOf(520101001L), house.getFavoriteId());

        // A new bean with equal values is passed, so removal must match on stored fields rather
        // than object identity.
        favorites.remove(new FavoriteBean(520101001L, "520101001", "3"));
        all = favorites.getAll();
        assertEquals(1, all.size());
        assertEquals("520101", all.get(0).getObject_code());
        assertEquals("2", all.get(0).getAttention_type());
    }

    @Test
    public void followingTheSameCodeAgainKeepsOneRecord() {
        favorites.add(new FavoriteBean(520101L, "520101", "2"));
        // Adding the same code twice must leave one record, not two.
        favorites.add(new FavoriteBean(520101L, "520101", "2"));

        assertEquals(1, favorites.getAll().size());
    }

    @Test
    public void addAllStoresEveryFollowAndClearRemovesThemButNotTheHistory() {
        favorites.addAll(Arrays.asList(new FavoriteBean(1L, "1", "1"), new FavoriteBean(2L, "2", "2"),
                new FavoriteBean(3L, "3", "3")));
        // A history entry is added so clear can be shown to affect only the follow table.
        history.add(new SearchHistoryBean(520101L, "2", "520101", "城关镇", "", "", "", ""));
        assertEquals(3, favorites.getAll().size());

        favorites.clear();

        assertTrue(favorites.getAll().isEmpty());
        assertEquals(1, history.getAll().size());
    }

    // --- search history ---

    @Test
    public void historyKeepsEachEntryWithItsTypeAndFields() {
        // Three types are stored, and only type 4 fills the income, location, category and phone
        // fields.
        history.add(new SearchHistoryBean(520101L, "2", "520101", "城关镇", "", "", "", ""));
        history.add(new SearchHistoryBean(520101003L, "3", "520101003", "新民村", "", "", "", ""));
        history.add(new SearchHistoryBean(520101003007L, "4", "520101003007", "张三", "3200",
                "城关镇新民村", "一般贫困户", "13800000000"));

        // The entries are filtered by type because getAll mixes all types in an order the test
        // does not rely on.
        List<SearchHistoryBean> houses = ofType(history.getAll(), "4");
        assertEquals(1, houses.size());
        SearchHistoryBean house = houses.get(0);
        assertEquals(520101003007L, house.getId());
        assertEquals("520101003007", house.getSearchCode());
        assertEquals("张三", house.getSearchName());
        assertEquals("3200", house.getSearchInconme());
        assertEquals("城关镇新民村", house.getSearchWhere());
        assertEquals("一般贫困户", house.getSearchPoorattr());
        assertEquals("13800000000", house.getSearchMobile());
        // This re-reads the store, checking that the type 2 and 3 entries kept their names next to
        // the type 4 entry.
        assertEquals("城关镇", ofType(history.getAll(), "2").get(0).getSearchName());
        assertEquals("新民村", ofType(history.getAll(), "3").get(0).getSearchName());
    }

    @Test
    public void searchingTheSameItemAgainKeepsOneEntry() {
        history.add(new SearchHistoryBean(520101L, "2", "520101", "城关镇", "", "", "", ""));
        // A repeat search for the same item must not add a second entry.
        history.add(new SearchHistoryBean(520101L, "2", "520101", "城关镇", "", "", "", ""));

        assertEquals(1, history.getAll().size());
    }

    @Test
    public void clearEmptiesTheHistoryOfEveryType() {
        history.add(new SearchHistoryBean(520101L, "2", "520101", "城关镇", "", "", "", ""));
        history.add(new SearchHistoryBean(520101003L, "3", "520101003", "新民村", "", "", "", ""));

        // One call must empty entries of every type.
        history.clear();

        assertTrue(history.getAll().isEmpty());
    }

    /**
     * The error names the missing code, so a failure shows which follow was lost.
     */
    private static FavoriteBean find(List<FavoriteBean> list, String code) {
        for (FavoriteBean bean : list) {
            if (bean.getObject_code().equals(code)) {
                return bean;
            }
        }
        throw new AssertionError("no favourite " + code);
    }

    /**
     * Entries are kept in list order, and an empty result means no entry of that type.
     */
    private static List<SearchHistoryBean> ofType(List<SearchHistoryBean> list, String type) {
        List<SearchHistoryBean> result = new ArrayList<>();
        for (SearchHistoryBean bean : list) {
            if (bean.getSearchType().equals(type)) {
                result.add(bean);
            }
        }
        return result;
    }
}
