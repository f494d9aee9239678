package org.raphets.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.raphets.history.http.RetrofitHelper;
import org.raphets.history.ui.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one content server stand-in for the whole run (history.base_url points at it),
 * starting screens, waiting for the server's answers, reading and tapping what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ContentServer server;
    private static final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startContentServer() throws Exception {
        startServer();
    }

    /**
     * Closes the screens the test started, so that none is left to react to a later test (night mode recreates every
     * live activity), and leaves nothing pending: ButterKnife lets the next click through only once the looper has run.
     */
    @After
    public void closeScreens() {
        idle();
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) {
                controller.close();
            }
        }
        launched.clear();
        idle();
    }

    public static synchronized ContentServer startServer() throws Exception {
        if (server == null) {
            server = ContentServer.start(0);
            System.setProperty(RetrofitHelper.BASE_URL_KEY, server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from the IO threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper, frames included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static <A extends Activity> A launch(Class<A> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <A extends Activity> A launch(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent);
        launched.add(controller);
        return controller.setup().get();
    }

    /** Opens a screen as a person does: MainActivity's options menu item, then the screen it starts. */
    public static Activity openFromMainMenu(int itemId) throws ClassNotFoundException {
        MainActivity main = launch(MainActivity.class);
        shadowOf(main).clickMenuItem(itemId);
        return launchNext(main);
    }

    /** Starts the activity that the given one has just asked for, with the intent it built. */
    public static Activity launchNext(Activity from) throws ClassNotFoundException {
        Intent next = nextStarted(from);
        return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    /** The texts of every visible TextView under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row at the adapter position (a header, if any, counts as a row here). */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * A pull to refresh: a drag down past the trigger distance. Robolectric steps the spinner's animation without
     * drawing, so the spinner's onAnimationEnd (which starts the refresh) is called here as a drawn frame would.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 650; y += 100) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ImageView) {
                animationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
