package garrimex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void theDashboardShowsTheSessionAndTheWalletAndShares() throws Exception {
        logIn(SPONSOR, "Ravi Sharma", "1");
        session().putString("Refercode", "9000000000");
        final HomeActivity home = open(HomeActivity.class);
        assertEquals(SPONSOR + " ( Ravi Sharma )", text(home, R.id.Name));
        assertEquals("Sponsor Id ( 9000000000 )", text(home, R.id.Sponsor));

        waitUntil(() -> !text(home, R.id.TotalIncome).equals("\u20B90"));
        assertEquals("\u20B915000", text(home, R.id.TotalIncome));
        assertEquals("\u20B96000", text(home, R.id.DirectIncome));
        assertEquals("5000", text(home, R.id.FullPowerPoint));
        assertEquals("5%", text(home, R.id.MerchantDeal));
        assertEquals("\u20B950", text(home, R.id.MerchantPointsUsed));
        assertEquals("\u20B9400", text(home, R.id.AAPDA));
        assertEquals("\u20B9700", text(home, R.id.CompanyNGO));
        assertEquals("\u20B9900", text(home, R.id.CTO));
        assertEquals(15000, (int) session().getInteger("total_income"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.MerchantPannel).getVisibility());

        click(home, R.id.Share);
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(SPONSOR + " ( " + SPONSOR + " )"));
    }

    @Test
    public void adminStatusZeroHidesTheMerchantPanel() throws Exception {
        logIn("9123456780", "Anita Verma", "0");
        final HomeActivity home = open(HomeActivity.class);
        waitUntil(() -> home.findViewById(R.id.MerchantPannel).getVisibility() == View.GONE);
        assertEquals("\u20B94000", text(home, R.id.TotalIncome));
    }

    @Test
    public void anUnknownUserGetsTheApiMessage() throws Exception {
        logIn("1111111111", "Nobody", "1");
        final HomeActivity home = open(HomeActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals("\u20B90", text(home, R.id.TotalIncome));
    }

    @Test
    public void slidesShowTheirImagesAndATapOpensTheLinkedActivity() throws Exception {
        logIn(SPONSOR, "Ravi Sharma", "1");
        HomeActivity home = open(HomeActivity.class);
        final ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        waitUntil(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null);

        View slide = pager.getChildAt(0);
        String link = ((TextView) slide.findViewById(R.id.link)).getText().toString();
        slide.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("garrimex.com." + link, next.getComponent().getClassName());
    }

    @Test
    public void aSlideLinkingToNoActivityShowsTheToast() {
        HomeActivity home = open(HomeActivity.class);
        ViewPager pager = new ViewPager(home);
        ImagePagerAdapter adapter = new ImagePagerAdapter(home,
                new ArrayList<>(Arrays.asList("file:///android_asset/slide1.png")), new ArrayList<>(Arrays.asList("NoSuchActivity")));
        View slide = (View) adapter.instantiateItem(pager, 0);
        slide.performClick();
        assertEquals("garrimex.com.NoSuchActivity", ShadowToast.getTextOfLatestToast());
    }
}
