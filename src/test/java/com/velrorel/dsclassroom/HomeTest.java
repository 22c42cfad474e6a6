/*
 * Drives the home tab end to end against ClassroomServer: signing in, the banner and article list,
 * the article page with its comments and likes, paging and pull-to-refresh, and the two home
 * parsers. The assertions rest on the fixed titles and counts the server answers with. Several
 * tests stop and restart the server mid-run to make requests fail, and all of them read the screen
 * through AppRun's text search and taps.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.velrorel.dsclassroom.entry.BinnerBean;
import com.velrorel.dsclassroom.entry.HomeEntry;
import com.velrorel.dsclassroom.ui.activity.MainActivity;
import com.velrorel.dsclassroom.ui.fragment.home.data.HomeDataParser;
import com.velrorel.dsclassroom.ui.fragment.home.data.IMessageRequestListener;
import com.velrorel.dsclassroom.ui.fragment.home.data.IParserBinnerListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ClassroomServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppRun {

    /**
     * The article title shows only once the first page of the list has come back, so callers start
     * with rows loaded.
     */
    private Activity home() throws Exception {
        Activity main = signIn("13800000001", "abc123");
        waitForText(main, "会计基础学习方法");
        return main;
    }

    /** "comments/likes" shown on the article's home row. */
    private static String counts(Activity main, String title) {
        // Relies on the row's text order: the comment count sits two texts after the title and the
        // like count four after it.
        List<String> t = texts(root(main));
        int i = t.indexOf(title);
        return t.get(i + 2) + "/" + t.get(i + 4);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts adapter items, which include the banner and heading rows as well as the articles.
     */
    private int rows(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.home_rlv)).getAdapter().getItemCount();
    }

    private void scrollTo(Activity main, int position) {
        ((RecyclerView) main.findViewById(R.id.home_rlv)).scrollToPosition(position);
        settle();
    }

    /**
     * Switches the banner to the page without animation, so that page's title is on screen at once
     * and can be tapped.
     */
    private void openBanner(Activity main, int page, String title) {
        ((ConvenientBanner) main.findViewById(R.id.convenientBanner)).getViewPager().setCurrentItem(page, false);
        settle();
        tap(root(main), title);
    }

    /** Drags the home list down by 190 px from its top and lets go, running nothing after it. */
    private void pull(Activity main) {
        // The events go to the layout that wraps the list, which handles the pull; every event
        // shares time t and x = 100.
        View layout = main.findViewById(R.id.home_easy_layout);
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_UP, 200}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, m[1], 0));
        }
    }

    @Test
    public void homeShowsBannerAndFirstPageAndOpensArticleAndBannerPages() throws Exception {
        Activity main = home();
        ConvenientBanner banner = main.findViewById(R.id.convenientBanner);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals(7, rows(main)); // banner, heading, five articles
        assertEquals("6/20", counts(main, "如何高效备考"));
        assertEquals("0/3", counts(main, "会计基础学习方法"));

        // The article opens inside the same activity, so its views are looked up on main.
        tap(root(main), "会计基础学习方法");
        assertEquals("会计基础学习方法", text(main, R.id.web_tv_title));
        assertEquals("3", text(main, R.id.web_zan));
        tap(root(main), R.id.web_message_back);

        // Index 2 is the third banner page, and its article shows its own like count of 5.
        openBanner(main, 2, "考前直播答疑");
        assertEquals("考前直播答疑", text(main, R.id.web_tv_title));
        assertEquals("5", text(main, R.id.web_zan));
    }

    @Test
    public void articlePageShowsPageAndCommentsAndTakesCommentsAndLikes() throws Exception {
        Activity main = home();
        // liked before the comment list the page asks for has come: each answer goes to its request
        click(root(main), "如何高效备考");
        tap(root(main), R.id.web_zan);
        waitForText(main, "第二条评论");
        waitForToast("点赞成功");
        assertEquals("21", text(main, R.id.web_zan));
        assertEquals("6", text(main, R.id.web_pinglun)); // all comments, not the five on page 1
        WebView web = (WebView) ((FrameLayout) main.findViewById(R.id.wed_fl)).getChildAt(0);
        assertEquals("http://server.example:8082/shopweb/static/app/html/banner1.html?num_id=4",
                shadowOf(web).getLastLoadedUrl());
        // Comments come newest first, each as author, text and time, below the title and the
        // all-comments heading.
        assertEquals(Arrays.asList("如何高效备考", "全部评论", "张三", "第六条评论", "2024-05-06 10:00:00",
                "138****0003", "第五条评论", "2024-05-05 10:00:00", "李四"), texts(root(main)).subList(0, 9));

        // Read first so that the check after posting holds whatever the count was.
        int comments = Integer.parseInt(text(main, R.id.web_pinglun));
        tap(root(main), R.id.web_pinglun);
        // Opening the comment box hides the like bar, and the bar's return below marks the post as
        // done.
        assertEquals(View.GONE, main.findViewById(R.id.ll_zan).getVisibility());
        type(root(main), R.id.web_message_edt_message, "讲得清楚");
        tap(root(main), "发布");
        waitFor(() -> main.findViewById(R.id.ll_zan).isShown());
        assertNotNull(find(main.findViewById(R.id.test_rl), "讲得清楚"));
        assertEquals(comments + 1, Integer.parseInt(text(main, R.id.web_pinglun)));

        // A second tap takes the like back, from 21 to 20.
        tap(root(main), R.id.web_zan);
        waitForToast("取消点赞");
        assertEquals("20", text(main, R.id.web_zan));

        // With the server down, the like fails, the toast says so and the count stays. Reading the
        // toast again once all requests have ended shows that no later answer overwrote it.
        ClassroomServer.stop();
        tap(root(main), R.id.web_zan);
        waitForToast("点赞失败");
        waitForRequests();
        assertEquals("点赞失败", ShadowToast.getTextOfLatestToast());
        assertEquals("20", text(main, R.id.web_zan));
        ClassroomServer.start();
        tap(root(main), R.id.web_zan);
        waitForToast("点赞成功");
        assertEquals("21", text(main, R.id.web_zan));

        // the like taken back, and the page left once its answer has come but before it is shown
        main.findViewById(R.id.web_zan).performClick();
        backAsAnswersCome(main);
        // On return, the row shows 7 comments, the 6 plus the one posted, and 20 likes after the
        // like was taken back.
        assertEquals("7/20", counts(main, "如何高效备考"));
        // A fresh launch reads the counts from the server again and shows 6/20 rather than the
        // locally updated row.
        Activity again = launch(MainActivity.class);
        waitForText(again, "如何高效备考");
        assertEquals("6/20", counts(again, "如何高效备考"));
    }

    @Test
    public void homeParsersReadAnswersAndReportFailures() throws Exception {
        // The parsers call the listener before they return, so what it records can be checked
        // right after.
        List<String> heard = new ArrayList<>();
        class Listener implements IParserBinnerListener, IMessageRequestListener {
            public void onBinnerSuccess(HomeEntry e) {
                BinnerBean b = e.binnerList.get(0);
                heard.add(e.getItemType() + " " + b.id + " " + b.titleName + " " + b.iconUrl + " " + b.zanCount + "/" + b.fabuCount);
            }
            public void onBinnerError(HomeEntry e) {
                heard.add("banner error " + e.getItemType() + " " + e.binnerList.size());
            }
            public void onMessageRequestSuccess(ArrayList<HomeEntry> list, int pages) {
                HomeEntry e = list.get(0);
                heard.add(e.getItemType() + " " + e.id + " " + e.titleName + " " + e.iconUrl + " " + e.zanCount + "/" + e.fabuCount + " of " + pages);
            }
            public void onMessageRequestError() {
                heard.add("page error");
            }
        }
        // One item in the server's field names: NUM_ID becomes id, TITLE becomes titleName,
        // IMGNAME becomes the file name at the end of iconUrl, COUNT becomes zanCount and
        // TALK_NUMBER becomes fabuCount.
        String item = "{NUM_ID:'4',TITLE:'如何高效备考',IMGNAME:'a.png',COUNT:20,TALK_NUMBER:6}";
        HomeDataParser.homeBinnerParser("{code:0,data:[" + item + "]}", new Listener());
        HomeDataParser.homeMessageParser("{code:0,totalPage:2,data:[" + item + "]}", new Listener());
        // A code other than 0 yields a banner error carrying an empty entry of type 1, and a page
        // error carrying nothing.
        HomeDataParser.homeBinnerParser("{code:1}", new Listener());
        HomeDataParser.homeMessageParser("{code:1}", new Listener());
        String image = "http://api.classroom.example:8082/shopweb/a/daishuketang/AppLoginController/bannerphoto?imgname=a.png";
        // Banner entries carry item type 1 and list entries type 3, and totalPage comes through as
        // pages, here 2.
        assertEquals(Arrays.asList("1 4 如何高效备考 " + image + " 20/6", "3 4 如何高效备考 " + image + " 20/6 of 2",
                "banner error 1 0", "page error"), heard);

        // The later launch relies on this sign-in. With the server down, home must show its empty
        // text and leave no loading text behind.
        signIn("13800000001", "abc123");
        ClassroomServer.stop();
        Activity again = launch(MainActivity.class);
        waitForText(again, "暂无内容");
        assertNull(find(root(again), "加载中..."));
    }

    @Test
    public void scrollingLoadsPagesToTheLastThenNoMoreAndPullingReloads() throws Exception {
        Activity main = home();
        // Scrolling to the last of the 7 rows asks for page 2 while the server is down, so that
        // request fails.
        ClassroomServer.stop();
        scrollTo(main, 6);
        waitForRequests();
        // the page that failed is asked for again
        ClassroomServer.start();
        scrollTo(main, 0);
        scrollTo(main, 6);
        // Page 2 adds two articles, taking the 7 rows to 9.
        waitFor(() -> rows(main) == 9);
        // The end of the last page shows the no-more text and adds no rows, and the text goes away
        // later.
        scrollTo(main, 8);
        waitForText(main, "没有更多了");
        assertEquals(9, rows(main));
        waitFor(() -> find(root(main), "没有更多了") == null);

        scrollTo(main, 0);
        pull(main);
        // the list scrolled before the banner's answer has come
        ((RecyclerView) main.findViewById(R.id.home_rlv)).scrollBy(0, 300);
        // The refresh leaves only the first page, 7 rows, with the row counts as the server holds
        // them.
        waitFor(() -> rows(main) == 7);
        assertEquals("0/3", counts(main, "会计基础学习方法"));
    }

    @Test
    public void returnFromArticleUpdatesItsRowOnlyAndTheServerKeepsTheCounts() throws Exception {
        Activity main = home();
        tap(root(main), "会计基础学习方法");
        // Liked only after the page's own requests are done, so the like count it changes is
        // already loaded.
        waitForRequests();
        tap(root(main), R.id.web_zan);
        waitForToast("点赞成功");
        tap(root(main), R.id.web_message_back);
        // The row picks up the new like, so 0/3 becomes 0/4.
        assertEquals("0/4", counts(main, "会计基础学习方法"));

        // a banner page opened later must not write its counts into that row
        openBanner(main, 1, "新版题库上线");
        waitForRequests();
        tap(root(main), R.id.web_zan);
        // Waiting for 9 makes sure this banner page's like is counted before the page is left.
        waitFor(() -> text(main, R.id.web_zan).equals("9"));
        tap(root(main), R.id.web_message_back);
        assertEquals("0/4", counts(main, "会计基础学习方法"));

        // A fresh launch still shows 0/4, so the server kept the like.
        Activity again = launch(MainActivity.class);
        waitForText(again, "会计基础学习方法");
        assertEquals("0/4", counts(again, "会计基础学习方法"));
    }
}
