// Test stand-in for the GPU, which Robolectric has not: a shadow that answers libGDX's OpenGL ES 2.0
// check, and a GL20 that hands out ids, reports shaders compiled and programs linked, and draws nothing.
package com.tormetia.lolviewer.teemo.gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class GpuStandIn {
	@Implements(AndroidGraphics.class)
	public static class ShadowAndroidGraphics {
		/**
		 * Always true, unlike libGDX, which asks EGL for ES 2.0.
		 */
		@Implementation
		protected boolean checkGL20() {
			return true;
		}
	}

	public static GL20 newGL20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				new InvocationHandler() {
					private int lastId;

					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenBuffer")) {
							return ++lastId;
						}
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
							int pname = (Integer) args[1];
							((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						} else if (name.equals("glGetIntegerv")) {
							((IntBuffer) args[1]).put(0, 8);
						}
						// Every other call draws nothing and returns 0, false or null.
						Class<?> type = method.getReturnType();
						return type == int.class ? (Object) 0 : type == boolean.class ? (Object) false : null;
					}
				});
	}
}
