package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.f_2.c_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.t_2;

import h0.e_2;

public class LifecycleActivity extends Activity implements j_2, e_2.a_2 {

    public k_2 lifecycleRegistry = new k_2(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Move the lifecycle to CREATED before the state is saved
        lifecycleRegistry.d("markState");
        lifecycleRegistry.d("setCurrentState");
        (lifecycleRegistry).g(c_2.CREATED);
        // super runs after the state change, so saving happens with the lifecycle already at
        // CREATED.
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        t_2.c(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        // The decor view gets the event first; a true result consumes it.
        if (decor != null && e_2.a(decor, event)) {
            return true;
        }
        return e_2.b(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && e_2.a(decor, event)) {
            return true;
        }
        // Shortcut events skip e_2.b and go straight to the platform handler.
        return super.dispatchKeyShortcutEvent(event);
    }

    /**
     * Must call super, not dispatchKeyEvent, which would reenter this class's override.
     */
    @Override
    public boolean g(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }
}
