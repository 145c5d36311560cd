/*
 * Shows support options: eight FAQ rows and the call and WhatsApp buttons each get a
 * SupportClickListener with its own code. showFaqAnswer puts a HowToFragment into frameLayout, in
 * place of what was there, with a question number in its arguments. It animates the fragment with
 * a slide in and a fade out, and records the change on the back stack. The action bar's Up button
 * runs the same back handling as the system Back button.
 */
package com.draretec.pridatec.NavigationItems.Support;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draretec.pridatec.R;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import java.util.Objects;

import solver.QuestionIndexMapper;

import navigation.help.HowToFragment;
import navigation.help.SupportClickListener;

public class SupportActivity extends AppCompatActivity {

    public String supportPhone = "+91 0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Codes 0 and 1 go to the call and WhatsApp buttons below; rows q1 to q8 use codes 2 to 9.
        findViewById(R.id.q1).setOnClickListener(new SupportClickListener(this, 2));
        findViewById(R.id.q2).setOnClickListener(new SupportClickListener(this, 3));
        findViewById(R.id.q3).setOnClickListener(new SupportClickListener(this, 4));
        findViewById(R.id.q4).setOnClickListener(new SupportClickListener(this, 5));
        findViewById(R.id.q5).setOnClickListener(new SupportClickListener(this, 6));
        findViewById(R.id.q6).setOnClickListener(new SupportClickListener(this, 7));
        findViewById(R.id.q7).setOnClickListener(new SupportClickListener(this, 8));
        findViewById(R.id.q8).setOnClickListener(new SupportClickListener(this, 9));
        findViewById(R.id.callButton).setOnClickListener(new SupportClickListener(this, 0));
        findViewById(R.id.WhatsAppButton).setOnClickListener(new SupportClickListener(this, 1));

    }

    public void showFaqAnswer(int index) {
        Fragment answer = new HowToFragment();
        Bundle bundle = new Bundle();

        // The index is first passed through QuestionIndexMapper.toIndex. Mapped values 1 to 7
        // become question numbers 2 to 8, so a mapped 3 gives question 4, and any other value
        // falls to the default question 1.
        switch (QuestionIndexMapper.toIndex(index)) {
            case 1:
                bundle.putInt("question", 2);
                break;
            case 2:
                bundle.putInt("question", 3);
                break;
            case 3:
                bundle.putInt("question", 4);
                break;
            case 4:
                bundle.putInt("question", 5);
                break;
            case 5:
                bundle.putInt("question", 6);
                break;
            case 6:
                bundle.putInt("question", 7);
                break;
            case 7:
                bundle.putInt("question", 8);
                break;
            default:
                bundle.putInt("question", 1);
                break;
        }

        answer.setArguments(bundle);

        // Both transitions last 150 ms; the Slide plays when the answer enters and the Fade when
        // it exits.
        Transition enterExitFragments = new Slide();
        enterExitFragments.setDuration(150L);
        answer.setEnterTransition(enterExitFragments);

        Transition popEnterExitFragments = new Fade();
        popEnterExitFragments.setDuration(150L);
        answer.setExitTransition(popEnterExitFragments);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment already sits in frameLayout, so answers do not pile up
        // on screen.
        fragmentTransaction.replace(R.id.frameLayout, answer, "");
        // Recording the replace on the back stack lets Back restore the previous content instead
        // of leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
