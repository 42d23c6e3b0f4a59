// Stand-in for the device's OpenGL ES 1.0 under Robolectric, where no GL thread draws: a GL10
// that draws nothing, records the name of each call it gets, and hands out texture names from
// glGenTextures. Test code only; the device gives the real GL10.
package letsgo.lotusflowerclock;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL10 {

	public final List<String> calls = new ArrayList<>();
	public final GL10 gl;
	private int lastTexture;

	public RecordingGL10() {
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
				(proxy, method, args) -> {
					calls.add(method.getName());
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (int) args[0]; i++) {
							names[(int) args[2] + i] = ++lastTexture;
						}
					}
					if (method.getReturnType() == int.class) {
						return 0;
					}
					return method.getReturnType() == boolean.class ? false : null;
				});
	}

	public int count(String call) {
		return Collections.frequency(calls, call);
	}
}
