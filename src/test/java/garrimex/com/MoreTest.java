package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

public class MoreTest extends AppTest {
    private static final String PORTAL = "http://portal.example/static_pages/";

    private static MoreActivity openFromHome() {
        logIn(SPONSOR, "Ravi Sharma", "1");
        HomeActivity home = open(HomeActivity.class);
        click(home, R.id.More);
        return openNext(home, MoreActivity.class);
    }

    @Test
    public void eachButtonOpensItsPageOrScreen() {
        MoreActivity more = openFromHome();
        Object[][] pages = {
                {R.id.myplanstatus, "mydirect.php?x=MyPlanStatus&Username=" + SPONSOR, "My Plan Status"},
                {R.id.turnover, "mydirect.php?x=CompanyTurnOver&Username=" + SPONSOR, "Company Turn Over"},
                {R.id.sendamount, "sendamount.php?Username=" + SPONSOR, "Send Amount"},
                {R.id.sendrepurchase, "sendrepurchase.php?Username=" + SPONSOR, "Send Re-Purchase Point"},
                {R.id.SearchMerchant, "search_merchant.php", "Search Merchant"},
                {R.id.bankaccount, "bankaccount.php?Username=" + SPONSOR, "Bank Account"},
                {R.id.helpdesk, "help_desk.php", "HELPDESK"},
                {R.id.aboutus, "about_us.php", "ABOUT US"},
                {R.id.withdrawhistory, "mydirect.php?x=GetWithdrawHistory&Username=" + SPONSOR, "Withdraw History"},
                {R.id.account, "account.php", "Company Bank Account Details"},
                {R.id.mission, "mission.php", "Vision & Mission"},
                {R.id.terms, "terms.php", "Terms & Conditions"},
                {R.id.faq, "faq.php", "FAQ"},
        };
        for (Object[] page : pages) {
            click(more, (Integer) page[0]);
            openNext(more, HelpdeskActivity.class);
            assertEquals(PORTAL + page[1], session().getString("Web"));
            assertEquals(page[2], session().getString("Web_Title"));
        }

        Object[][] browser = {
                {R.id.merchant, "merchant.php?Username=" + SPONSOR}, {R.id.kyc, "kyc.php?Username=" + SPONSOR},
                {R.id.joinplan, "join_plan.php"}, {R.id.legal, "legal.php"},
        };
        for (Object[] page : browser) {
            click(more, (Integer) page[0]);
            Intent view = shadowOf(more).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(PORTAL + page[1], view.getDataString());
        }

        Object[][] screens = {
                {R.id.epin, EpinsActivity.class}, {R.id.withdraw, WithdrawActivity.class},
                {R.id.ChangePassword, ChangePasswordActivity.class}, {R.id.downline, TeamsActivity.class},
                {R.id.Transaction, WalletdetailsActivity.class}, {R.id.Notification, NotificationActivity.class},
        };
        for (Object[] screen : screens) {
            click(more, (Integer) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }

        assertEquals("   Version : 1.1.3", ((Button) more.findViewById(R.id.version)).getText().toString());
        more.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(more.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        MoreActivity more = openFromHome();
        click(more, R.id.Logout);
        assertFalse(session().isLoggedIn());
        assertTrue(more.isFinishing());
        openNext(more, LoginActivity.class);
    }

    @Test
    public void adminStatusZeroHidesSendRepurchase() {
        logIn(SPONSOR, "Ravi Sharma", "1");
        assertEquals(View.VISIBLE, open(MoreActivity.class).findViewById(R.id.sendrepurchase).getVisibility());
        session().putString("Admin_Status", "0");
        assertEquals(View.GONE, open(MoreActivity.class).findViewById(R.id.sendrepurchase).getVisibility());
    }
}
