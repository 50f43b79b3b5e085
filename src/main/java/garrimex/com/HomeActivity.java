package garrimex.com;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screen after login and registration: the slides above the HomeFragment dashboard, and the way
 * to MoreActivity.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The adapter starts the linked activities from this activity.
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this,
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.slide_images))),
                new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.slide_links)))));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment()).commit();
        }

        findViewById(R.id.More).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MoreActivity.class));
            }
        });
    }
}
