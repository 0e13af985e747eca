// Host-side stand-in for the phone's camera under Robolectric. Robolectric's ShadowCamera opens a
// camera that never produces a picture, and its SurfaceView never creates a surface. This brings a
// preview surface up (so the screen starts its camera preview) and hands the camera one frame the
// run provides, turned into the greyscale Y800 plane a camera preview delivers.
package host.camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CameraHost {

    /** Creates the preview surface of the view and reports it to its holder's callbacks. */
    public static void showSurface(SurfaceView view, int width, int height) {
        ShadowSurfaceView shadow = Shadow.extract(view);
        final ShadowSurfaceView.FakeSurfaceHolder fake = shadow.getFakeSurfaceHolder();
        final Surface surface = new Surface(new SurfaceTexture(0));
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(CameraHost.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("getSurface")) {
                            return surface;
                        }
                        return method.invoke(fake, args);
                    }
                });
        for (SurfaceHolder.Callback callback : fake.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
        }
    }

    /** Delivers frame to the camera's preview callback, at the camera's preview size. */
    public static void deliverFrame(Camera camera, Bitmap frame) {
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(frame.getWidth(), frame.getHeight());
        camera.setParameters(parameters);
        ShadowCamera shadow = Shadow.extract(camera);
        shadow.invokePreviewCallback(toY800(frame));
    }

    static byte[] toY800(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        byte[] plane = new byte[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = frame.getPixel(x, y);
                plane[y * w + x] = (byte) ((Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000);
            }
        }
        return plane;
    }
}
