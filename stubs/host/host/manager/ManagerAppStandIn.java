package host.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IInterface;
import android.os.RemoteException;

import com.seldeno.app.aidl.ManagerCallback;
import com.seldeno.app.aidl.SeldenoManagerStub;
import com.seldeno.app.service.SeldenoServiceConnector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (test scope) for the manager app's service behind ISeldenoManager: registered with the
 * Robolectric host under the interface action, it keeps the callbacks and ids the app registers
 * and sends a message to a device's callback. It answers as another process does: not as a local
 * interface, so the app's calls and the messages go through the proxies and Binder transact.
 */
public final class ManagerAppStandIn extends SeldenoManagerStub {
	public static final ComponentName SERVICE = new ComponentName("host.manager", "host.manager.ManagerService");
	private static final ManagerAppStandIn INSTANCE = new ManagerAppStandIn();
	private static Application installedIn;

	/** deviceId → the callback the app registered for it. */
	public final Map<String, ManagerCallback> callbacks = new LinkedHashMap<String, ManagerCallback>();
	/** {brandId, modelId} the app submitted. */
	public final List<int[]> submitted = new ArrayList<int[]>();

	/** Registers the stand-in with the Robolectric host of app; it starts with nothing registered. */
	public static ManagerAppStandIn install(Application app) {
		INSTANCE.callbacks.clear();
		INSTANCE.submitted.clear();
		if (installedIn != app) {
			installedIn = app;
			shadowOf(app.getPackageManager()).addServiceIfNotPresent(SERVICE);
			shadowOf(app.getPackageManager()).addIntentFilterForService(SERVICE, new IntentFilter(SeldenoServiceConnector.ACTION));
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
					new Intent(SeldenoServiceConnector.ACTION).setComponent(SERVICE), SERVICE, INSTANCE);
		}
		return INSTANCE;
	}

	/** The manager sends msg to the callback registered for deviceId. */
	public void send(String deviceId, String msg) throws RemoteException {
		callbacks.get(deviceId).onMessage(msg);
	}

	@Override
	public IInterface queryLocalInterface(String descriptor) {
		return null;
	}

	@Override
	public boolean registerCallback(String deviceId, int deviceBrandId, ManagerCallback callback) {
		callbacks.put(deviceId, callback);
		return true;
	}

	@Override
	public boolean registerCallbackById(int deviceBrandId, String deviceModelIds, ManagerCallback callback) {
		return false;
	}

	@Override
	public String getStatus() {
		return "ready";
	}

	@Override
	public String getInfo() {
		return "manager stand-in";
	}

	@Override
	public boolean submitIds(int deviceBrandId, int deviceModelId) {
		submitted.add(new int[] { deviceBrandId, deviceModelId });
		return true;
	}
}
