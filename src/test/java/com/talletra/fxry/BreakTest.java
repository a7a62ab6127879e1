/*
 * Checks the cross-region record list and a record's detail screen through the UI for the default
 * account. It reads the total and row fields, opens the second row's detail, and checks the
 * computed duration and other fields. It then submits an explanation twice: empty first, which is
 * rejected before any request, then filled in, which the server accepts.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.talletra.fxry.activity.BreakDetailActivity;
import com.talletra.fxry.activity.BreakListActivity;
import com.talletra.fxry.activity.HomeActivity;

import org.junit.Test;

public class BreakTest extends AppTestBase {

    @Test
    public void listDetailWithItsDurationAndTheExplanation() {
        HomeActivity home = login();
        BreakListActivity records = open(home, R.id.pc_break, BreakListActivity.class);
        // list waits until the first page's adapter is set, since the records arrive
        // asynchronously.
        ListView list = list(records, R.id.lv_break_list);
        assertEquals("共2条数据", text(records, R.id.tv_total));
        assertEquals("2026-11-28 19:15:00", text(row(list, 0), R.id.tv_break_start_time));
        // Row 1 is the earlier of the two records; row 0 is the later one.
        View earlier = row(list, 1);
        assertEquals("请假外出", text(earlier, R.id.tv_break_type));
        assertEquals("禅城区祖庙司法所", text(earlier, R.id.tv_break_manager));

        // The detail opens from the row's own detail view, not from a click on the whole row.
        earlier.findViewById(R.id.tv_break_detail).performClick();
        BreakDetailActivity detail = next(records, BreakDetailActivity.class);
        // The detail block shows only once the record has loaded; the expected duration below is
        // 26 hours 30 minutes, split into one day, two hours and thirty minutes.
        waitFor(() -> detail.findViewById(R.id.ll_break_detail).getVisibility() == View.VISIBLE);
        // 2026-09-03 08:00:00 to 2026-09-04 10:30:00
        assertEquals("1天2小时30分钟", content(detail, R.id.sdv_break_hour));
        assertEquals("否", content(detail, R.id.sdv_break_is_now));
        assertEquals("回老家探望生病的母亲", content(detail, R.id.sdv_break_content));

        detail.findViewById(R.id.btn_submit).performClick();
        // One pass of the main looper is enough, because the empty check runs before any request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("违规说明不能为空", toast());

        type(detail, R.id.et_rccrossexplain, "母亲住院，临时请假回乡");
        detail.findViewById(R.id.btn_submit).performClick();
        // This time the text goes to the server, so the test waits for the success toast.
        waitFor(() -> "提交成功".equals(toast()));
    }
}
