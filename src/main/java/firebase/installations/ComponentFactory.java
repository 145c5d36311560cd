/*
 * One component creator serves three kinds, chosen by the int given at construction. Kind 0 builds
 * a HeartBeatInfoImpl from the container's Context and its set of HeartBeatConsumer, kind 1 hands
 * the container to FirebaseInstallationsRegistrar, and any other kind builds a UserAgentPublisher
 * from the LibraryVersion set and a shared ConfigHelper. The three static instances cover kinds 0,
 * 1 and 2.
 */
package firebase.installations;

import android.content.Context;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import components.ComponentContainer;
import components.ComponentCreator;
import components.RestrictedContainer;

import java.util.Set;

import app.versions.ConfigHelper;
import app.versions.LibraryVersion;
import app.versions.UserAgentPublisher;

/**
 * Creates one of several components, chosen by kind.
 */
public final class ComponentFactory implements ComponentCreator {
    public static final ComponentFactory INSTALLATIONS = new ComponentFactory(1);
    public static final ComponentFactory HEARTBEAT = new ComponentFactory(0);
    public static final ComponentFactory THREADING = new ComponentFactory(2);


    @Override
    public final Object create(ComponentContainer registry) {
        switch (kind) {
            case 0:
                // Kind 0 and the default branch cast the container to RestrictedContainer, so any
                // other container type throws ClassCastException there.
                RestrictedContainer t = (RestrictedContainer) registry;
                return new HeartBeatInfoImpl(t.get(Context.class), t.setOf(HeartBeatConsumer.class));
            case 1:
                return FirebaseInstallationsRegistrar.create(registry);
            // The default branch covers kind 2 and every value other than 0 and 1.
            default:
                Set libraryVersions = ((RestrictedContainer) registry).setOf(LibraryVersion.class);
                ConfigHelper helper = ConfigHelper.instance;
                // The second check inside the lock keeps two threads that both passed the first
                // check from each creating a helper; later calls reuse the stored instance.
                if (helper == null) {
                    synchronized (ConfigHelper.class) {
                        helper = ConfigHelper.instance;
                        if (helper == null) {
                            helper = new ConfigHelper(0);
                            ConfigHelper.instance = helper;
                        }
                    }
                }
                return new UserAgentPublisher(libraryVersions, helper);
        }

    }

    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }
}
