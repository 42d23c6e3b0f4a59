// Stand-in for the system's wallpaper surface under Robolectric: a SurfaceHolder whose
// lockCanvas() gives a new Canvas on one Bitmap of the given size, and which keeps every canvas
// posted back. Test code only; the device gives the real surface.
package letsgo.lotusflowerclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class BitmapSurfaceHolder {

	public final List<Canvas> posted = new ArrayList<>();
	public final SurfaceHolder holder;

	public BitmapSurfaceHolder(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					switch (method.getName()) {
					case "lockCanvas":
						return new Canvas(bitmap);
					case "unlockCanvasAndPost":
						posted.add((Canvas) args[0]);
						return null;
					case "isCreating":
						return false;
					default:
						return null;
					}
				});
	}
}
