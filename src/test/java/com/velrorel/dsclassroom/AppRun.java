package com.velrorel.dsclassroom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.velrorel.appframe.utils.image.ImageLoaderUtil;
import com.velrorel.dsclassroom.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.ClassroomServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user does: the stand-in server up, activities launched and followed, views
 * found by their words and tapped, the main looper run until the screen shows what is awaited.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void startServer() {
        ClassroomServer.start();
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : mControllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        ClassroomServer.stop();
        // the app's image loader outlives a test: end it with the Glide it was made on
        ImageLoaderUtil.getInstance(RuntimeEnvironment.getApplication()).onLoadDestroy();
        Glide.tearDown();
    }

    protected <A extends Activity> A launch(Class<A> cls) {
        ActivityController<A> controller = Robolectric.buildActivity(cls).setup();
        mControllers.add(controller);
        settle();
        return controller.get();
    }

    /** Launches the activity that {@code from} started last. */
    protected Activity follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return launch(cls);
    }

    /** Signs in through the sign-in page of a fresh MainActivity and waits for the tabs. */
    protected Activity signIn(String phone, String password) throws Exception {
        Activity main = launch(MainActivity.class);
        type(root(main), R.id.login_et_phone, phone);
        type(root(main), R.id.login_et_password, password);
        tap(root(main), R.id.login_bt);
        waitForText(main, "首页");
        return main;
    }

    /** Runs the main looper (and the clock) until the condition holds, for up to 10 s. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until no request of the app is under way, and runs what its answers posted. */
    protected void waitForRequests() throws Exception {
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
    }

    /** Presses back once the requests under way are answered, before their answers are handed on. */
    protected void backAsAnswersCome(Activity activity) throws Exception {
        while (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10);
        }
        activity.onBackPressed();
        waitForRequests();
    }

    protected void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected void waitForText(Activity activity, String text) throws Exception {
        waitFor(() -> find(root(activity), text) != null);
    }

    protected void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** The shown TextView (button, label) whose text is exactly {@code text}, or null. */
    protected static TextView find(View view, String text) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text on screen under {@code view}, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the text, or the nearest view around it that takes taps. */
    protected void tap(View root, String text) {
        click(root, text);
        settle();
    }

    /** Taps as {@link #tap(View, String)} does, running nothing after it. */
    protected void click(View root, String text) {
        TextView view = find(root, text);
        assertTrue("no '" + text + "' on screen: " + (root == null ? "[]" : texts(root)), view != null);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    protected void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }
}
