/*
 * A plain platform Activity made into a Jetpack LifecycleOwner and a KeyEventDispatcher.Component.
 * onCreate injects the library's ReportFragment, which forwards this activity's lifecycle events
 * into lifecycleRegistry, and getLifecycle exposes that registry to observers. Key events first go
 * to any before-hierarchy listeners on the decor view. They then pass through KeyEventDispatcher,
 * which reaches the platform's default handling through superDispatchKeyEvent.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;


public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

    /**
     * The single registry for this activity: ReportFragment drives its state and getLifecycle
     * returns it, so observers and state changes all share this instance.
     */
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Move the lifecycle to CREATED before the state is saved
        lifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RestrictedApi suppression above is needed because this helper is library-internal.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // The dispatcher calls back into superDispatchKeyEvent on this component when no other
        // handler consumes the event.
        return KeyEventDispatcher.dispatchKeyEvent(this, decor, this, event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View decor = getWindow().getDecorView();
        if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
            return true;
        }
        // Shortcut events skip KeyEventDispatcher.dispatchKeyEvent and go straight to the platform
        // handler.
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean superDispatchKeyEvent(KeyEvent event) {
        // This is the route to Activity's own handling; calling this class's dispatchKeyEvent here
        // instead would loop back through the dispatcher.
        return super.dispatchKeyEvent(event);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
