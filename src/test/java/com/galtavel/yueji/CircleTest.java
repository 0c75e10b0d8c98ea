/*
 * Drives the circle tab of the main screen, its per-category pages, the post composer, another
 * user's profile and the user's own article list, checking both the views and the stub store. row
 * scrolls a RecyclerView until a position is bound, and ArticleTest also uses it and frames.
 * addArticles clones a seeded article so that paging and refresh have enough newer rows. Paging
 * tests fling or scroll to the end, let frames run, and poll for the larger item count. settle is
 * called before a refresh, so a pending next-page reply cannot land after it.
 */
package com.galtavel.yueji;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galtavel.yueji.ui.activity.FatieActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineWenZhangActivity;
import com.galtavel.yueji.ui.activity.Person2Activity;
import com.galtavel.yueji.ui.activity.SearchActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.fragement.QuanziFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The circle tab, a category's articles, posting, another user's profile and my articles. */
public class CircleTest extends AppTestBase {

    static QuanziFragment quanzi(MainActivity main) {
        // Searches the fragments that the main screen's manager currently holds; if the circle tab
        // is not among them, the AssertionError fires.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuanziFragment) return (QuanziFragment) f;
        }
        throw new AssertionError("no circle tab");
    }

    /** Lets layout and scrolling run for a while of looper time. */
    static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The laid-out row at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> { // until a late reply's rows are laid out
            list.scrollToPosition(position);
            frames();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder was non-null on the last poll, so this reads that laid-out row.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Adds n copies of an article to the store, each a day newer than the last, titled prefix + i. */
    static void addArticles(AppTestBase test, String fromId, int n, String prefix) {
        JsonObject from = test.server.store().find("articles", "articleId", fromId);
        for (int i = 1; i <= n; i++) {
            JsonObject a = from.deepCopy();
            // Dropping articleId keeps the copy from sharing the source's id.
            a.remove("articleId");
            a.addProperty("title", prefix + i);
            // releaseTime grows by a day per insert because the table grows: with the 6 seeded
            // articles, the first copy gets 1600000000000 + 6 × 86400000 = 1600518400000, and the
            // next one day more.
            a.addProperty("releaseTime", 1600000000000L + test.server.store().table("articles").size() * 86400000L);
            test.server.store().insert("articles", a);
        }
    }

    private RecyclerView firstCategoryList(MainActivity main) throws Exception {
        View root = quanzi(main).getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        // Four tabs mean the categories reply has arrived; frames then lets the ViewPager build
        // its first page, whose RecyclerView is returned.
        waitFor(() -> tabs.getTabCount() == 4);
        ViewPager pager = root.findViewById(R.id.fs_viewPager);
        frames();
        return pager.getChildAt(0).findViewById(R.id.recyclerView);
    }

    @Test
    public void circleTabShowsAuthorsAndOneTabPerCategory() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView list = firstCategoryList(main);
        View root = quanzi(main).getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        assertEquals("护肤心得", tabs.getTabAt(0).getText().toString());
        assertEquals("生活日常", tabs.getTabAt(3).getText().toString());
        assertEquals("大家都在搜:面膜", text(root.findViewById(R.id.tv_ss)));
        // The author strip uses the fragment's own recyclerView, apart from the page lists inside
        // the pager.
        RecyclerView users = root.findViewById(R.id.recyclerView);
        assertEquals(2, users.getAdapter().getItemCount());
        assertEquals("小美", text(row(users, 0).findViewById(R.id.tv_name)));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("换季皮肤干燥怎么办", text(row(list, 0).findViewById(R.id.tv_title)));
    }

    @Test
    public void categoryPagesOnScrollRefreshesAndOpensAnArticle() throws Exception {
        // Eleven copies of 601 give the first category 13 articles: 10 on the first page, then 3
        // more after the fling.
        addArticles(this, "601", 11, "护肤第");
        MainActivity main = login("13800000001");
        RecyclerView list = firstCategoryList(main);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.fling(0, 20000);
        frames();
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        settle(); // and the empty page after it, before the refresh
        // One newer copy of 603 is added; after the refresh it heads the list, which is back to a
        // single page of 10.
        addArticles(this, "603", 1, "新的护肤");
        // The page fragment is the refresh listener, so calling its onRefresh directly takes the
        // place of a swipe; its SwipeRefreshLayout parent is polled until it stops refreshing.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        ((SwipeRefreshLayout.OnRefreshListener) pagerFragment(main, list)).onRefresh();
        waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 10);
        View first = row(list, 0);
        assertEquals("新的护肤1", text(first.findViewById(R.id.tv_title)));
        // Tapping ll_xq on the row opens WenZActivity for that article.
        click(first.findViewById(R.id.ll_xq));
        WenZActivity article = next(main, WenZActivity.class);
        waitFor(() -> "新的护肤1".equals(text(article.findViewById(R.id.tv_title))));
    }

    @Test
    public void rowLikeIconLikesTheArticleAndARepeatShowsTheRefusal() throws Exception {
        MainActivity main = login("13800000001");
        RecyclerView list = firstCategoryList(main);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 of the first category is article 603. Its like icon adds one likes row, and a
        // second tap meets the server's refusal toast.
        click(row(list, 0).findViewById(R.id.iv_dz));
        waitFor(() -> server.store().where("likes", "articleId", "603").size() == 1);
        click(row(list, 0).findViewById(R.id.iv_dz));
        waitForToast("已经点过赞了");
        click(row(list, 0).findViewById(R.id.ll_xq));
        WenZActivity article = next(main, WenZActivity.class);
        waitFor(() -> "1".equals(text(article.findViewById(R.id.tv_dz))));
        // The opened article shows a like count of 1 and the liked drawable ydz.
        assertEquals(R.drawable.ydz, shadowOf(((android.widget.ImageView) article.findViewById(R.id.iv_dz)).getDrawable()).getCreatedFromResId());
    }

    private static Fragment pagerFragment(MainActivity main, View child) {
        for (Fragment f : quanzi(main).getChildFragmentManager().getFragments()) {
            // Matches by identity: the page whose view holds this very RecyclerView.
            if (f.getView() != null && f.getView().findViewById(R.id.recyclerView) == child) return f;
        }
        throw new AssertionError("no page");
    }

    @Test
    public void searchBoxOpensSearchAndPostButtonOpensComposer() throws Exception {
        MainActivity main = login("13800000001");
        View root = quanzi(main).getView();
        click(root.findViewById(R.id.tv_ss));
        // next asserts the started activity's class, so these lines check navigation only.
        next(main, SearchActivity.class);
        click(root.findViewById(R.id.iv_fatie));
        next(main, FatieActivity.class);
    }

    @Test
    public void authorInStripOpensProfileWithCountsAndArticles() throws Exception {
        // Ten copies of 602 raise its author to 13 articles, the number the profile shows.
        addArticles(this, "602", 10, "小美的第");
        MainActivity main = login("13800000001");
        RecyclerView users = quanzi(main).getView().findViewById(R.id.recyclerView);
        waitFor(() -> users.getAdapter().getItemCount() == 2);
        // Tapping the whole first row of the author strip opens that author's profile.
        click(row(users, 0));
        Person2Activity profile = next(main, Person2Activity.class);
        waitFor(() -> "小美".equals(text(profile.findViewById(R.id.tv_name))));
        assertEquals("文章 13", text(profile.findViewById(R.id.tv_wz)));
        assertEquals("关注 0", text(profile.findViewById(R.id.tv_gzs)));
        assertEquals("| 粉丝 1", text(profile.findViewById(R.id.tv_fss)));
        assertEquals("| 获赞 1", text(profile.findViewById(R.id.tv_hzs)));
        assertEquals("已关注", text(profile.findViewById(R.id.tv_gz)));
        click(profile.findViewById(R.id.tv_gz));
        // The label flips to 关注 right after the click, while the store still shows user 1's single
        // follow row.
        assertEquals("关注", text(profile.findViewById(R.id.tv_gz)));
        assertEquals(1, server.store().where("follows", "followerId", "1").size());

        RecyclerView list = profile.findViewById(R.id.mrecyclerView);
        // The profile's article list first holds 11 items; bringing row 10 into view makes it load
        // at least 13.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() >= 13);
        click(row(list, 10).findViewById(R.id.ll_xq));
        WenZActivity article = next(profile, WenZActivity.class);
        // Row 10 is a seeded article, placed after the ten newer copies.
        waitFor(() -> "周末的护肤小仪式".equals(text(article.findViewById(R.id.tv_title))));
    }

    @Test
    public void myArticlesListRefreshPageAndOpen() throws Exception {
        login("13800000001");
        MineWenZhangActivity mine = Robolectric.buildActivity(MineWenZhangActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The list first shows 4 items for user 1.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("我的文章", text(mine.findViewById(R.id.tv_titlebar)));
        assertEquals("睡眠面膜真的有用吗", text(row(list, 0).findViewById(R.id.tv_title)));
        settle(); // the next page that the short first page asked for comes back before the refresh
        // Ten copies of 601 appear in user 1's list as the newest; after the refresh, the last
        // copy inserted, 我的第10, is row 0.
        addArticles(this, "601", 10, "我的第");
        mine.onRefresh();
        waitFor(() -> "我的第10".equals(text(row(list, 0).findViewById(R.id.tv_title))));
        // Scrolling row 10 into view pages in more rows, at least 13 in all.
        row(list, 10);
        waitFor(() -> list.getAdapter().getItemCount() >= 13);
        click(row(list, 0).findViewById(R.id.ll_xq));
        WenZActivity article = next(mine, WenZActivity.class);
        waitFor(() -> "我的第10".equals(text(article.findViewById(R.id.tv_title))));
    }

    @Test
    public void myArticlesEmptyForNewUser() throws Exception {
        login("13900000009");
        MineWenZhangActivity mine = Robolectric.buildActivity(MineWenZhangActivity.class).setup().get();
        // A user with no articles sees the ll_qs placeholder.
        waitFor(() -> mine.findViewById(R.id.ll_qs).getVisibility() == View.VISIBLE);
    }

    /** Picks the given picture through the add cell, the dialog's first item and the gallery's answer. */
    private static void pickPicture(FatieActivity post, String picture) throws Exception {
        // FileProvider keeps its roots in a static cache, which would still name an earlier test's folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        RecyclerView images = post.findViewById(R.id.recyclerView_img);
        // The count includes the trailing add cell, hence the tap at position count - 1.
        int count = images.getAdapter().getItemCount();
        click(row(images, count - 1).findViewById(R.id.iv_add));
        // Item 0 of the dialog starts a pick for result, which the activity shadow captures.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        File source = new File(post.getCacheDir(), picture);
        try (InputStream in = CircleTest.class.getClassLoader().getResourceAsStream("server/img/" + picture)) {
            // The test resource is copied into the app's cache dir, so the returned file URI
            // points at real bytes.
            Files.copy(in, source.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Delivers RESULT_OK with the file URI to the captured pick request.
        shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(Uri.fromFile(source)));
        idle();
        // One more cell shows that the picture was taken in.
        assertEquals(count + 1, images.getAdapter().getItemCount());
    }

    @Test
    public void postWithTagAndPicturesIsPublishedAndListed() throws Exception {
        MainActivity main = login("13800000001");
        click(quanzi(main).getView().findViewById(R.id.iv_fatie));
        FatieActivity post = next(main, FatieActivity.class);
        RecyclerView tags = post.findViewById(R.id.recyclerView_biaoqian);
        waitFor(() -> tags.getAdapter().getItemCount() == 4);
        // Tags at rows 1 and 2 are tapped in turn, and the later tap wins: row 2 turns zhuti, and
        // the stored articleClassifyId is 3.
        click(row(tags, 1).findViewById(R.id.tv_biaoqian));
        click(row(tags, 2).findViewById(R.id.tv_biaoqian));
        assertEquals(post.getResources().getColor(R.color.zhuti),
                ((android.widget.TextView) row(tags, 2).findViewById(R.id.tv_biaoqian)).getCurrentTextColor());
        pickPicture(post, "pic3.png");
        pickPicture(post, "pic4.png");
        RecyclerView images = post.findViewById(R.id.recyclerView_img);
        waitFor(() -> ((android.widget.ImageView) row(images, 1).findViewById(R.id.iv_img)).getDrawable() != null);
        // Deleting the first picture leaves one picture plus the add cell, so the stored article
        // has one image.
        click(row(images, 0).findViewById(R.id.iv_shan));
        assertEquals(2, images.getAdapter().getItemCount());
        type(post.findViewById(R.id.edt_opinion), "我的彩妆心得");
        type(post.findViewById(R.id.edt_zhenwen), "第一行\n第二行");
        click(post.findViewById(R.id.tv_fabu));
        waitForToast("发布成功");
        assertTrue(post.isFinishing());

        JsonObject a = server.store().find("articles", "title", "我的彩妆心得");
        assertEquals("1", a.get("userId").getAsString());
        assertEquals(3, a.get("articleClassifyId").getAsInt());
        assertEquals(1, a.getAsJsonArray("imgs").size());
        // The body is stored as HTML: each typed line becomes a paragraph, followed by the
        // uploaded picture's server path.
        assertTrue(a.get("content").getAsString().startsWith("<p>第一行</p><p>第二行</p><p><img src=\"/files/up1.jpg\">"));
        MineWenZhangActivity mine = Robolectric.buildActivity(MineWenZhangActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // The list of the user's own articles grows from 4 to 5, with the new post first.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("我的彩妆心得", text(row(list, 0).findViewById(R.id.tv_title)));
    }

    @Test
    public void postChecksTitleBodyPictureAndTag() throws Exception {
        login("13800000001");
        FatieActivity post = Robolectric.buildActivity(FatieActivity.class).setup().get();
        RecyclerView tags = post.findViewById(R.id.recyclerView_biaoqian);
        waitFor(() -> tags.getAdapter().getItemCount() == 4);
        // Checks run in order: empty title or body, then no picture, then no tag. The preview
        // button tv_ylwz also needs a picture.
        click(post.findViewById(R.id.tv_fabu));
        assertEquals("标题和正文不能为空！", lastToast());
        type(post.findViewById(R.id.edt_opinion), "标题");
        type(post.findViewById(R.id.edt_zhenwen), "正文");
        click(post.findViewById(R.id.tv_fabu));
        assertEquals("未添加图片", lastToast());
        click(post.findViewById(R.id.tv_ylwz));
        assertEquals("未添加图片", lastToast());
        pickPicture(post, "pic1.png");
        click(post.findViewById(R.id.tv_fabu));
        assertEquals("未选择标签", lastToast());
        click(post.findViewById(R.id.tv_ylwz));
        assertEquals("预览", lastToast());
        click(post.findViewById(R.id.tv_xz));
        assertEquals("须知", lastToast());
        assertFalse(post.isFinishing());
        // Every attempt was refused, so the articles table keeps its 6 seeded rows.
        assertEquals(6, server.store().table("articles").size());
    }

    @Test
    public void circleTabShownAgainListsEachAuthorOnce() throws Exception {
        MainActivity main = login("13800000001");
        QuanziFragment circle = quanzi(main);
        // Detaching and then attaching with commitNow destroys and rebuilds the tab's view at
        // once. settle lets its reloads finish, and the author strip must still hold 2 rows, not a
        // duplicated set.
        main.getSupportFragmentManager().beginTransaction().detach(circle).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(circle).commitNow();
        settle();
        assertEquals(2, ((RecyclerView) circle.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
