/*
 * Exercises the three article screens against the stub server as user 1, asserting both the
 * visible counts and the likes, collects, comments and articles tables of the store. WenZActivity
 * is built directly from an intent carrying ID. The two comment variants are started through their
 * static xinwen starter from the main screen and taken with next. A visible bottom bar ll_bottom
 * marks a loaded article, and the share sheet is reached as Robolectric's latest popup window.
 * Several tests edit the store before or during a screen's life to provoke refusals or failed
 * reloads.
 */
package com.galtavel.yueji;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.WenZActivity;
import com.galtavel.yueji.ui.activity.Wenzhang1Activity;
import com.galtavel.yueji.ui.activity.Wenzhang2Activity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.galtavel.yueji.CircleTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article screens: WenZActivity and the two variants with comments. */
public class ArticleTest extends AppTestBase {

    private WenZActivity open(String articleId) throws Exception {
        login("13800000001");
        WenZActivity article = Robolectric.buildActivity(WenZActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WenZActivity.class).putExtra("ID", articleId)).setup().get();
        // Polls until the bottom bar is visible, which these tests use as the sign that the
        // article has loaded.
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return article;
    }

    private static View popupButton(int id) {
        // The share sheet is a PopupWindow, so its buttons are found through the latest popup
        // recorded by the application shadow, not through the activity's views.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    private int likes(String articleId) {
        // Counts every user's likes on the article, so seeded likes are included: 601 starts at 1.
        return server.store().where("likes", "articleId", articleId).size();
    }

    private int collects(String userId) {
        return server.store().where("collects", "userId", userId).size();
    }

    @Test
    public void articleShowsBodyWithPicturesAuthorCountsAndFollowText() throws Exception {
        WenZActivity article = open("602");
        assertEquals("文章详情", text(article.findViewById(R.id.tv_titlebar)));
        assertEquals("五款平价面膜横评", text(article.findViewById(R.id.tv_title)));
        assertEquals("小美", text(article.findViewById(R.id.tv_name)));
        assertEquals("已关注", text(article.findViewById(R.id.tv_gz)));
        // 602 carries one seeded like and no collects, and its author is followed by user 1, hence
        // 已关注.
        assertEquals("1", text(article.findViewById(R.id.tv_dz)));
        assertEquals("0", text(article.findViewById(R.id.tv_scs)));
        TextView body = article.findViewById(R.id.tv_nr);
        assertTrue(text(body).startsWith("这次一共试了五款面膜"));
        ImageSpan picture = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class)[0];
        // The first ImageSpan in the body holds an inline picture; polling until its drawable has
        // a positive width shows the picture was fetched and set after the text.
        waitFor(() -> picture.getDrawable().getBounds().width() > 0);
    }

    @Test
    public void likeAndUnlike() throws Exception {
        WenZActivity article = open("601");
        // Article 601's author is not followed by user 1.
        assertEquals("未关注", text(article.findViewById(R.id.tv_gz)));
        click(article.findViewById(R.id.ll_dz));
        // Liking adds a likes row and raises the shown count from 1 to 2; the second tap removes
        // it, and the count returns to 1.
        waitFor(() -> "2".equals(text(article.findViewById(R.id.tv_dz))));
        assertEquals(2, likes("601"));
        click(article.findViewById(R.id.ll_dz));
        waitFor(() -> "1".equals(text(article.findViewById(R.id.tv_dz))));
        assertEquals(1, likes("601"));
    }

    @Test
    public void likeRefusedByServerKeepsCount() throws Exception {
        WenZActivity article = open("601");
        JsonObject like = new JsonObject();
        like.addProperty("userId", "1");
        like.addProperty("articleId", "601");
        // A like row for user 1, inserted directly into the store, makes the server refuse the
        // tap, and the shown count must stay at 1.
        server.store().insert("likes", like);
        click(article.findViewById(R.id.ll_dz));
        waitForToast("已经点过赞了");
        assertEquals("1", text(article.findViewById(R.id.tv_dz)));
    }

    @Test
    public void collectFromBarAndUncollectFromShareSheet() throws Exception {
        WenZActivity article = open("601");
        click(article.findViewById(R.id.ll_sc));
        waitFor(() -> "1".equals(text(article.findViewById(R.id.tv_scs))));
        JsonObject row = server.store().find("collects", "userId", "1");
        // The collect row points at the article through targetId, with type 1.
        assertEquals("601", row.get("targetId").getAsString());
        assertEquals(1, row.get("type").getAsInt());
        click(article.findViewById(R.id.ll_zf));
        // btn_collect in the share sheet toggles the collect off again, back to 0 rows for user 1.
        click(popupButton(R.id.btn_collect));
        waitFor(() -> "0".equals(text(article.findViewById(R.id.tv_scs))));
        assertEquals(0, collects("1"));
    }

    @Test
    public void shareCountsAForwardOnlyWhenTheAppIsThere() throws Exception {
        WenZActivity article = open("601");
        click(article.findViewById(R.id.ll_zf));
        click(popupButton(R.id.btn_wechat));
        // Without a com.tencent.mm package installed, the btn_wechat button toasts 分享失败.
        assertEquals("分享失败", lastToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(article.getPackageManager()).installPackage(wechat);
        click(popupButton(R.id.btn_circle));
        JsonObject a = server.store().find("articles", "articleId", "601");
        // After the package is installed, btn_circle records a forward: 601's forwardNum reaches 1
        // and the share sheet is dismissed.
        waitFor(() -> a.get("forwardNum").getAsInt() == 1);
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void copyLinkAndReport() throws Exception {
        WenZActivity article = open("601");
        click(article.findViewById(R.id.ll_zf));
        click(popupButton(R.id.btn_report));
        assertEquals("已经举报！", lastToast());
        click(popupButton(R.id.btn_copy));
        assertEquals("链接已复制", lastToast());
        ClipboardManager clip = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        // WenZActivity builds its share link on share.app.example with the article id as aid; the
        // first variant uses share.example, as a later test shows.
        assertEquals("http://share.app.example/fx/zxfx.html?aid=601", clip.getText().toString());
    }

    private Wenzhang1Activity openVariant1(String articleId) throws Exception {
        MainActivity main = login("13800000001");
        // xinwen starts the screen from the given context, and next builds that started intent
        // into a resumed activity.
        Wenzhang1Activity.xinwen(articleId, main);
        return next(main, Wenzhang1Activity.class);
    }

    @Test
    public void variant1ShowsArticleAndPagesComments() throws Exception {
        for (int i = 0; i < 11; i++) {
            // Each copy of seeded comment 6003 is moved to article 601 with a numbered text and
            // without 6003's commentId.
            JsonObject c = server.store().find("comments", "commentId", "6003").deepCopy();
            c.remove("commentId");
            c.addProperty("articleId", "601");
            c.addProperty("content", "第" + i + "条");
            server.store().insert("comments", c);
        }
        Wenzhang1Activity article = openVariant1("601");
        RecyclerView list = article.findViewById(R.id.recyclerView);
        // 601 now has 13 comments, the seeded 2 plus these 11. The first page shows 11 items: the
        // article header and 10 comments.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        View head = row(list, 0);
        assertEquals("补水面膜的正确打开方式", text(head.findViewById(R.id.tv_title)));
        assertEquals("小悦", text(head.findViewById(R.id.tv_name)));
        assertTrue(text(head.findViewById(R.id.tv_nr)).startsWith("敷面膜前先用温水洗脸"));
        assertEquals("第0条", text(row(list, 1).findViewById(R.id.tv_nr)));
        // Flinging to the end lets the list ask for the next page. 14 items are the header plus
        // all 13 comments, with a seeded comment last.
        list.fling(0, 20000);
        CircleTest.frames();
        waitFor(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("小美", text(row(list, 13).findViewById(R.id.tv_name)));
    }

    @Test
    public void variant1PostsACommentAndRefusesAnEmptyOne() throws Exception {
        Wenzhang1Activity article = openVariant1("601");
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Posting with the input empty toasts 请输入内容 at once.
        click(article.findViewById(R.id.tv_fabiao));
        assertEquals("请输入内容", lastToast());
        type(article.findViewById(R.id.et_shuru), "写得真好");
        assertEquals(View.VISIBLE, article.findViewById(R.id.tv_fabiao).getVisibility());
        click(article.findViewById(R.id.tv_fabiao));
        waitForToast("评论成功");
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The new comment shows at row 1, right under the header. The input is cleared, and the
        // store holds 3 comments for 601.
        assertEquals("写得真好", text(row(list, 1).findViewById(R.id.tv_nr)));
        assertEquals("", text(article.findViewById(R.id.et_shuru)));
        assertEquals(3, server.store().where("comments", "articleId", "601").size());
    }

    @Test
    public void variant1LikesCollectsAndCopiesLink() throws Exception {
        Wenzhang1Activity article = openVariant1("601");
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(article.findViewById(R.id.iv_like));
        // The variant's own like and collect icons raise the counts from 1 to 2 and from 0 to 1,
        // writing the same tables as WenZActivity.
        waitFor(() -> "2".equals(text(article.findViewById(R.id.tv_dzs))));
        click(article.findViewById(R.id.iv_shoucan));
        waitFor(() -> "1".equals(text(article.findViewById(R.id.tv_scs))));
        assertEquals(2, likes("601"));
        assertEquals(1, collects("1"));
        click(article.findViewById(R.id.ll_zf));
        click(popupButton(R.id.btn_copy));
        ClipboardManager clip = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://share.example/fx/zxfx.html?aid=601", clip.getText().toString());
    }

    /** The address Glide was last asked to show in the image view (Glide 3 keeps its request in the view's tag). */
    private static String shown(View image) throws Exception {
        Object request = image.getTag();
        // getDeclaredField looks only at the request's own class, so model must be declared there
        // and not in a superclass.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(request);
    }

    @Test
    public void commentsShowTheirWritersAvatarsAndABannerTapIsHarmless() throws Exception {
        Wenzhang1Activity one = openVariant1("601");
        RecyclerView list = one.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Row 2 is the second comment; scrolling it into view and running frames lets its holder
        // bind and start its avatar load.
        list.scrollToPosition(2);
        waitFor(() -> { CircleTest.frames(); return list.findViewHolderForAdapterPosition(2) != null; });
        // Each comment's avatar follows its writer: avatar2 for this second comment on 601,
        // avatar1 for the comment on 602 below.
        assertTrue(shown(row(list, 2).findViewById(R.id.iv_head)).endsWith("/files/avatar2.png"));
        Wenzhang2Activity.xinwen("602", one);
        Wenzhang2Activity two = next(one, Wenzhang2Activity.class);
        RecyclerView list2 = two.findViewById(R.id.recyclerView);
        waitFor(() -> list2.getAdapter().getItemCount() == 2);
        assertTrue(shown(row(list2, 1).findViewById(R.id.iv_head)).endsWith("/files/avatar1.png"));
        ViewGroup banner = row(list2, 0).findViewById(R.id.banner_guide_content);
        // The banner's first child is a container whose first child is a page; tapping it must not
        // close the screen.
        click(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertFalse(two.isFinishing());
    }

    @Test
    public void variant2WithoutPicturesStillShowsItsHeader() throws Exception {
        MainActivity main = login("13800000001");
        // Replacing 602's imgs with an empty array leaves the header without banner pictures. The
        // banner view is GONE, while title, author and follow text still show.
        server.store().find("articles", "articleId", "602").add("imgs", new JsonArray());
        Wenzhang2Activity.xinwen("602", main);
        Wenzhang2Activity article = next(main, Wenzhang2Activity.class);
        RecyclerView list = article.findViewById(R.id.recyclerView);
        // Two items: the header and 602's one seeded comment.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View head = row(list, 0);
        assertEquals(View.GONE, head.findViewById(R.id.banner_guide_content).getVisibility());
        assertEquals("五款平价面膜横评", text(head.findViewById(R.id.tv_title)));
        assertEquals("小美", text(head.findViewById(R.id.tv_name)));
        assertEquals("已关注", text(head.findViewById(R.id.tv_gz)));
    }

    @Test
    public void variant1CountsTheComments() throws Exception {
        Wenzhang1Activity article = openVariant1("601");
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // tv_pls shows 601's seeded comment count, 2.
        assertEquals("2", text(article.findViewById(R.id.tv_pls)));
    }

    @Test
    public void variant1RefreshStopsWhenTheArticleIsGone() throws Exception {
        Wenzhang1Activity article = openVariant1("601");
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // settle lets every startup request finish, so the refresh below is the only request that
        // meets the missing article.
        settle();
        server.store().remove("articles", server.store().find("articles", "articleId", "601"));
        android.support.v4.widget.SwipeRefreshLayout swipe = article.findViewById(R.id.swipeLayout);
        // The spinner is turned on by hand, so the final assertion shows that the failed reload
        // turned it off.
        swipe.setRefreshing(true);
        article.onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
    }

    private Wenzhang2Activity openVariant2(String articleId) throws Exception {
        MainActivity main = login("13800000001");
        Wenzhang2Activity.xinwen(articleId, main);
        Wenzhang2Activity article = next(main, Wenzhang2Activity.class);
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return article;
    }

    @Test
    public void variant2CountsTheComments() throws Exception {
        Wenzhang2Activity article = openVariant2("602");
        // 602 has one seeded comment.
        assertEquals("1", text(article.findViewById(R.id.tv_pls)));
    }

    @Test
    public void variant2RefreshStopsWhenTheArticleIsGone() throws Exception {
        Wenzhang2Activity article = openVariant2("602");
        settle();
        server.store().remove("articles", server.store().find("articles", "articleId", "602"));
        android.support.v4.widget.SwipeRefreshLayout swipe = article.findViewById(R.id.swipeLayout);
        swipe.setRefreshing(true);
        article.onRefresh();
        settle();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void variant2ShowsBannerCommentsAndPostsAComment() throws Exception {
        MainActivity main = login("13800000001");
        // Article 604 starts with no likes or comments: one like brings the count to 1, and the
        // posted comment becomes the second item.
        Wenzhang2Activity.xinwen("604", main);
        Wenzhang2Activity article = next(main, Wenzhang2Activity.class);
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitFor(() -> article.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        View head = row(list, 0);
        assertEquals("通勤淡妆五分钟", text(head.findViewById(R.id.tv_title)));
        assertEquals("已关注", text(head.findViewById(R.id.tv_gz)));
        assertEquals(View.VISIBLE, head.findViewById(R.id.banner_guide_content).getVisibility());
        click(article.findViewById(R.id.iv_like));
        waitFor(() -> "1".equals(text(article.findViewById(R.id.tv_dzs))));
        type(article.findViewById(R.id.et_shuru), "收藏了");
        click(article.findViewById(R.id.tv_fabiao));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("收藏了", text(row(list, 1).findViewById(R.id.tv_nr)));
        assertEquals(1, likes("604"));
    }
}
