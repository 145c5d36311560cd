/*
 * Main screen reached after login. attachBaseContext installs MultiDex support when the VM lacks
 * it. onCreate sets up the toolbar, drawer and bottom navigation, shows HomeFragment, and starts
 * filling the drawer header in the background. It also rebuilds the product database file when
 * storage flags it. The language in effect at creation is saved so onRestart can recreate the
 * screen after it changes elsewhere. Drawer items either swap in CardFragment, open another
 * activity, or show a log-out confirmation dialog.
 */
package com.draretec.pridatec;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.Fade;
import androidx.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import multidex.MultiDexInstaller;

import com.draretec.pridatec.NavigationItems.LanguageSettingsActivity;
import com.draretec.pridatec.NavigationItems.OrderHistory.OrderHistory;
import com.draretec.pridatec.NavigationItems.Support.SupportActivity;

import pridatec.card.CardFragment;
import pridatec.card.DialogButtonListener;
import pridatec.card.DialogHolder;
import pridatec.card.LoadInformationTask;

import listeners.ActionClickListener;
import app.home.HomeFragment;
import app.language.LanguageStore;
import app.main.AppSetup;
import app.main.OrderHistoryObserver;
import app.storage.StoragePaths;

public class MainActivity extends AppCompatActivity
         implements NavigationView.OnNavigationItemSelectedListener {
    @SuppressLint("NonConstantResourceId")
    public BottomNavigationView.OnNavigationItemSelectedListener bottomNavListener = new OrderHistoryObserver(this);


    public static final int DEFAULT_ITEM = 0;
    /** The language the screen was made in. */
    public String language;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Install MultiDex on the base context
        Context baseContext = getBaseContext();
        Set<File> installedApks = MultiDexInstaller.installedApk;
        Log.i("MultiDex", "Installing application");
        String message;
        // When the runtime already loads secondary dex files itself, nothing is installed and only
        // the message is logged.
        if (MultiDexInstaller.IS_VM_MULTIDEX_CAPABLE) {
            message = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo applicationInfo;
                // A RuntimeException here is taken to mean a test context. It is logged and
                // replaced by null, so the next check takes the early return.
                try {
                    applicationInfo = baseContext.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    // Returning here skips the final log line, and the activity carries on without
                    // patching.
                    return;
                }
                // The APK path, the app data directory and the secondary-dexes name are passed to
                // the installer. Any exception it throws is handled by the catch below.
                MultiDexInstaller.doInstallation(baseContext, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
                        "secondary-dexes", "", true);
                message = "install done";
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any installation failure is rethrown unchecked, with the original message in its
                // text, so the activity does not start after a failed install.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        Log.i("MultiDex", message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is saved right after setup; onRestart compares LanguageStore.language
        // against this saved copy.
        AppSetup.init(getBaseContext());
        language = LanguageStore.language;
        setContentView(R.layout.main_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        DrawerLayout drawerLayout = findViewById(R.id.drawer);
        // The toggle opens and closes the drawer from the toolbar's navigation button. syncState
        // matches its icon to the drawer's current state.
        ActionBarDrawerToggle mActionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open , R.string.close);
        drawerLayout.addDrawerListener(mActionBarDrawerToggle);
        mActionBarDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);

        findViewById(R.id.howToUseToolbar).setOnClickListener(new ActionClickListener(this));

        // The drawer's first header view is filled by LoadInformationTask, which runs
        // asynchronously with the application context.
        View headerLayout =
                ((NavigationView) findViewById(R.id.navigationView)).getHeaderView(0);

        Context context = getApplicationContext();
        new LoadInformationTask(headerLayout, context).execute();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // HomeFragment fades in and out over 100 ms each. It replaces the frame content without a
        // back-stack entry, so Back leaves the activity rather than undoing this step.
        Fragment secondFragment = new HomeFragment();
        Transition enterTransition = new Fade();
        enterTransition.setDuration(100L);
        secondFragment.setEnterTransition(enterTransition);
        Transition exitTransition = new Fade();
        exitTransition.setDuration(100L);
        secondFragment.setExitTransition(exitTransition);

        fragmentTransaction.replace(R.id.frameLayout, secondFragment, "");
        fragmentTransaction.commit();

        ((BottomNavigationView) findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.purchaseRecord);

        // purchaseRecord is selected before this listener is attached, so that initial selection
        // does not pass through bottomNavListener.
        BottomNavigationView bottomNavigation = findViewById(R.id.bottomNavigation) ;
        bottomNavigation.setOnNavigationItemSelectedListener(
                bottomNavListener);

        // Recreate the product database file when flagged
        StoragePaths storage = new StoragePaths(this);
        // When flagged, any existing product database file is deleted and then recreated.
        // databasePath is joined to the file name by plain string concatenation, so it must end
        // with a separator.
        if (storage.needsUpdate){
            File destination = new File(StoragePaths.databasePath + "productDatabase.sqlite");
            if (destination.exists()) {
                destination.delete();
            }
            storage.createDatabase();

            storage.needsUpdate = false;
        }
        // The storage helper is closed whether or not a rebuild took place.
        storage.close();
    }

    /**
     * Shows the screen again when a language was chosen in the settings while it was covered.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // equals is called on LanguageStore.language, so that value must not be null here.
        if (!LanguageStore.language.equals(language)) {
            recreate();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch matches one drawer item id; an id that matches none of them only closes the
        // drawer.
        if (item.getItemId() == R.id.digitalCard) {
            // CardFragment replaces the frame content and is added to the back stack, so Back
            // returns to the previous fragment.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, new CardFragment(), "").addToBackStack(null).commit();
        } else if (item.getItemId() == R.id.orderHistory) {
            startActivity(new Intent(this, OrderHistory.class));
        } else if (item.getItemId() == R.id.languageSettings) {
            startActivity(new Intent(this, LanguageSettingsActivity.class));
        } else if (item.getItemId() == R.id.support) {
            startActivity(new Intent(this, SupportActivity.class));
        } else if (item.getItemId() == R.id.logOut) {
            // Log-out asks for confirmation in the delete_dialog layout with its heading replaced.
            // The holder carries the dialog to both button listeners, with index 0 for done and 1
            // for cancel.
            DialogHolder holder = new DialogHolder(this);
            holder.dialog = new Dialog(this);
            holder.dialog.setContentView(R.layout.delete_dialog);
            ((TextView) holder.dialog.findViewById(R.id.heading)).setText(R.string.logOutQuestion);
            holder.dialog.findViewById(R.id.done).setOnClickListener(new DialogButtonListener(holder, 0));
            holder.dialog.findViewById(R.id.cancel).setOnClickListener(new DialogButtonListener(holder, 1));
            holder.dialog.show();
        }
        ((DrawerLayout) findViewById(R.id.drawer)).closeDrawers();
        // The drawer closes after every item, matched or not. Returning true tells NavigationView
        // the selection was handled, so the item is shown as selected.
        return true;
    }


}
