package org.raphets.history.other;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.raphets.history.AppTestBase;
import org.raphets.history.R;
import org.raphets.history.ui.HtmlDataActivity;
import org.raphets.history.ui.MainActivity;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20, the 今日 page: a picked day's events, a row's detail, the menu's jump back to today. */
@Config(qualifiers = "w400dp-h1600dp")
public class TodayOnHistoryTest extends AppTestBase {

    @Test
    public void pickedDayListsItsEventsAndTodayComesBack() throws Exception {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        waitFor(() -> main.findViewById(R.id.recyclerview_todayonhistory) != null);
        RecyclerView list = main.findViewById(R.id.recyclerview_todayonhistory);
        // today's answer comes first, so that it cannot land after the picked day's
        waitFor(() -> rows(list) > 1 || texts(list).contains("暂无数据"));

        pickDay(main.findViewById(R.id.calendarView_todayonhistory), Calendar.JANUARY, 1);
        waitFor(() -> rows(list) == 4);
        TextView header = main.findViewById(R.id.tv_title_todayonhistory_header);
        assertEquals("历史上的1月1日都发生了什么", header.getText().toString());
        // a negative year reads 公元前 and its absolute value, a positive one as it is
        assertTrue(texts(list).containsAll(Arrays.asList("公元前45年", "儒略历开始施行", "1912年", "中华民国成立", "中美正式建交")));

        clickRow(list, 1);
        Activity detail = launchNext(main);
        assertTrue(detail instanceof HtmlDataActivity);
        assertTrue(texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList("儒略历开始施行", "罗马依照凯撒主持制定的新历法，以这一天为一年之始。")));

        shadowOf(main).clickMenuItem(R.id.menu_today);
        Calendar today = Calendar.getInstance();
        boolean newYear = today.get(Calendar.MONTH) == Calendar.JANUARY && today.get(Calendar.DAY_OF_MONTH) == 1;
        waitFor(() -> texts(list).contains("中华民国成立") == newYear);
        assertEquals("历史上的" + (today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日都发生了什么",
                header.getText().toString());
    }

    /** Paging: a day with no events answers an empty first page, and the list shows the no-data view. */
    @Test
    public void dayWithoutEventsShowsNoData() {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        waitFor(() -> main.findViewById(R.id.recyclerview_todayonhistory) != null);
        RecyclerView list = main.findViewById(R.id.recyclerview_todayonhistory);
        pickDay(main.findViewById(R.id.calendarView_todayonhistory), Calendar.JANUARY, 2);
        waitFor(() -> texts(list).equals(Arrays.asList("暂无数据")));
    }

    /** Shows the month in the calendar and taps the day in it, as a person (or TalkBack) does. */
    private static void pickDay(View calendarView, int month, int day) {
        android.widget.CalendarView calendar = (android.widget.CalendarView) ((ViewGroup) calendarView).getChildAt(0);
        Calendar date = Calendar.getInstance();
        date.set(date.get(Calendar.YEAR), month, day);
        calendar.setDate(date.getTimeInMillis(), false, true);
        idle();
        View monthView = shownMonth(calendar);
        assertTrue(monthView.getAccessibilityNodeProvider().performAction(day, AccessibilityNodeInfo.ACTION_CLICK, null));
        idle();
    }

    /** The month page in view: it has a day-node provider and sits where its pager has scrolled to. */
    private static View shownMonth(View view) {
        if (view.getAccessibilityNodeProvider() != null && view.getLeft() == ((View) view.getParent()).getScrollX()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownMonth(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
