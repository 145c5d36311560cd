/*
 * Checks several library pieces on the Robolectric application: a user agent built from registered
 * library versions, heartbeat codes kept in shared preferences, an installation ID that is
 * generated and then persisted, a measurement proxy that answers through its service's executor, a
 * set that keeps only the shortest package prefixes, and the screenview hit sent when the scanner
 * screen opens. Most tests build their component through ComponentFactory on a new
 * RestrictedComponentContainer over the same application. Two pieces of state outlive a single
 * test: the storage reached through that application, and the static ConfigHelper.instance set.
 * The user-agent test empties that set at its end so later tests do not see its extra entry.
 */
package app.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Bundle;

import com.draretec.pridatec.Analytics;
import com.draretec.pridatec.Scanner.ScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.service.ServiceProxy;
import app.task.FidRegistrar;
import app.task.MultiTaskRunnable;
import components.RestrictedComponentContainer;
import firebase.installations.ComponentFactory;
import firebase.installations.HeartBeatInfo;
import installationstore.PersistedInstallationEntryValue;
import installationstore.PersistedInstallationStore;
import measurement.AppService;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class GooglePiecesTest {
    /**
     * The same application backs every container, so the heartbeat preferences and the
     * installation store are read through this one instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theUserAgentListsTheRegisteredLibraryVersions() {
        RestrictedComponentContainer container = new RestrictedComponentContainer(app);
        container.add(LibraryVersionComponents.create("fire-core", "19.3.0"));
        // This version is computed from the context when the agent is asked, so the "30" expected
        // below is the application's target SDK as Robolectric reports it.
        container.add(LibraryVersionComponents.createWithContext("fire-android", context -> String.valueOf(context.getApplicationInfo().targetSdkVersion)));
        UserAgentSource agent = (UserAgentSource) ComponentFactory.THREADING.create(container);
        // Entries appear in registration order, each as name/version and separated by single
        // spaces.
        assertEquals("fire-core/19.3.0 fire-android/30", agent.getUserAgent());
        ConfigHelper.instance.getLibraryVersions();
        ((Set<LibraryVersionInfo>) ConfigHelper.instance.delegate).add(new LibraryVersion("fire-late", "1"));
        // A version added after the agent was built still shows up, so getUserAgent reads the
        // shared set on every call rather than a copy made at creation. The set is cleared
        // afterwards because ConfigHelper.instance is static and shared with the other tests.
        assertEquals("fire-core/19.3.0 fire-android/30 fire-late/1", agent.getUserAgent());
        ((Set<LibraryVersionInfo>) ConfigHelper.instance.delegate).clear();
    }

    @Test
    public void aHeartBeatCodeFollowsWhatTheStorageSaysIsDue() {
        // The answers depend on what earlier calls recorded, so these asserts only hold in this
        // order: fire-iid first gives 4, then fire-installations gives 2, then fire-iid again
        // gives 1.
        HeartBeatInfo heartBeat = (HeartBeatInfo) ComponentFactory.HEARTBEAT.create(new RestrictedComponentContainer(app));
        assertEquals(4, heartBeat.getHeartBeatCode("fire-iid"));
        assertEquals(2, heartBeat.getHeartBeatCode("fire-installations"));
        assertEquals(1, heartBeat.getHeartBeatCode("fire-iid"));
        // Setting the "fire-global" timestamp back to 0 makes the global beat due again, so the
        // next fire-iid call gives 3 instead of 1. commit writes synchronously, so the value is in
        // place before that call.
        app.getSharedPreferences("FirebaseAppHeartBeat", 0).edit().putLong("fire-global", 0).commit();
        assertEquals(3, heartBeat.getHeartBeatCode("fire-iid"));
    }

    @Test
    public void anInstallationIdIsGeneratedOncePersistedAndRegistered() throws Exception {
        FidRegistrar registrar = (FidRegistrar) ComponentFactory.INSTALLATIONS.create(new RestrictedComponentContainer(app));
        // run starts the registration. The empty task submitted next is awaited with get(), which
        // gives work that run queued on the registrar's executor a point to finish before the
        // store is read.
        new MultiTaskRunnable(registrar).run();
        ((ExecutorService) registrar.executor).submit(() -> { }).get();
        PersistedInstallationEntryValue stored = (PersistedInstallationEntryValue) new PersistedInstallationStore(app).read();
        assertEquals(PersistedInstallationStore.RegistrationStatus.REGISTERED, stored.registrationStatus);
        // A generated FID is expected to be exactly 22 characters, and the registrar's cached
        // value must equal the one in the store.
        assertEquals(22, stored.fid.length());
        assertEquals(stored.fid, registrar.cachedFid);
        assertNotNull(stored.authToken);
        assertNull(registrar.error);

        // A second registrar on a fresh container must reuse the persisted entry: the stored FID
        // stays the same, and its in-memory state carries the same auth token.
        FidRegistrar again = (FidRegistrar) ComponentFactory.INSTALLATIONS.create(new RestrictedComponentContainer(app));
        new MultiTaskRunnable(again).run();
        ((ExecutorService) again.executor).submit(() -> { }).get();
        assertEquals(stored.fid, ((PersistedInstallationEntryValue) new PersistedInstallationStore(app).read()).fid);
        assertEquals(stored.authToken, ((PersistedInstallationEntryValue) again.state).authToken);
    }

    @Test
    public void theMeasurementProxyAnswersFromItsServiceAndFallsBackWhenItIsLate() throws Exception {
        // The argument is the GMP app ID that getGmpAppId is expected to return while the service
        // answers in time.
        AppService service = new AppService("1:123:android:abc");
        ServiceProxy proxy = new ServiceProxy(service);
        assertEquals(service.appInstanceId, proxy.getAppInstanceId());
        assertEquals("1:123:android:abc", proxy.getGmpAppId());
        Bundle value = new Bundle();
        value.putString("tier", "gold");
        proxy.setUserProperty("app", "tier", value);
        Map<String, Object> properties = proxy.getProperties("app", "", false);
        assertEquals("gold", properties.get("tier"));

        // The latch keeps the service's executor busy for up to 5 seconds. Calls that need that
        // executor therefore cannot answer during this stretch.
        CountDownLatch busy = new CountDownLatch(1);
        service.executor.execute(() -> {
            try {
                busy.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        });
        // While the executor is blocked, generateEventId still raises eventCounter to 1, but
        // getGmpAppId falls back to null. countDown then releases the blocked task so it does not
        // hold the thread for the full 5 seconds.
        proxy.generateEventId();
        assertEquals(1, service.eventCounter);
        assertNull(proxy.getGmpAppId());
        busy.countDown();
    }

    @Test
    public void thePrefixSetDropsEveryPrefixThatStartsWithAnother() {
        // The set meets com.shop.app before com.shop, and net.a before net.a.app.
        Set<String> set = (Set<String>) new ConfigHelper(app, List.of("com.shop", "com.shop.app", "org.util", "org.util.extra", "net.a", "net.a.app")).delegate;
        // Each longer name that starts with a kept prefix is dropped regardless of input order.
        // The constructor also adds the application's own package name.
        assertEquals(Set.of(app.getPackageName(), "com.shop", "net.a", "org.util"), set);
    }

    @Test
    public void theTrackerReceivesTheStockTakingScreensHit() throws Exception {
        // The shared tracker is nulled after the reset, so the tracker inspected below is the one
        // created when the scanner activity opens.
        TestSupport.freshStart();
        Analytics.sharedTracker = null;
        Robolectric.buildActivity(ScannerActivity.class).setup();
        // The last hit is the one the scanner launch sent: "&cd" holds the screen name and "&t"
        // the hit type.
        Map<String, String> hit = Analytics.sharedTracker.hits.get(Analytics.sharedTracker.hits.size() - 1);
        assertEquals("Stock Taking fragment", hit.get("&cd"));
        assertEquals("screenview", hit.get("&t"));
    }
}
