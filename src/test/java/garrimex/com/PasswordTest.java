package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {

    private static String change(String oldPassword, String newPassword, String confirm) throws Exception {
        ChangePasswordActivity screen = open(ChangePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.OldPassword)).setText(oldPassword);
        ((EditText) screen.findViewById(R.id.NewPassword)).setText(newPassword);
        ((EditText) screen.findViewById(R.id.ConfirmPassword)).setText(confirm);
        ShadowToast.reset();
        click(screen, R.id.Update);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String forgot(String username) throws Exception {
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class);
        ((EditText) screen.findViewById(R.id.Username)).setText(username);
        click(screen, R.id.Update);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changePasswordChecksTheOldOneOnTheApi() throws Exception {
        logIn("9123456780", "Anita Verma", "0");
        assertEquals("Password changed successfully", change("anita@123", "anita@456", "anita@456"));
        assertEquals("Old password does not match", change("anita@123", "anita@789", "anita@789"));
        assertEquals("Password changed successfully", change("anita@456", "anita@123", "anita@123"));
    }

    @Test
    public void changePasswordFieldRulesGiveTheirErrors() {
        String[][] cases = {
                {"anita", "anita@456", "anita@456", "Enter 6 Digit Old Password!"},
                {"anita@123", "anita", "anita", "Enter 6 Digit New Password!"},
                {"anita@123", "anita@456", "anita@457", "Confirm Password Not Match!"},
        };
        int[] fields = {R.id.OldPassword, R.id.NewPassword, R.id.ConfirmPassword};
        for (int i = 0; i < cases.length; i++) {
            ChangePasswordActivity screen = open(ChangePasswordActivity.class);
            for (int f = 0; f < fields.length; f++) {
                ((EditText) screen.findViewById(fields[f])).setText(cases[i][f]);
            }
            click(screen, R.id.Update);
            assertEquals(cases[i][3], ((EditText) screen.findViewById(fields[i])).getError().toString());
        }
    }

    @Test
    public void forgotPasswordSendsTheUsernameEncryptedAndShowsTheApiMessage() throws Exception {
        assertEquals("Password reset request received for " + SPONSOR + "; you will be contacted on your registered mobile",
                forgot(SPONSOR));
        ShadowToast.reset();
        assertEquals("No account found for 1111111111", forgot("1111111111"));
    }

    @Test
    public void forgotPasswordRefusesShortInput() {
        ForgotPasswordActivity screen = open(ForgotPasswordActivity.class);
        EditText username = (EditText) screen.findViewById(R.id.Username);
        username.setText("98765");
        click(screen, R.id.Update);
        assertEquals("Enter 10 Digit Mobile No!", username.getError().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
