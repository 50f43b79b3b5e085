package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    private static LoginActivity submit(String username, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.Username)).setText(username);
        ((EditText) login.findViewById(R.id.Password)).setText(password);
        click(login, R.id.Login);
        return login;
    }

    @Test
    public void theApiChecksTheUserAndTheSessionIsFilledBeforeHomeOpens() throws Exception {
        final LoginActivity login = submit(SPONSOR, "ravi@123");
        waitUntil(() -> login.isFinishing());

        openNext(login, HomeActivity.class);
        SessionManager session = session();
        assertTrue(session.isLoggedIn());
        assertEquals(SPONSOR, session.getUsername());
        assertEquals(SPONSOR, session.getMobile());
        assertEquals("Ravi Sharma", session.getString("User_Name"));
        assertEquals("", session.getString("Refercode"));
        assertEquals("1", session.getString("Admin_Status"));
    }

    @Test
    public void aWrongPasswordShowsTheApiMessageAndStaysLoggedOut() throws Exception {
        submit(SPONSOR, "wrong-password");
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertTrue(!session().isLoggedIn());
    }

    @Test
    public void shortFieldsGetTheirFieldErrorAndNothingIsSent() {
        LoginActivity login = submit("98765", "ravi@123");
        assertEquals("Enter 10 Digit Mobile!", ((EditText) login.findViewById(R.id.Username)).getError().toString());

        login = submit(SPONSOR, "12345");
        assertEquals("Enter Minimum 6 Digit Password!", ((EditText) login.findViewById(R.id.Password)).getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void linksOpenRegisterAndForgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.Register);
        openNext(login, RegisterActivity.class);
        click(login, R.id.ForgotPassword);
        openNext(login, ForgotPasswordActivity.class);
    }
}
