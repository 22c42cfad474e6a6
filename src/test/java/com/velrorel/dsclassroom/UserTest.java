/*
 * Exercises the 我的 tab end to end. Each test signs in through meTab, or seeds the user table and
 * launches MainActivity. It then taps rows by their text or view id and checks what the page,
 * dialogs and toasts show. Dialog text is read through message() and the single stored UserBean
 * through stored(), so each check can reach both the screen and the database. The cases cover
 * signing out, answers that arrive after a page is left, a user with no name or ID card, and a
 * user the server does not know.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.widget.TextView;

import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserTest extends AppRun {

    /**
     * Signs in with the given credentials and switches to the 我的 tab. It returns the main activity
     * so later lookups search its views.
     */
    private Activity meTab(String phone, String password) throws Exception {
        Activity main = signIn(phone, password);
        tap(root(main), "我的");
        return main;
    }

    /**
     * Reads the text of the open dialog. dialogRoot() is null when no dialog is shown, so call
     * this only while one is open.
     */
    private static String message() {
        return ((TextView) dialogRoot().findViewById(R.id.dialog_tv_message)).getText().toString();
    }

    private static UserBean stored() {
        // greenDAO's unique() gives null when the table is empty, as after sign-out, and throws if
        // more than one row matches.
        return DatabaseManager.getInstance().getDaoSession().getUserBeanDao().queryBuilder().unique();
    }

    /** The user info page's name, state, registration date and source. */
    private static List<String> labels(Activity main) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.user_info_tv_name, R.id.user_info_tv_state, R.id.user_info_tv_regit_date, R.id.user_info_tv_from}) {
            // A missing value comes back as an empty string, as the nameless-user test expects.
            out.add(((TextView) main.findViewById(id)).getText().toString());
        }
        return out;
    }

    private static boolean shown(Activity activity, int id) {
        // Null means the id is not in the current layout. isShown() also needs every ancestor to
        // be visible, so a view on a hidden page counts as not shown.
        return activity.findViewById(id) != null && activity.findViewById(id).isShown();
    }

    @Test
    public void meTabShowsMaskedPhoneContactDialogAndQuestionBank() throws Exception {
        Activity main = meTab("13800000001", "abc123");
        // The middle four digits are masked: 13800000001 shows as 138****0001.
        waitForText(main, "138****0001");
        tap(root(main), "班主任");
        assertEquals("请去官网联系查看您的专属联系方式", message());
        tap(dialogRoot(), "确定");
        // dialogRoot() is null once no dialog is open, so this proves that 确定 closed the dialog.
        assertEquals(null, dialogRoot());
        tap(root(main), "题库");
        waitFor(() -> shown(main, R.id.kz_ti_tu_rlv));
    }

    @Test
    public void settingsShowNameVersionMessagesAndSignOut() throws Exception {
        Activity main = meTab("13800000001", "abc123");
        // The search for the 我的设置 row is limited to the user_rlv_shangcheng view.
        tap(main.findViewById(R.id.user_rlv_shangcheng), "我的设置");
        waitForText(main, "1.0");
        assertTrue(find(root(main), "138****0001") != null);
        for (String row : new String[]{"消息", "资料修改"}) {
            tap(root(main), row);
            assertEquals("当前没有消息", message());
            // The dialog is closed on each pass so that the next row's tap reaches the page.
            tap(dialogRoot(), "确定");
        }
        tap(root(main), "退出登录");
        assertEquals("是否确认退出该账户?", message());
        tap(dialogRoot(), "退出");
        waitFor(() -> shown(main, R.id.login_bt));
        // Signing out deletes the stored user, so stored() finds no row.
        assertEquals(null, stored());
        // With no user stored, a fresh MainActivity also opens on the login button.
        assertTrue(shown(launch(MainActivity.class), R.id.login_bt));
    }

    @Test
    public void userInfoLoadsThenRenameShowsOnMeTab() throws Exception {
        Activity main = meTab("13800000001", "abc123");
        tap(root(main), "我的设置");
        // left before the user has come: the user is stored all the same
        click(root(main), "个人信息");
        backAsAnswersCome(main);
        assertEquals("张三", stored().getUserName());
        tap(root(main), "个人信息");
        // Waits for the info request so the labels hold the loaded values, not what was shown
        // before.
        waitForRequests();
        assertEquals(Arrays.asList("张三", "1", "2024-03-01 09:00:00", "APP"), labels(main));
        tap(root(main), R.id.user_info_tv_name);
        tap(dialogRoot(), "修改");
        // The empty name is refused and the dialog stays open, so the name below is typed into the
        // same dialog.
        waitForToast("没有填写内容");
        type(dialogRoot(), R.id.dialog_et_content, "王五");
        tap(dialogRoot(), "修改");
        waitForToast("修改成功");
        waitForText(main, "王五");
        // A successful rename updates both the page and the stored row.
        assertEquals("王五", stored().getUserName());
        // renamed again and left as the answer comes: the name is stored all the same
        tap(root(main), R.id.user_info_tv_name);
        type(dialogRoot(), R.id.dialog_et_content, "赵六");
        click(dialogRoot(), "修改");
        backAsAnswersCome(main);
        // backAsAnswersCome has already left the info page, so this back returns to the 我的 tab.
        // That tab must show the last stored name.
        main.onBackPressed();
        waitForText(main, "赵六");
        assertTrue(shown(main, R.id.user_rlv_xuexi));
    }

    @Test
    public void withoutIdCardQuestionBankIsADialogAndNamelessUserStaysMasked() throws Exception {
        Activity main = meTab("13800000003", "abc789");
        tap(root(main), "题库");
        assertEquals("暂未开放，请去官网了解详情", message());
        tap(dialogRoot(), "确定");
        tap(root(main), "我的设置");
        tap(root(main), "个人信息");
        // Polls the store until this account's num_id is 3, so that the labels are read only after
        // the answer is stored.
        waitFor(() -> "3".equals(stored().getNum_id()));
        // A missing name shows as an empty string and the state as 0.
        assertEquals(Arrays.asList("", "0", "2024-03-03 09:00:00", "APP"), labels(main));
        main.onBackPressed();
        main.onBackPressed();
        // With no name, the tab keeps showing the masked phone, 138****0003.
        waitForText(main, "138****0003");
    }

    @Test
    public void userUnknownToServerKeepsStoreAndRenameFails() throws Exception {
        // Seeds a phone-only user instead of signing in. MainActivity then starts as that user and
        // shows 139****0000.
        DatabaseManager.getInstance().getDaoSession().getUserBeanDao()
                .insert(new UserBean("13900000000", null, null, null, null, null, null, null));
        Activity main = launch(MainActivity.class);
        tap(root(main), "我的");
        waitForText(main, "139****0000");
        tap(root(main), "我的设置");
        tap(root(main), "个人信息");
        // Waits until no dialog is open before tapping the name.
        waitFor(() -> dialogRoot() == null);
        tap(root(main), R.id.user_info_tv_name);
        type(dialogRoot(), R.id.dialog_et_content, "王五");
        tap(dialogRoot(), "修改");
        waitForToast("修改失败");
        // The failed rename leaves the seeded row as it was, so the name and num_id stay null.
        assertEquals(null, stored().getUserName());
        assertEquals(null, stored().getNum_id());
    }
}
