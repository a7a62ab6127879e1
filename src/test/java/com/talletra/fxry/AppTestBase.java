package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServer;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.LoginActivity;
import com.talletra.fxry.application.MyApplication;
import com.talletra.fxry.utils.Constant;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Each test gets the API server replacement afresh, on the port of the fxry.host setting, and starts
 * the app as Android would: from the manifest's launcher activity, one started activity at a time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer(URI.create(Constant.HOST).getPort(), ApiServer.DATA);
        // a new process: the app's static state starts empty
        MyApplication.token = MyApplication.personId = MyApplication.personName = null;
        MyApplication.personOriName = MyApplication.personRctypeStr = null;
        HomeActivity.instance = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: answers arrive from okhttp's own thread. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static ActivityController<? extends Activity> controller(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Activity start(Intent intent) {
        return controller(intent).get();
    }

    /** The intent with which the given activity started another, checked to name the expected one. */
    protected static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity that the given one started, created as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return expected.cast(start(started(from, expected)));
    }

    /** Waits for a list screen's first page; the adapter's row at a position, as the list shows it. */
    protected static ListView list(Activity screen, int listId) {
        ListView list = (ListView) screen.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Lays the list out tall enough to show every row and hands its scroll listener the end of a
     * scroll, as a finished scroll to the last row would.
     */
    protected static void scroll(ListView list) {
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100_000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100_000);
        AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Scrolls to the last row; waits until the row count changes. */
    protected static void scrollToEnd(ListView list) {
        int rows = list.getAdapter().getCount();
        scroll(list);
        waitFor(() -> list.getAdapter().getCount() != rows);
    }

    /**
     * From here on the app's requests don't reach the server: each fails as with no network, or
     * gets the given answer instead. reconnect() ends this.
     */
    protected static void cutOff(String answer) {
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (answer == null) {
                throw new IOException("no network");
            }
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(ResponseBody.create(MediaType.get("application/json"), answer)).build();
        }).build());
    }

    protected static void reconnect() {
        OkHttpUtils.initClient(new OkHttpClient());
    }

    /** A GET to the server as another client would send it (another phone, say). */
    protected static String get(String url) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    protected static LoginActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return (LoginActivity) start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** What a detail screen's DetailView shows. */
    protected static String content(Activity screen, int detailViewId) {
        return text(screen.findViewById(detailViewId), R.id.tv_study_detail_content);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types a name and password on a new login screen and presses its button. */
    protected static LoginActivity tryLogin(String name, String password) {
        LoginActivity login = launch();
        type(login, R.id.et_account, name);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through the login screen; the home screen once it has loaded the person. */
    protected static HomeActivity login(String name, String password) {
        LoginActivity login = tryLogin(name, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        HomeActivity home = next(login, HomeActivity.class);
        waitFor(() -> MyApplication.personOriName != null);
        return home;
    }

    protected static HomeActivity login() {
        return login("zhangsan", "123456");
    }

    /** Opens the screen of a home card. */
    protected static <T extends Activity> T open(HomeActivity home, int cardId, Class<T> expected) {
        home.findViewById(cardId).performClick();
        return next(home, expected);
    }
}
