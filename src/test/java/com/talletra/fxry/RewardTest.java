/*
 * Tests the reward screens from end to end. The first test logs in, opens the reward list from the
 * home screen, checks the total and the newest row, then opens that row's detail and checks each
 * field. The second test logs in with an account that has no rewards and checks what the list
 * shows when it is empty.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.RewardDetailActivity;
import com.talletra.fxry.activity.RewardListActivity;

import org.junit.Test;

public class RewardTest extends AppTestBase {

    @Test
    public void listAndDetail() {
        HomeActivity home = login();
        RewardListActivity rewards = open(home, R.id.pc_reward, RewardListActivity.class);
        ListView list = list(rewards, R.id.lv_reward_list);
        // "共2条数据" reads "2 records in total"; the rows below are read from that same list.
        assertEquals("共2条数据", text(rewards, R.id.tv_total));
        // Row 0 is expected to hold the latest date, so the list must be ordered newest first.
        View newest = row(list, 0);
        assertEquals("2026-10-20", text(newest, R.id.tv_date));
        assertEquals("警告", text(newest, R.id.tv_reward_type));

        newest.findViewById(R.id.tv_reward_detail).performClick();
        RewardDetailActivity detail = next(rewards, RewardDetailActivity.class);
        // The fields are read only once the detail layout is visible; reading them earlier could
        // find it not yet shown.
        waitFor(() -> detail.findViewById(R.id.ll_reward_detail).getVisibility() == View.VISIBLE);
        assertEquals("张三", content(detail, R.id.sdv_reward_name));
        assertEquals("男", content(detail, R.id.sdv_sex));
        assertEquals("警告", content(detail, R.id.sdv_reward_type));
        assertEquals("未按规定时间报到。", content(detail, R.id.sdv_reward_reason));
        assertEquals("2026-10-20", content(detail, R.id.sdv_reward_date));
    }

    @Test
    public void anEmptyListShowsTheEmptyMark() {
        HomeActivity home = login("lisi", "654321");
        RewardListActivity rewards = open(home, R.id.pc_reward, RewardListActivity.class);
        assertEquals(0, list(rewards, R.id.lv_reward_list).getAdapter().getCount());
        // With zero rows, the empty mark must be shown and the total bar hidden, not merely left
        // with nothing in it.
        assertEquals(View.VISIBLE, rewards.findViewById(R.id.ll_mark).getVisibility());
        assertEquals(View.GONE, rewards.findViewById(R.id.ll_total).getVisibility());
    }
}
