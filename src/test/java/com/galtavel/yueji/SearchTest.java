/*
 * Exercises the article search screen: history stored on the device through the ORM, hot words
 * fetched from the test server, result lists with highlighted keywords, paging and the empty view.
 * The helper saves any history and waits for the hot words before a test goes on. The server's
 * keyword table is read back to confirm that searches reached it, and the device history table
 * shows what was saved locally.
 */
package com.galtavel.yueji;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.galtavel.yueji.db.SearchHistory;
import com.galtavel.yueji.ui.activity.SearchActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.utils.PreferenceUtils;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;

import static com.galtavel.yueji.CircleTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Article search: history on the device, hot words, results. */
public class SearchTest extends AppTestBase {

    /**
     * History rows are saved before the activity is built so the screen reads them during setup.
     * The wait for four hot words holds the test until that request has finished.
     */
    private SearchActivity open(String... history) throws Exception {
        login("13800000001");
        for (String words : history) {
            SearchHistory h = new SearchHistory();
            h.setContent(words);
            h.save();
        }
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.recyclerView2);
        waitFor(() -> hot.getAdapter().getItemCount() == 4);
        return search;
    }

    private static RecyclerView results(SearchActivity search) {
        return search.findViewById(R.id.recyclerView3);
    }

    /**
     * Returns the stored search count for the keyword, or 0 while the server has no row for it.
     */
    private int count(String keyword) {
        com.google.gson.JsonObject row = server.store().find("keywords", "keyword", keyword);
        return row == null ? 0 : row.get("count").getAsInt();
    }

    @Test
    public void showsHistoryNewestFirstAndHotWordsWithMarks() throws Exception {
        SearchActivity search = open("防晒", "补水");
        RecyclerView history = search.findViewById(R.id.recyclerView);
        // Saved in the order 防晒 then 补水, the rows show 补水 first, so the newest entry leads.
        assertEquals("补水", text(row(history, 0).findViewById(R.id.tv_content)));
        assertEquals("防晒", text(row(history, 1).findViewById(R.id.tv_content)));
        RecyclerView hot = search.findViewById(R.id.recyclerView2);
        View first = row(hot, 0);
        assertEquals("面膜", text(first.findViewById(R.id.tv_content)));
        // Only the first two hot words carry marks, each in its own image view. The third keeps
        // its mark view invisible rather than gone.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_biaoji).getVisibility());
        assertEquals(View.VISIBLE, row(hot, 1).findViewById(R.id.iv_biaoji2).getVisibility());
        assertEquals(View.INVISIBLE, row(hot, 2).findViewById(R.id.iv_biaoji).getVisibility());
        // The first hot word is also kept in preferences under HOT.
        assertEquals("面膜", PreferenceUtils.getString("HOT", ""));
    }

    @Test
    public void searchShowsHighlightedResultsRecordsTheWordAndOpensOne() throws Exception {
        SearchActivity search = open();
        type(search.findViewById(R.id.tv_title), "面膜");
        click(search.findViewById(R.id.tv_search));
        // The count of 6 is the seeded count plus this search, so waiting for it confirms the
        // server recorded the request.
        waitFor(() -> results(search).getAdapter().getItemCount() == 3 && count("面膜") == 6);
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        View first = row(results(search), 0);
        Spanned title = (Spanned) ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText();
        assertEquals("睡眠面膜真的有用吗", title.toString());
        // The keyword starts at index 2 of the title, so a span covering 2 to 3 is the highlight
        // over it.
        ForegroundColorSpan mark = title.getSpans(2, 3, ForegroundColorSpan.class)[0];
        assertEquals(search.getResources().getColor(R.color.zhuti), mark.getForegroundColor());
        assertEquals("0赞", text(first.findViewById(R.id.tv_source)));
        // Index 0 of the history table holds the word just searched.
        assertEquals("面膜", DataSupport.findAll(SearchHistory.class).get(0).getContent());
        click(first);
        WenZActivity article = next(search, WenZActivity.class);
        waitFor(() -> "睡眠面膜真的有用吗".equals(text(article.findViewById(R.id.tv_title))));
    }

    @Test
    public void keyboardHotWordAndHistoryRowSearchAgainAndClearKeyShowsPanels() throws Exception {
        SearchActivity search = open("彩妆");
        EditText words = search.findViewById(R.id.tv_title);
        // With the field still empty, the keyboard search only shows a toast.
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索词", lastToast());
        type(words, "面膜");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> results(search).getAdapter().getItemCount() == 3);
        settle(); // and the empty next page, before the next search
        click(search.findViewById(R.id.iv_del_key));
        assertEquals("", text(words));
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hot).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_finish).getVisibility());
        // Row 1 of the hot words fills the field with 补水 and searches it, returning a single
        // result.
        click(row(search.findViewById(R.id.recyclerView2), 1));
        waitFor(() -> "补水".equals(text(words)) && results(search).getAdapter().getItemCount() == 1);
        click(search.findViewById(R.id.iv_del_key));
        RecyclerView history = search.findViewById(R.id.recyclerView);
        click(row(history, 0));
        waitFor(() -> "彩妆".equals(text(words)) && count("彩妆") == 1);
        // Three rows remain after searching 面膜, 补水 and the seeded 彩妆 again, so repeating a word
        // already in history does not add a second row.
        assertEquals(3, DataSupport.findAll(SearchHistory.class).size());
    }

    @Test
    public void noResultShowsEmptyViewAndMorePagesLoad() throws Exception {
        // Eleven extra matching articles make the 笔记 search run past one page of ten rows.
        CircleTest.addArticles(this, "602", 11, "面膜笔记");
        SearchActivity search = open();
        type(search.findViewById(R.id.tv_title), "口红");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> count("口红") == 1);
        // With no match, row 0 of the result list is the empty view carrying the hint text.
        assertEquals("无搜索文章内容", text(row(results(search), 0).findViewById(R.id.tv_hint)));
        type(search.findViewById(R.id.tv_title), "笔记");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> results(search).getAdapter().getItemCount() >= 10);
        CircleTest.frames();
        // Asks for row 10, the position just past the first ten results, where the footer sits
        // before the next page arrives.
        row(results(search), 10);
        waitFor(() -> { // row 10 is the load-more footer until the next page is in
            View title = results(search).getAdapter().getItemCount() >= 11 ? row(results(search), 10).findViewById(R.id.tv_title) : null;
            return title != null && "面膜笔记1".equals(text(title));
        });
        search.onRefresh();
        // Waiting for a count of 3 confirms that the refresh repeated the request for this keyword
        // after the earlier page loads.
        waitFor(() -> count("笔记") == 3);
    }

    @Test
    public void resultWithoutPictureShowsNoneInARowThatHadOne() throws Exception {
        SearchActivity search = open();
        CircleTest.addArticles(this, "601", 1, "无图笔记");
        // An empty imgs array gives this article no picture.
        server.store().find("articles", "title", "无图笔记1").add("imgs", new com.google.gson.JsonArray());
        type(search.findViewById(R.id.tv_title), "面膜");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> results(search).getAdapter().getItemCount() == 3);
        settle(); // and the empty next page, before the next search
        // Every row from the first search ends up with a picture, so each row reused by the next
        // search held one.
        for (int i = 0; i < 3; i++) {
            ImageView picture = row(results(search), i).findViewById(R.id.iv_tu);
            waitFor(() -> picture.getDrawable() != null);
        }
        type(search.findViewById(R.id.tv_title), "无图");
        click(search.findViewById(R.id.tv_search));
        waitFor(() -> results(search).getAdapter().getItemCount() == 1);
        // The reused row must drop its earlier picture rather than keep it for an article that has
        // none.
        assertEquals(null, ((ImageView) row(results(search), 0).findViewById(R.id.iv_tu)).getDrawable());
    }

    @Test
    public void twoSearchesInARowWithNoResultKeepTheEmptyView() throws Exception {
        SearchActivity search = open();
        // Two keywords with no match, searched one after the other, check that the empty view
        // survives a second empty result.
        for (String words : new String[]{"蓝莓口红礼盒", "樱花香氛喷雾"}) {
            type(search.findViewById(R.id.tv_title), words);
            click(search.findViewById(R.id.tv_search));
            waitFor(() -> count(words) == 1);
            assertEquals("无搜索文章内容", text(row(results(search), 0).findViewById(R.id.tv_hint)));
        }
    }

    @Test
    public void deleteOneRowClearAllAndClose() throws Exception {
        SearchActivity search = open("防晒", "补水", "美白");
        RecyclerView history = search.findViewById(R.id.recyclerView);
        // Shown newest first as 美白, 补水, 防晒, deleting row 1 removes 补水 from both the list and the
        // table, leaving 防晒 at row 1.
        click(row(history, 1).findViewById(R.id.iv_del));
        assertEquals(2, history.getAdapter().getItemCount());
        assertEquals(2, DataSupport.findAll(SearchHistory.class).size());
        assertEquals("防晒", text(row(history, 1).findViewById(R.id.tv_content)));
        // Clear-all empties the list and the stored table together.
        click(search.findViewById(R.id.iv_del_all));
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, DataSupport.findAll(SearchHistory.class).size());
        click(search.findViewById(R.id.tv_cancel));
        assertTrue(search.isFinishing());
    }
}
