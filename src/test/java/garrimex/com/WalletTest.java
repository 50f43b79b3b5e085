package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    private static String row(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView loadedList(android.app.Activity screen) throws Exception {
        final ListView list = (ListView) screen.findViewById(R.id.list);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String withdraw(WithdrawActivity screen, String amount) throws Exception {
        ((EditText) screen.findViewById(R.id.Amount)).setText(amount);
        ShadowToast.reset();
        click(screen, R.id.Withdraw);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void notificationsFromTheApiFillTheList() throws Exception {
        logIn(SPONSOR, "Ravi Sharma", "1");
        ListView list = loadedList(open(NotificationActivity.class));
        assertTrue(list.getAdapter().getCount() >= 2);
        assertEquals("Welcome to Garrimex! Your ID is active.", row(list, 0, R.id.Message));
        assertEquals("2026-08-01 10:00:00", row(list, 0, R.id.Date));
    }

    @Test
    public void withdrawIsCheckedAgainstTheBalanceAndTheWalletThenShowsIt() throws Exception {
        logIn("9123456780", "Anita Verma", "0");
        MoreActivity more = open(MoreActivity.class);
        click(more, R.id.withdraw);
        WithdrawActivity screen = openNext(more, WithdrawActivity.class);

        assertTrue(withdraw(screen, "100000.50").startsWith("Insufficient balance: \u20B9"));
        assertEquals("Withdraw request of \u20B9100 accepted", withdraw(screen, "100"));

        click(more, R.id.Transaction);
        ListView list = loadedList(openNext(more, WalletdetailsActivity.class));
        int last = list.getAdapter().getCount() - 1;
        assertEquals("\u20B9-100", row(list, last, R.id.Amount));
        assertEquals("Withdraw request", row(list, last, R.id.Remark));
    }

    @Test
    public void anEmptyAmountGetsTheFieldError() {
        WithdrawActivity screen = open(WithdrawActivity.class);
        click(screen, R.id.Withdraw);
        assertEquals("Enter Amount!", ((EditText) screen.findViewById(R.id.Amount)).getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletDetailsListTheUsersTransactions() throws Exception {
        logIn(SPONSOR, "Ravi Sharma", "1");
        ListView list = loadedList(open(WalletdetailsActivity.class));
        assertEquals("\u20B96000", row(list, 0, R.id.Amount));
        assertEquals("Direct income", row(list, 0, R.id.Remark));
        assertEquals("2026-08-02 12:30:00", row(list, 0, R.id.Date));
    }
}
