/*
 * Starts sign-up: AppSetup.apply runs on the base context before the layout is inflated, then the
 * ViewPager2 gets a SignUpPagerAdapter holding a single SignUpLanguageFragment. Each onResume
 * wraps this activity in a new ActivityHolder and sets a fresh ActionClickListener on MainButton,
 * replacing the one set before.
 */
package com.draretec.pridatec.SignUp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.signup.ActivityHolder;
import app.signup.SignUpLanguageFragment;

import com.draretec.pridatec.R;

import app.main.AppSetup;
import helpers.SignUpPagerAdapter;

import listeners.ActionClickListener;

public class SignUpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSetup.apply(getBaseContext());
        setContentView(R.layout.sign_up_activity);

        ViewPager2 signUpViewPager = findViewById(R.id.viewPagerSignUp);
        SignUpPagerAdapter pagerAdapter = new SignUpPagerAdapter(getSupportFragmentManager(), getLifecycle());
        pagerAdapter.fragments.add(new SignUpLanguageFragment());
        signUpViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onResume() {
        ActivityHolder activityHolder = new ActivityHolder(this);
        findViewById(R.id.MainButton).setOnClickListener(new ActionClickListener(activityHolder));
        super.onResume();
    }
}
