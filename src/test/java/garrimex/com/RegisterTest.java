package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    /** Picks the named entry from the field's drop-down, as a tap on it does. */
    private static void pick(RegisterActivity register, int id, String name) {
        AutoCompleteTextView field = (AutoCompleteTextView) register.findViewById(id);
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(name)) {
                ListView list = new ListView(register);
                list.setAdapter(adapter);
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                field.setText(name);
                return;
            }
        }
        throw new AssertionError(name + " is not offered");
    }

    private static void fill(RegisterActivity register, String referCode, String name, String mobile, String password, String confirm) {
        ((EditText) register.findViewById(R.id.ReferCode)).setText(referCode);
        ((EditText) register.findViewById(R.id.Name)).setText(name);
        ((EditText) register.findViewById(R.id.Mobile)).setText(mobile);
        ((EditText) register.findViewById(R.id.Password)).setText(password);
        ((EditText) register.findViewById(R.id.ConfirmPassword)).setText(confirm);
    }

    private static String newMobile() {
        return "7" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    @Test
    public void aValidFormWithStateAndCityCreatesTheUserAndOpensHome() throws Exception {
        final RegisterActivity register = open(RegisterActivity.class);
        assertEquals(36, ((AutoCompleteTextView) register.findViewById(R.id.State)).getAdapter().getCount());
        pick(register, R.id.State, "Goa");
        assertEquals(3, ((AutoCompleteTextView) register.findViewById(R.id.City)).getAdapter().getCount());
        pick(register, R.id.City, "Panaji");

        String mobile = newMobile();
        fill(register, SPONSOR, "Kiran Patel", mobile, "kiran@1", "kiran@1");
        click(register, R.id.Register);
        waitUntil(() -> register.isFinishing());

        openNext(register, HomeActivity.class);
        SessionManager session = session();
        assertTrue(session.isLoggedIn());
        assertEquals(mobile, session.getUsername());
        assertEquals(mobile, session.getMobile());
        assertEquals("Kiran Patel", session.getString("User_Name"));
        assertEquals(SPONSOR, session.getString("Refercode"));
    }

    @Test
    public void leavingTheReferCodeShowsTheSponsorOrTheApiMessage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        EditText referCode = (EditText) register.findViewById(R.id.ReferCode);
        final TextView sponsor = (TextView) register.findViewById(R.id.ReferCodeName);

        referCode.setText(SPONSOR);
        referCode.getOnFocusChangeListener().onFocusChange(referCode, false);
        waitUntil(() -> sponsor.getText().length() > 0);
        assertEquals("Ravi Sharma", sponsor.getText().toString());

        referCode.setText("1234567");
        referCode.getOnFocusChangeListener().onFocusChange(referCode, false);
        waitUntil(() -> !sponsor.getText().toString().equals("Ravi Sharma"));
        assertEquals("Invalid refer code", sponsor.getText().toString());
    }

    @Test
    public void eachFieldRuleGivesItsError() {
        String[][] cases = {
                {"1234", "Kiran Patel", "7000000001", "kiran@1", "kiran@1", "Enter Refer Code!"},
                {SPONSOR, "Kira", "7000000001", "kiran@1", "kiran@1", "Enter Name!"},
                {SPONSOR, "Kiran Patel", "700000000", "kiran@1", "kiran@1", "Enter 10 Digit Mobile!"},
                {SPONSOR, "Kiran Patel", "7000000001", "kiran", "kiran", "Enter Minimum 6 Digit Password!"},
                {SPONSOR, "Kiran Patel", "7000000001", "kiran@1", "kiran@2", "Confirm Password Not Match!"},
        };
        int[] fields = {R.id.ReferCode, R.id.Name, R.id.Mobile, R.id.Password, R.id.ConfirmPassword};
        for (int i = 0; i < cases.length; i++) {
            RegisterActivity register = open(RegisterActivity.class);
            fill(register, cases[i][0], cases[i][1], cases[i][2], cases[i][3], cases[i][4]);
            click(register, R.id.Register);
            assertEquals(cases[i][5], ((EditText) register.findViewById(fields[i])).getError().toString());
            assertNull(shadowOf(register).getNextStartedActivity());
        }
    }

    @Test
    public void noGenderCheckedToastsInsteadOfRegistering() {
        RegisterActivity register = open(RegisterActivity.class);
        fill(register, SPONSOR, "Kiran Patel", "7000000001", "kiran@1", "kiran@1");
        ((RadioGroup) register.findViewById(R.id.Gender)).clearCheck();
        click(register, R.id.Register);
        assertEquals("Select Gender!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aMobileAlreadyRegisteredShowsTheApiMessage() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        fill(register, SPONSOR, "Anita Verma", "9123456780", "anita@1", "anita@1");
        click(register, R.id.Register);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mobile number is already registered", ShadowToast.getTextOfLatestToast());
        assertTrue(!register.isFinishing());
    }

    @Test
    public void loginOpensLoginActivity() {
        RegisterActivity register = open(RegisterActivity.class);
        click(register, R.id.Login);
        openNext(register, LoginActivity.class);
        assertTrue(register.isFinishing());
    }
}
