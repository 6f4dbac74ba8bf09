/*
 * Shows the app's version name on the about screen, opens the license viewer or the company web
 * page when their items are tapped, and counts taps on the about area to show a toast every tenth
 * tap. The tap count lives only in this fragment and starts over each time it resumes.
 */
package jp.co.alsarel.atmosphere2015.ui.about;

import android.content.Intent;
import android.net.Uri;

import com.androidquery.AQuery;
import com.alvavia.android.framework.support.ui.license.LicenseViewActivity;

import jp.co.alsarel.atmosphere2015.BuildConfig;
import jp.co.alsarel.atmosphere2015.R;
import jp.co.alsarel.atmosphere2015.ui.main.BaseNavigationFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_navigation_about_app)
public class NavigationAboutFragment extends BaseNavigationFragment {
    /**
     * Taps on the about area since the last resume; clickVersion reads it to decide when to toast.
     */
    int versionClickCount = 0;

    @Override
    protected void onAfterViews() {
        super.onAfterViews();

        AQuery $ = new AQuery(getView());

        $.id(R.id.Navigation_About_Version_Value).text(BuildConfig.VERSION_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting over on resume means leaving the screen and coming back never carries earlier
        // taps toward the next toast.
        versionClickCount = 0;
    }

    @Click(R.id.Navigation_About)
    void clickVersion() {
        ++versionClickCount;

        // A toast appears only on multiples of ten, and its length grows with the count: the 30th
        // tap gives num = 3, so the string is repeated three times.
        if (versionClickCount % 10 == 0) {
            int num = versionClickCount / 10;

            if (num != 0) {
                String moji = "";
                for (int i = 0; i < num; ++i) {
                    moji += "\uD83D\uDE4B";
                }

                toast(moji);
            }
        }
    }

    @Click(R.id.Navigation_About_License)
    void clickLicense() {
        LicenseViewActivity.startContent(getActivity());
    }

    @Click(R.id.Navigation_About_Company)
    void clickAlsarel() {
        // The page opens in whatever app handles ACTION_VIEW for the URL, outside this activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));

        startActivity(intent);
    }
}
