/*
 * Tests sign-in, registration and password change against the local server and the stored user
 * table. MainActivity opens the sign-in page when no user is stored and the tabs when one is. Each
 * form refuses bad input with a toast, and a success stores the user and reaches the tabs. Host
 * lets a test pick the root fragment through a static field set before launch, which the
 * choice-page and loading-dialog tests use. askCodeAndLeave checks that leaving a page while its
 * request is still in flight leaves the sign-in page showing.
 */
package com.velrorel.dsclassroom;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrorel.appframe.app.IUserChecker;
import com.velrorel.appframe.ui.activity.ProxyAcctivity;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.database.UserBean;
import com.velrorel.dsclassroom.ui.activity.MainActivity;
import com.velrorel.dsclassroom.ui.fragment.BaseLoadingFragment;
import com.velrorel.dsclassroom.ui.fragment.sign.ISignInListener;
import com.velrorel.dsclassroom.ui.fragment.sign.SignHandler;
import com.velrorel.dsclassroom.ui.fragment.sign.UserLoginCheckManager;
import com.velrorel.dsclassroom.ui.fragment.sign.UserLoginChoiceFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import stubserver.ClassroomServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignTest extends AppRun {

    /** A test host, as the app hosts its fragments: the root is the one set before launch. */
    public static class Host extends ProxyAcctivity {
        /**
         * Static because the framework, not the test, creates the activity; it must be set before
         * launch(Host.class), since setRootDelegate only reads it.
         */
        static BaseFragment sRoot;

        @Override
        public BaseFragment setRootDelegate() {
            return sRoot;
        }
    }

    /**
     * A concrete subclass with nothing added, so the base loading fragment's dialog methods can be
     * hosted and called on their own.
     */
    public static class Loading extends BaseLoadingFragment {
    }

    private static List<UserBean> users() {
        // Reads every stored user row straight from the database, so tests see what a sign-in or
        // registration saved.
        return DatabaseManager.getInstance().getDaoSession().getUserBeanDao().loadAll();
    }

    private static String account() {
        // A one-slot array because the anonymous checker can only write to an effectively final
        // local; the result stays null if checkAccount calls neither method before it returns.
        String[] answer = {null};
        UserLoginCheckManager.checkAccount(new IUserChecker() {
            public void onSignIn() { answer[0] = "in"; }
            public void onNotSignIn() { answer[0] = "out"; }
        });
        return answer[0];
    }

    @Test
    public void mainOpensSignInWithoutAStoredUserAndTheTabsWithOne() throws Exception {
        Activity main = launch(MainActivity.class);
        // The first MainActivity launch asks for the phone-call permission, and Robolectric's
        // shadow keeps the last request made.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        waitForText(main, "修改密码");
        // With no user stored the check answers out; after signIn it answers in, and a fresh
        // MainActivity shows the home tab without the sign-in page.
        assertEquals("out", account());
        signIn("13800000001", "abc123");
        assertEquals("in", account());
        Activity again = launch(MainActivity.class);
        waitForText(again, "首页");
        assertNull(find(root(again), "修改密码"));
    }

    @Test
    public void signInStoresTheUserAndOpensTheTabs() throws Exception {
        signIn("13800000001", "abc123");
        waitForToast("登录成功");
        // The id card comes from the server's answer, since the form only carries phone and
        // password, so this proves the answer's user was stored.
        assertEquals("110101199001011234", users().get(0).getId_card());
        // The loading dialog must be gone once the answer is handled.
        assertNull(dialogRoot());
    }

    @Test
    public void signInRefusals() throws Exception {
        Activity main = launch(MainActivity.class);
        View root = root(main);
        // The refusals come in the order the inputs are filled: no phone, then no password, then
        // the server's wrong password and unknown number.
        tap(root, R.id.login_bt);
        waitForToast("手机号码错误");
        type(root, R.id.login_et_phone, "13800000001");
        tap(root, R.id.login_bt);
        waitForToast("密码为空");
        type(root, R.id.login_et_password, "wrong1");
        tap(root, R.id.login_bt);
        waitForToast("密码错误");
        assertNull(dialogRoot());
        type(root, R.id.login_et_phone, "13900000000");
        tap(root, R.id.login_bt);
        waitForToast("没有该用户");
        // With the server stopped the request fails and the form reports 登录失败; no refusal stores a
        // user or leaves the dialog open.
        ClassroomServer.stop();
        tap(root, R.id.login_bt);
        waitForToast("登录失败");
        assertNull(dialogRoot());
        assertTrue(users().isEmpty());
        boolean[] failed = {false};
        // Feeds the handler a body with code 1 directly, which it reports as a login error rather
        // than as no user or a wrong password.
        SignHandler.signIn("{\"code\":1}", new ISignInListener() {
            public void onLoginSuccess() {}
            public void onLoginError() { failed[0] = true; }
            public void onNoUser() {}
            public void onUserPwdError() {}
        });
        assertTrue(failed[0]);
    }

    @Test
    public void registerStoresTheUserAndOpensTheTabs() throws Exception {
        Activity main = launch(MainActivity.class);
        View root = root(main);
        tap(root, "注册");
        View getCode = main.findViewById(R.id.regist_get_code);
        // Ten digits keep the get-code button unclickable, and the eleventh enables it; a request
        // then starts a countdown that disables it again.
        type(root, R.id.regist_phone, "1390000000");
        assertFalse(getCode.isClickable());
        type(root, R.id.regist_phone, "13900000000");
        assertTrue(getCode.isClickable());
        tap(root, "获取验证码");
        waitForText(main, "重新发送(59)");
        assertFalse(getCode.isClickable());
        type(root, R.id.regist_code, "100001");
        type(root, R.id.regist_password, "abc123");
        tap(root, R.id.regist_button);
        waitForText(main, "首页");
        assertEquals("13900000000", users().get(0).getPhone());
        // The stored row keeps the phone but no password after registering.
        assertNull(users().get(0).getPassword());
        // the tabs are the only page: back leaves the app, no sign-in page beneath
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void registerChecks() throws Exception {
        Activity main = launch(MainActivity.class);
        View root = root(main);
        tap(root, "注册");
        type(root, R.id.regist_phone, "13800000001");
        tap(root, "获取验证码");
        // A number that is already registered is refused at the code request, before any code is
        // sent.
        waitForToast("用户已存在,请选择登录");
        type(root, R.id.regist_phone, "13900000000");
        // After a refused request the button reads 重新获取 instead of 获取验证码.
        tap(root, "重新获取");
        waitForText(main, "重新发送(59)");
        type(root, R.id.regist_code, "100002");
        type(root, R.id.regist_password, "abc123");
        tap(root, R.id.regist_button);
        // A wrong code, a short password and a letters-only password are refused in turn; each
        // keeps the code already sent.
        waitForToast("请输入正确的验证码");
        type(root, R.id.regist_code, "100001");
        type(root, R.id.regist_password, "abc12");
        tap(root, R.id.regist_button);
        waitForToast("密码位数较少,请输入6-20字母加数字");
        type(root, R.id.regist_password, "abcdefg");
        tap(root, R.id.regist_button);
        waitForToast("密码仅能同时包含数字和字母");
        // A code belongs to the number it was asked for, so changing the number afterwards is
        // refused, and none of these attempts stores a user.
        type(root, R.id.regist_phone, "13900000009");
        tap(root, R.id.regist_button);
        waitForToast("当前填写的手机号码与获取验证码的手机号不一致");
        assertTrue(users().isEmpty());
        // a code asked for, and the page left as the answer comes: the sign-in page stays
        main.onBackPressed();
        tap(root, "注册");
        type(root, R.id.regist_phone, "13900000000");
        askCodeAndLeave(main, "获取验证码");
    }

    /** Asks for a code and leaves the page once the answer has come, before it is handed on. */
    private void askCodeAndLeave(Activity main, String button) throws Exception {
        click(root(main), button);
        TextView code = main.findViewById(R.id.regist_get_code);
        // Runs the main looper one task at a time and stops once the button shows the in-progress
        // text, so the request has started but its answer is not yet handled.
        while (!"获取验证码中...".equals(code.getText().toString())) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // up to the request's start
        }
        backAsAnswersCome(main);
        assertNotNull(find(root(main), "修改密码"));
    }

    /** The password change page of 13800000002, its code asked for and typed in. */
    private Activity passwordChangeWithCode() throws Exception {
        Activity main = launch(MainActivity.class);
        View root = root(main);
        tap(root, "修改密码");
        type(root, R.id.change_phone, "13800000002");
        tap(root, "获取验证码");
        waitForText(main, "重新发送(59)");
        type(root, R.id.change_code, "100001");
        return main;
    }

    @Test
    public void passwordChangeThenSignInWithTheNewOne() throws Exception {
        Activity main = passwordChangeWithCode();
        View root = root(main);
        type(root, R.id.change_password, "new456");
        type(root, R.id.change_password_again, "new456");
        tap(root, "确认修改");
        waitForToast("修改成功");
        // The change page closes after success, uncovering the sign-in page beneath, where the new
        // password then signs in.
        waitFor(() -> find(root, "确认修改") == null);
        type(root, R.id.login_et_phone, "13800000002");
        type(root, R.id.login_et_password, "new456");
        tap(root, R.id.login_bt);
        waitForText(main, "首页");
    }

    @Test
    public void passwordChangeChecks() throws Exception {
        Activity main = passwordChangeWithCode();
        View root = root(main);
        // The checks run in turn: too short, the two entries differ, letters only, then a wrong
        // code with a valid password.
        type(root, R.id.change_password, "new45");
        type(root, R.id.change_password_again, "new45");
        tap(root, "确认修改");
        waitForToast("密码位数较少,请输入6-20字母加数字");
        type(root, R.id.change_password, "new456");
        type(root, R.id.change_password_again, "new457");
        tap(root, "确认修改");
        waitForToast("两次输入的密码不一致");
        type(root, R.id.change_password, "newabc");
        type(root, R.id.change_password_again, "newabc");
        tap(root, "确认修改");
        waitForToast("密码仅能同时包含数字和字母");
        type(root, R.id.change_code, "100002");
        tap(root, "确认修改");
        waitForToast("请输入正确的验证码");
        // the number typed again and a second code asked for: one countdown, from 60, a step a second
        type(root, R.id.change_phone, "13800000002");
        tap(root, R.id.regist_get_code);
        // After three real seconds and a settle the count must still be 56 or more (60 − 3 = 57,
        // with one step of slack); a second overlapping countdown would take it lower.
        waitForText(main, "重新发送(60)");
        Thread.sleep(3000);
        settle();
        String left = ((TextView) main.findViewById(R.id.regist_get_code)).getText().toString();
        // \D strips every non-digit, so "重新发送(57)" gives 57.
        assertTrue(left, Integer.parseInt(left.replaceAll("\\D", "")) >= 56);
        main.onBackPressed();
        tap(root, "修改密码");
        type(root, R.id.change_phone, "13900000000");
        tap(root, R.id.regist_get_code);
        // An unknown number fails the code request; about a second later the button offers 重新获取
        // again.
        waitForToast("获取验证码失败");
        Thread.sleep(1100);
        settle();
        assertEquals("重新获取", ((TextView) main.findViewById(R.id.regist_get_code)).getText().toString());
        type(root, R.id.change_phone, "13800000002");
        askCodeAndLeave(main, "重新获取");
    }

    @Test
    public void choiceButtonsOpenSignInAndRegister() throws Exception {
        // The choice page's two buttons each open their page, and back returns to the choice page
        // between them.
        Host.sRoot = new UserLoginChoiceFragment();
        Activity host = launch(Host.class);
        tap(root(host), "注册");
        waitForText(host, "获取验证码");
        host.onBackPressed();
        settle();
        tap(root(host), "登录");
        waitForText(host, "修改密码");
    }

    @Test
    public void loadingFragmentShowsAndHidesItsDialog() throws Exception {
        Loading loading = new Loading();
        Host.sRoot = loading;
        launch(Host.class);
        // showDialog puts 加载中... in a dialog, and hideDialog removes it so no dialog root is left.
        loading.showDialog();
        settle();
        assertNotNull(find(dialogRoot(), "加载中..."));
        loading.hideDialog();
        settle();
        assertNull(dialogRoot());
    }
}
