/*
 * Checks the tab widgets. MainActivity's bottom tabs and the study page's sub-tabs each show
 * exactly one child of their container, colour the chosen tab blue and leave the rest gray. The
 * messages tab shows its empty page. ClassTabButton, KzTabButtonButton and KzRecyclerView are also
 * built alone in a bare Activity to test item layout, tap callbacks, repeated setup and touch
 * interception. shown() and tab() read the visible page and a tab's colour and icon resource from
 * the view tree.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrorel.dsclassroom.adapter.TikuAdapter;
import com.velrorel.dsclassroom.entry.TiKuTreeBean;
import com.velrorel.dsclassroom.ui.view.ClassTabButton;
import com.velrorel.dsclassroom.ui.view.KzRecyclerView;
import com.velrorel.dsclassroom.ui.view.KzTabButtonButton;
import com.velrorel.dsclassroom.ui.view.TabItemBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends AppRun {

    /**
     * The selected and unselected colours the tabs use; bottomTabBarSetTwice passes the same two
     * as strings.
     */
    private static final int BLUE = Color.parseColor("#007aff");
    private static final int GRAY = Color.parseColor("#8a8a8a");

    /** The index of the one shown child of the container. */
    private static int shown(Activity activity, int containerId) {
        ViewGroup group = activity.findViewById(containerId);
        // Stays -1 when no child is visible; a second visible child fails the assert, so any other
        // result means exactly one page is shown.
        int shown = -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertEquals("more than one page shown", -1, shown);
                shown = i;
            }
        }
        return shown;
    }

    /** Colour of the bottom tab's words and the drawable its icon shows. */
    private static String tab(Activity main, String words) {
        TextView title = find(root(main), words);
        // The icon is the first child of the title's parent. Robolectric records the resource a
        // drawable was built from, so a selected home tab yields kz_home_press.
        ImageView icon = (ImageView) ((ViewGroup) title.getParent()).getChildAt(0);
        // Any colour other than BLUE is reported as gray.
        return (title.getCurrentTextColor() == BLUE ? "blue " : "gray ")
                + main.getResources().getResourceEntryName(shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bottomTabsShowTheTappedPageAndColourItsTab() throws Exception {
        Activity main = signIn("13800000001", "abc123");
        assertEquals(0, shown(main, R.id.velrorel_content));
        assertEquals("blue kz_home_press", tab(main, "首页"));
        assertEquals("gray kz_note", tab(main, "学习"));

        tap(root(main), "学习");
        assertEquals(1, shown(main, R.id.velrorel_content));
        assertEquals("blue kz_note_press", tab(main, "学习"));
        assertEquals("gray kz_home", tab(main, "首页"));

        tap(root(main), "首页");
        assertEquals(0, shown(main, R.id.velrorel_content));
        assertEquals("blue kz_home_press", tab(main, "首页"));
        assertEquals("gray kz_note", tab(main, "学习"));
    }

    @Test
    public void studyTabShowsThePageOfEachSubTab() throws Exception {
        Activity main = signIn("13800000001", "abc123");
        tap(root(main), "学习");
        ViewGroup bar = main.findViewById(R.id.note_tab);
        assertEquals(5, bar.getChildCount()); // three tabs, two dividers
        assertEquals(0, shown(main, R.id.note_content));
        String[] names = {"直播", "回放", "记录"};
        // Visits the sub-tabs out of order, ending on the first, so switches in both directions
        // are checked.
        for (int i : new int[] {1, 2, 0}) {
            tap(root(main), names[i]);
            assertEquals(i, shown(main, R.id.note_content));
            for (int j = 0; j < 3; j++) {
                TextView title = find(bar, names[j]);
                // The underline is the second child of each title's parent; unselected ones are
                // invisible, not gone, so they keep their space.
                View line = ((ViewGroup) title.getParent()).getChildAt(1);
                assertEquals(i == j ? BLUE : GRAY, title.getCurrentTextColor());
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, line.getVisibility());
            }
        }
    }

    @Test
    public void messagesTabShowsItsPage() throws Exception {
        Activity main = signIn("13800000001", "abc123");
        tap(root(main), "消息");
        assertEquals(2, shown(main, R.id.velrorel_content));
        // The third content child holds only the page title and the empty-list notice.
        assertEquals(Arrays.asList("消息", "暂无消息"),
                texts(((ViewGroup) main.findViewById(R.id.velrorel_content)).getChildAt(2)));
    }

    @Test
    public void classTabButtonLaysOutItsItemsAndSwitchesOnTap() throws Exception {
        Activity activity = launch(Activity.class);
        ClassTabButton tabs = new ClassTabButton(activity);
        activity.setContentView(tabs);
        List<String> clicks = new ArrayList<>();
        // This widget passes (last, current), so tapping 计算机 from the first item records 0>2.
        tabs.setOnTabItemClickListener((last, current) -> clicks.add(last + ">" + current));
        tabs.setListData(new ArrayList<>(Arrays.asList("全部", "会计学", "计算机")), "#ffffff", "#007aff");
        assertEquals(Arrays.asList("全部", "会计学", "计算机"), texts(tabs));

        tap(tabs, "计算机");
        tap(tabs, "会计学");
        assertEquals(Arrays.asList("0>2", "2>1"), clicks);
        int[] backgrounds = new int[3];
        for (int i = 0; i < 3; i++) {
            backgrounds[i] = ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor();
        }
        // Only the selected item gets the selected colour as background, and the earlier selection
        // goes back to white.
        assertEquals(Arrays.toString(new int[] {Color.WHITE, BLUE, Color.WHITE}), Arrays.toString(backgrounds));
    }

    @Test
    public void bottomTabBarSetTwiceShowsEachTabOnce() throws Exception {
        Activity activity = launch(Activity.class);
        KzTabButtonButton bar = new KzTabButtonButton(activity);
        activity.setContentView(bar);
        List<String> clicks = new ArrayList<>();
        // This bar passes (current, last), so the record swaps them to print last>current.
        bar.setOnTabItemClickListener((current, last) -> clicks.add(last + ">" + current));
        ArrayList<TabItemBean> items = new ArrayList<>(Arrays.asList(
                new TabItemBean("首页", R.drawable.kz_home, R.drawable.kz_home_press),
                new TabItemBean("学习", R.drawable.kz_note, R.drawable.kz_note_press)));
        // Setting the data twice must not duplicate tabs: two texts, not four, and one tap gives
        // one callback.
        bar.setTabData(items, 0, "#8a8a8a", "#007aff");
        bar.setTabData(items, 0, "#8a8a8a", "#007aff");
        assertEquals(Arrays.asList("首页", "学习"), texts(bar));
        tap(bar, "学习");
        assertEquals(Arrays.asList("0>1"), clicks);
    }

    @Test
    public void kzRecyclerViewLeavesMovesWithAVerticalChangeToItsChildren() throws Exception {
        Activity activity = launch(Activity.class);
        KzRecyclerView list = new KzRecyclerView(activity);
        // Horizontal with thirty rows, so the list can be dragged sideways.
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        List<TiKuTreeBean> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add(new TiKuTreeBean("第" + i + "章"));
        }
        list.setAdapter(new TikuAdapter(R.layout.item_tree_text, rows));
        activity.setContentView(list);
        settle();
        long t = SystemClock.uptimeMillis();
        // Down at (200, 300), then a move of 10 left and 20 down, mostly vertical, is not
        // intercepted; the later move to (100, 300) is 100 left with no vertical change.
        assertFalse(list.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0)));
        assertFalse(list.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 190, 320, 0)));
        // a sideways drag at the height it started takes the gesture for the list
        assertTrue(list.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0)));
    }
}
