package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

public class WebPagesTest extends AppTest {

    private static void assertOpens(Activity from, int id, String url, String title) {
        click(from, id);
        HelpdeskActivity page = openNext(from, HelpdeskActivity.class);
        assertEquals(url, session().getString("Web"));
        assertEquals(title, page.getTitle().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void epinsOpenTheFourActivationPages() {
        logIn(SPONSOR, "Ravi Sharma", "1");
        EpinsActivity epins = open(EpinsActivity.class);
        String pages = "http://app.example/static_pages/";
        assertOpens(epins, R.id.ngo, pages + "ngo_activate.php?Username=" + SPONSOR, "NGO Activation");
        assertOpens(epins, R.id.powerpoint, pages + "powerpoint_activate.php?Username=" + SPONSOR, "Power Point Activation");
        assertOpens(epins, R.id.superpowerpoint, pages + "superpowerpoint_activate.php?Username=" + SPONSOR, "Super Power Point Activation");
        assertOpens(epins, R.id.rewardpowerpoint, pages + "reward_powerpoint_activate.php?Username=" + SPONSOR, "Reward Power Point Activation");
    }

    @Test
    public void teamsOpenTheFiveTeamPages() {
        logIn(SPONSOR, "Ravi Sharma", "1");
        TeamsActivity teams = open(TeamsActivity.class);
        String pages = "http://portal.example/static_pages/mydirect.php?x=";
        assertOpens(teams, R.id.mydirect, pages + "GetDirect&Username=" + SPONSOR, "My Direct Teams");
        assertOpens(teams, R.id.star1, pages + "GetTeamByPlan&PlanId=1&Username=" + SPONSOR, "My NGO Teams");
        assertOpens(teams, R.id.star2, pages + "GetTeamByPlan&PlanId=2&Username=" + SPONSOR, "My Power Point Teams");
        assertOpens(teams, R.id.star3, pages + "GetTeamByPlan&PlanId=3&Username=" + SPONSOR, "My Super Power Point Teams");
        assertOpens(teams, R.id.star4, pages + "GetTeamByPlan&PlanId=4&Username=" + SPONSOR, "My Reward Power Point Teams");
    }
}
