/*
 * Tests the service screens: a list of months with the hours done and left, and the records of one
 * month, opened from a row. The first test follows the default account from the month totals to
 * October's records. The second uses an account with service in twelve months. It checks that once
 * the month list has scrolled to its second page, a month's records still open at their own first
 * page.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.ServiceDetailActivity;
import com.talletra.fxry.activity.ServiceListActivity;

import org.junit.Test;

public class ServiceTest extends AppTestBase {

    @Test
    public void hoursDoneAndLeftPerMonthThenTheMonthsRecords() {
        HomeActivity home = login();
        ServiceListActivity months = open(home, R.id.pc_service, ServiceListActivity.class);
        ListView list = list(months, R.id.lv_service_list);
        // Here the total counts months, not records: two months with service.
        assertEquals("共2条数据", text(months, R.id.tv_total));
        View november = row(list, 0); // 10 of 8 hours: none left, never below 0
        assertEquals("11月", text(november, R.id.tv_service_month));
        assertEquals("10小时", text(november, R.id.tv_service_finish));
        assertEquals("0小时", text(november, R.id.tv_service_unfinish));
        View october = row(list, 1);
        // 5 hours done and 3 left means 8 hours are required a month, the same requirement as
        // November's 10 of 8.
        assertEquals("5小时", text(october, R.id.tv_service_finish));
        assertEquals("3小时", text(october, R.id.tv_service_unfinish));

        // The second row is opened rather than the first, so that a wrong month would show up as
        // wrong records.
        october.findViewById(R.id.tv_service_detail).performClick();
        ServiceDetailActivity records = next(months, ServiceDetailActivity.class);
        ListView recordList = list(records, R.id.lv_service_detail);
        // October holds two records, and row 0 must be the latest of them.
        assertEquals(2, recordList.getAdapter().getCount());
        assertEquals("共2条数据", text(records, R.id.tv_total));
        View latest = row(recordList, 0);
        assertEquals("2026-10-22", text(latest, R.id.tv_service_detail_date));
        assertEquals("文化广场", text(latest, R.id.tv_service_detail_workplace));
        assertEquals("2小时", text(latest, R.id.tv_service_detail_workhour));
    }

    @Test
    public void aMonthsRecordsStartAtTheirFirstPageWhateverPageTheMonthsHaveReached() {
        HomeActivity home = login("lisi", "654321"); // service in each of 12 months
        ServiceListActivity months = open(home, R.id.pc_service, ServiceListActivity.class);
        ListView list = list(months, R.id.lv_service_list);
        // Only the first page, 10 months, is shown before scrolling; reaching the end must load
        // the remaining 2.
        assertEquals(10, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(12, list.getAdapter().getCount());
        // Row 11 is the last row, which only the second page brings in.
        View december = row(list, 11);
        assertEquals("12月", text(december, R.id.tv_service_month));

        december.findViewById(R.id.tv_service_detail).performClick();
        ServiceDetailActivity records = next(months, ServiceDetailActivity.class);
        ListView recordList = list(records, R.id.lv_service_detail);
        // A single record must show. Had the record request used the month list's page 2 at 10
        // rows a page, it would ask for rows from index 10 onward, and a one-record month would
        // have none.
        assertEquals(1, recordList.getAdapter().getCount());
        assertEquals("2025-12-12", text(row(recordList, 0), R.id.tv_service_detail_date));
    }
}
