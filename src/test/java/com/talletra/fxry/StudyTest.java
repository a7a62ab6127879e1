/*
 * Tests the study screens: the month list with hours done and left, one month's record list, and
 * the empty mark. The empty mark is checked against an answer that reports success but carries no
 * rows.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.StudyDetailActivity;
import com.talletra.fxry.activity.StudyListActivity;

import org.junit.Test;

public class StudyTest extends AppTestBase {

    @Test
    public void hoursPerMonthThenTheMonthsRecords() {
        HomeActivity home = login();
        StudyListActivity months = open(home, R.id.pc_study, StudyListActivity.class);
        ListView list = list(months, R.id.lv_study_list);
        assertEquals("共2条数据", text(months, R.id.tv_total));
        // No hours are left, even though 7 of 6 would give -1 by plain subtraction.
        View november = row(list, 0); // 7 of 6 hours: none left, never below 0
        assertEquals("11月", text(november, R.id.tv_study_date));
        assertEquals("7小时", text(november, R.id.tv_study_finish));
        assertEquals("0小时", text(november, R.id.tv_study_unfinish));
        // With the 6 hours required in November's 7 of 6, 4 hours left means that month has 2
        // done.
        assertEquals("4小时", text(row(list, 1), R.id.tv_study_unfinish));

        // The first row, November, is opened here, so its records must all fall in that month.
        november.findViewById(R.id.tv_study_detail).performClick();
        StudyDetailActivity records = next(months, StudyDetailActivity.class);
        ListView recordList = list(records, R.id.lv_study_detail);
        assertEquals(2, recordList.getAdapter().getCount());
        View latest = row(recordList, 0);
        assertEquals("2026-11-24", text(latest, R.id.tv_study_detail_date));
        assertEquals("禅城区司法局", text(latest, R.id.tv_study_detail_place));
        assertEquals("3小时", text(latest, R.id.tv_study_detail_hour));
    }

    @Test
    public void anAnswerWithoutRowsShowsTheEmptyMark() {
        HomeActivity home = login();
        // This answer has code 200 and total "0" but no rceducenVo_list array, which
        // ApiServer.page always includes. The screen must cope with the missing list.
        cutOff("{\"code\":200,\"message\":\"成功\",\"total\":\"0\"}");
        StudyListActivity months = open(home, R.id.pc_study, StudyListActivity.class);
        // The empty mark is checked only once the loading view is gone, that is, after the answer
        // has been handled.
        waitFor(() -> months.findViewById(R.id.ll_loading_study).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, months.findViewById(R.id.ll_mark).getVisibility());
    }
}
