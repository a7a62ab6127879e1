/*
 * Checks the notice list and detail screens. The first test reads the rows and their per-row mark,
 * opens the newest notice, and reopens the list to see that mark gone. The second uses an account
 * whose twelve notices span more than one page. It leaves the list stopped while a notice is read
 * and checks that, on return, the list reloads without repeating rows.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.NoticeActivity;
import com.talletra.fxry.activity.NoticeDetailActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class NoticeTest extends AppTestBase {

    @Test
    public void listDetailAndTheReadMarkHoldingAfterwards() {
        HomeActivity home = login();
        NoticeActivity notices = open(home, R.id.pc_notice, NoticeActivity.class);
        ListView list = list(notices, R.id.lv_notice_list);
        // The default account has three notices, all on the first page.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("共3条数据", text(notices, R.id.tv_total));
        View newest = row(list, 0);
        assertEquals("年度考核报到", text(newest, R.id.tv_notice_theme));
        assertEquals("禅城区司法局", text(newest, R.id.tv_notice_send));
        // The mark is visible on the newest notice, not yet opened, and gone on the oldest.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.iv_notice_read).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.iv_notice_read).getVisibility());

        newest.performClick();
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        // The detail content loads asynchronously; empty text means it has not arrived yet.
        waitFor(() -> !text(detail, R.id.tv_notice_detail_content).isEmpty());
        assertEquals("年度考核报到", text(detail, R.id.tv_notice_detail_theme));
        assertEquals("请于12月20日前到司法所完成年度考核报到。", text(detail, R.id.tv_notice_detail_content));

        NoticeActivity again = open(home, R.id.pc_notice, NoticeActivity.class);
        // A fresh list now shows the newest notice without its mark, so opening the detail changed
        // what the list reports.
        assertEquals(View.GONE, row(list(again, R.id.lv_notice_list), 0).findViewById(R.id.iv_notice_read).getVisibility());
    }

    @Test
    public void comingBackFromANoticeShowsEachNoticeOnceAndItRead() {
        HomeActivity home = login("lisi", "654321"); // 12 notices
        home.findViewById(R.id.pc_notice).performClick();
        ActivityController<? extends Activity> screen = controller(started(home, NoticeActivity.class));
        NoticeActivity notices = (NoticeActivity) screen.get();
        ListView list = list(notices, R.id.lv_notice_list);
        // The first page holds fewer than twelve rows; scrolling to the end loads the rest.
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());

        row(list, 0).performClick();
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        // Stops the list as Android would while the detail covers it.
        screen.pause().stop();
        waitFor(() -> !text(detail, R.id.tv_notice_detail_content).isEmpty());
        detail.finish();
        // Restarting makes the list reload; the loading view going away marks the end of that
        // reload.
        screen.restart().resume();
        View loading = notices.findViewById(R.id.loading_notice);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_notice_read).getVisibility());

        scrollToEnd(list);
        // Scrolling to the end after the reload still gives twelve rows, so no notice was added
        // twice.
        assertEquals(12, list.getAdapter().getCount());
    }
}
