/*
 * Shows the language settings screen: three cards each get a LanguageClickListener carrying this
 * activity and a language code ("en", "hi" or "kn"), and the action bar's Up button runs the same
 * back handling as the system Back button.
 */
package com.draretec.pridatec.NavigationItems;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.draretec.pridatec.R;

import java.util.Objects;

import listeners.LanguageClickListener;

public class LanguageSettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_settings);
        // requireNonNull throws if the theme gives no action bar, so the next line can call
        // getSupportActionBar again without a check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        CardView english = findViewById(R.id.english);
        english.setOnClickListener(new LanguageClickListener(this, "en"));

        CardView hindi = findViewById(R.id.hindi);
        hindi.setOnClickListener(new LanguageClickListener(this, "hi"));

        CardView kannada = findViewById(R.id.kannada);
        kannada.setOnClickListener(new LanguageClickListener(this, "kn"));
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
