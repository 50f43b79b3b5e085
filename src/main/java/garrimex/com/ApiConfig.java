package garrimex.com;

/**
 * Addresses of the API and the fixed API credentials that every request sends as its Login and
 * Password headers. All addresses share one base; the system property garrimex.api replaces it, so
 * a run or a test can point the app at the API stand-in on this machine.
 */
public class ApiConfig {
    private static final String base = System.getProperty("garrimex.api", "http://app.example/api/");

    public static final String loginUsername = "garrimex_app";
    public static final String loginPassword = "Gx@2020#api";

    public static final String urlLogin = base + "Login";
    public static final String urlRegistration = base + "Registration";
    public static final String urlGetNameByUsername = base + "GetNameByUsername";
    public static final String urlGetWalletByUsername = base + "GetWalletByUsername";
    public static final String urlChangePasswordByMobile = base + "ChangePasswordByMobile";
    public static final String urlForgotPassword = base + "ForgotPassword";
    public static final String urlGetNotification = base + "GetNotification";
    public static final String urlWithdraw = base + "Withdraw";
    public static final String urlGetWalletDetails = base + "GetWalletDetails";
}
