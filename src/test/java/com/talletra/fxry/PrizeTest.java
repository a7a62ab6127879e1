/*
 * Checks the activity list, its detail screen and sign-up through the UI. FULL, OPEN and ENDED
 * name the first three rows of the default account's list, whose first page holds ten of eleven
 * entries. The tests cover a sign-up followed by the counts after returning to the list, and the
 * disabled button's reasons. They also cover a failed page load that is retried on the next
 * scroll, and a sign-up the server refuses because it was already made elsewhere.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.PrizeActivity;
import com.talletra.fxry.activity.PrizeDetailActivity;
import com.talletra.fxry.activity.PrizeResultActivity;
import com.talletra.fxry.utils.Constant;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class PrizeTest extends AppTestBase {

    // the list, newest first: a2 (full), a1 (open), a3 (ended), then eight more ended ones
    private static final int FULL = 0, OPEN = 1, ENDED = 2;

    /**
     * Clicks a row, then waits for the detail title, which fills in once the activity has loaded.
     */
    private static PrizeDetailActivity detail(PrizeActivity prizes, int position) {
        row(list(prizes, R.id.lv_prize_list), position).performClick();
        PrizeDetailActivity detail = next(prizes, PrizeDetailActivity.class);
        waitFor(() -> !text(detail, R.id.tv_prize_detail_title).isEmpty());
        return detail;
    }

    /**
     * Presses sign-up, waits for the reply to start the result screen, and returns that screen.
     */
    private static PrizeResultActivity signUp(PrizeDetailActivity detail) {
        detail.findViewById(R.id.btn_prize_detail).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return next(detail, PrizeResultActivity.class);
    }

    @Test
    public void signUpThenComeBackToTheListWithItsNewCounts() {
        HomeActivity home = login();
        home.findViewById(R.id.pc_prize).performClick();
        ActivityController<?> controller = controller(started(home, PrizeActivity.class));
        PrizeActivity prizes = (PrizeActivity) controller.get();
        ListView list = list(prizes, R.id.lv_prize_list);
        // Ten rows are on the first page while the total counts eleven, so one entry waits for the
        // next page.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("共11条数据", text(prizes, R.id.tv_total));
        assertEquals("社区清洁", text(row(list, OPEN), R.id.tv_prize_type));
        assertEquals("报名上限：20人", text(row(list, OPEN), R.id.tv_prize_max));
        // A limit of 20 with 19 remaining means one place is taken before this test signs up.
        assertEquals("剩余名额：19人", text(row(list, OPEN), R.id.tv_prize_remain));

        PrizeDetailActivity detail = detail(prizes, OPEN);
        assertEquals("祖庙街道社区清洁日", text(detail, R.id.tv_prize_detail_title));
        assertTrue(detail.findViewById(R.id.btn_prize_detail).isEnabled());
        PrizeResultActivity result = signUp(detail);
        assertEquals("报名成功", text(result, R.id.tv_prize_result));
        // The detail screen finishes once the result screen starts.
        assertTrue(detail.isFinishing());

        // the list was stopped while the other screens showed, and comes back
        controller.pause().stop().restart().resume();
        // Coming back reloads the list; the loading view going away marks the end of that reload.
        waitFor(() -> prizes.findViewById(R.id.loading_prize).getVisibility() == View.GONE);
        assertEquals(10, list.getAdapter().getCount());
        // The reload still shows ten rows, and the open activity's remaining places drop from 19
        // to 18 after this sign-up.
        assertEquals("剩余名额：18人", text(row(list, OPEN), R.id.tv_prize_remain));
    }

    @Test
    public void theSignUpButtonIsDisabledWithItsReason() {
        HomeActivity home = login();
        PrizeActivity prizes = open(home, R.id.pc_prize, PrizeActivity.class);
        // Indexed by list position; the OPEN slot stays null because that row is not checked in
        // this loop.
        String[] reasons = new String[3];
        reasons[FULL] = "名额已满";
        reasons[ENDED] = "活动已结束";
        for (int position : new int[] {FULL, ENDED}) {
            // Each detail opens from the same list screen; a full or ended activity disables the
            // button and shows the reason as its text.
            Button button = (Button) detail(prizes, position).findViewById(R.id.btn_prize_detail);
            assertFalse(button.isEnabled());
            assertEquals(reasons[position], button.getText().toString());
        }

        // After the sign-up, a fresh list's open activity shows its button disabled and marked as
        // already signed up.
        signUp(detail(prizes, OPEN));
        PrizeActivity again = open(home, R.id.pc_prize, PrizeActivity.class);
        Button button = (Button) detail(again, OPEN).findViewById(R.id.btn_prize_detail);
        assertFalse(button.isEnabled());
        assertEquals("已报名", button.getText().toString());
    }

    @Test
    public void aNextPageThatFailedToLoadComesOnTheNextScroll() {
        PrizeActivity prizes = open(login(), R.id.pc_prize, PrizeActivity.class);
        ListView list = list(prizes, R.id.lv_prize_list);
        // From here every request fails as it would with no network, so the next page cannot load.
        cutOff(null);
        scroll(list);
        // The failed page brings the network-error toast and leaves the ten rows in place.
        waitFor(() -> "网络异常".equals(toast()));
        reconnect();
        // After reconnecting, the next scroll retries the page and the eleventh entry arrives: 10
        // + 1 = 11.
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getCount());
    }

    @Test
    public void aSignUpTheServerRefusesShowsTheFailure() throws Exception {
        HomeActivity home = login();
        PrizeDetailActivity detail = detail(open(home, R.id.pc_prize, PrizeActivity.class), OPEN);
        // meanwhile the person signs up from another phone
        get(Constant.ACTIVITY_SING_UP + "?appid=foshan&activity_id=a1&person_id=1001");
        // The app now signs up for the same activity that was just signed up from outside, so the
        // result screen shows failure.
        PrizeResultActivity result = signUp(detail);
        assertEquals("报名失败", text(result, R.id.tv_prize_result));
    }
}
