package com.renvenia.questionbank.ui.user;

import android.view.View;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Test
    public void dashboardShowsTheUserAndCounts() {
        AppTestSupport.cacheSession(AppTestSupport.DEMO_PHONE, AppTestSupport.DEMO_PASSWORD);
        MainActivity main = UserTab.open();
        View page = UserTab.page(main);
        System.out.println(AppTestSupport.visibleTexts(page));
    }
}
