/*
 * Checks the home screen after login: each card's title and the screen it opens, a pushed notice
 * count on the notice card, and how each list screen reacts once the server stops accepting the
 * session's token. The token is ended from outside the app by logging the same account in again
 * with a plain HTTP request.
 */
package com.talletra.fxry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.talletra.fxry.activity.BreakListActivity;
import com.talletra.fxry.activity.ChangePasswordActivity;
import com.talletra.fxry.activity.HomeActivity;
import com.talletra.fxry.activity.LoginActivity;
import com.talletra.fxry.activity.NoticeActivity;
import com.talletra.fxry.activity.PrizeActivity;
import com.talletra.fxry.activity.RewardListActivity;
import com.talletra.fxry.activity.ServiceListActivity;
import com.talletra.fxry.activity.StudyListActivity;
import com.talletra.fxry.utils.Constant;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void eachCardOpensItsScreen() {
        HomeActivity home = login();
        Object[][] cards = {
                {R.id.pc_notice, NoticeActivity.class, "矫集令列表"},
                {R.id.pc_prize, PrizeActivity.class, "公益驿站列表"},
                {R.id.pc_reward, RewardListActivity.class, "奖惩记录"},
                {R.id.pc_service, ServiceListActivity.class, "社区服务"},
                {R.id.pc_study, StudyListActivity.class, "教育学习"},
                {R.id.pc_break, BreakListActivity.class, "跨区域记录"},
                {R.id.pc_password, ChangePasswordActivity.class, "修改密码"},
        };
        for (Object[] card : cards) {
            // A card's title equals the title-bar text of the screen it opens.
            assertEquals(card[2], text(home.findViewById((Integer) card[0]), R.id.tv_card_title));
            // open clicks the card and creates the started screen; the loop keeps the same home,
            // so each click adds one more screen.
            Activity screen = open(home, (Integer) card[0], ((Class<?>) card[1]).asSubclass(Activity.class));
            assertEquals(card[2], text(screen, R.id.tv_nav_title));
        }
    }

    @Test
    public void aPushedNumberShowsOnTheNoticeCard() {
        HomeActivity home = login();
        // A JPush message-received broadcast limited to the app's own package, carrying the count
        // as its message text.
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(home.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "3");
        home.sendBroadcast(push);
        // Idling the main looper delivers the broadcast before the card is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", text(home.findViewById(R.id.pc_notice), R.id.tv_new_msg_count));
    }

    @Test
    public void aTokenTheServerNoLongerAcceptsSendsEachScreenToLogin() throws Exception {
        HomeActivity home = login();
        // the same account logs in on another phone: this one's token ends
        get(Constant.LOGIN_FX + "?appid=foshan&login_name=zhangsan&login_password=123456");
        // The six list screens; the password card is left out of this loop.
        int[] cards = {R.id.pc_notice, R.id.pc_prize, R.id.pc_reward, R.id.pc_service, R.id.pc_study, R.id.pc_break};
        for (int card : cards) {
            home.findViewById(card).performClick();
            // The card's intent is taken from home's started-activity queue and built as Android
            // would, so the screen sends its own request with the ended token.
            Activity screen = start(shadowOf(home).getNextStartedActivity());
            // Waits until the rejected reply makes the screen start another activity.
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            started(screen, LoginActivity.class);
            assertEquals("登录已失效，请重新登录", toast());
            // After the rejection, both the list screen and home are finishing.
            assertTrue(screen.isFinishing());
            assertTrue(home.isFinishing());
        }
    }
}
