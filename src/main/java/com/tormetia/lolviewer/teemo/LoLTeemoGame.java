/*
 * Loads one 3D model file in the background through an AssetManager and draws it under full white
 * ambient light, seen from a perspective camera the user can move by touch. create builds the
 * batch, camera and input controller and queues the model. Each render call then advances loading.
 * The first frame on which loading completes while the loading flag is still set builds one
 * instance, shifts it down and notifies the optional listener. pause and resume switch drawing off
 * and on, and dispose frees the batch and the asset manager.
 */
package com.tormetia.lolviewer.teemo;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.utils.CameraInputController;
import com.badlogic.gdx.utils.Array;

public class LoLTeemoGame implements ApplicationListener {
	/**
	 * doneLoading translates the instance by this along Y, so the model sits 30 units below the
	 * origin the camera looks at.
	 */
	public static final float Y_COORDINATE = -30f;
	
	public static final String TAG = "Game";
	public Environment environment;
	public AssetManager assets;
	public Array<ModelInstance> instances = new Array<ModelInstance>();
	/**
	 * True from the end of create until doneLoading runs; ModelActivity reads it to ignore the
	 * back key while the model loads.
	 */
	public boolean loading;
	public String modelBaseString;

	public PerspectiveCamera cam;
	public CameraInputController camController;
	public ModelBatch modelBatch;
	private OnLoadingListener onLoadingListener;
	
	/**
	 * When false, render still advances asset loading but skips clearing and drawing.
	 */
	public boolean enableRender;
	private ModelInstance modelInstanceBase;
	private Model model;
	
	public LoLTeemoGame(final String modelName, OnLoadingListener onLoadingListener) {
		this.modelBaseString = modelName;
		this.onLoadingListener = onLoadingListener;
	}

	@Override
	public void create() {
		enableRender = true;
		modelBatch = new ModelBatch();
		environment = new Environment();
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 1f, 1f,
				1f, 1f));

		cam = new PerspectiveCamera(67, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		// With near 10 and far 700, geometry closer than 10 units or farther than 700 units from
		// the camera is clipped.
		cam.position.set(1f, 10f, 100f);
		cam.lookAt(0, 0, 0);
		cam.near = 10f;
		cam.far = 700f;
		cam.update();

		camController = new CameraInputController(cam);
		camController.pinchZoomFactor = 80f;
		Gdx.input.setInputProcessor(camController);

		assets = new AssetManager();

		// This only queues the file; the actual loading happens in the assets.update() calls made
		// from render.
		assets.load(modelBaseString, Model.class);
		
		onStartedLoading();

		loading = true;
	}

	private void doneLoading() {
		model = assets.get(modelBaseString, Model.class);

		modelInstanceBase = new ModelInstance(model);
		modelInstanceBase.transform.translate(0.0F, Y_COORDINATE, 0.0F);
		instances.add(modelInstanceBase);

		onFinishedLoading();

		loading = false;
	}

	@Override
	public void render() {
		// assets.update() runs first on every frame, so loading continues even while drawing is
		// paused; because update keeps returning true once the queue is empty, the loading check
		// makes doneLoading run exactly once.
		if (assets.update() && loading) {
			doneLoading();
		}
		if (enableRender) {
			camController.update();
			Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(),
					Gdx.graphics.getHeight());

			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
			Gdx.gl.glClearColor(0.247f, 0.247f, 0.247f, 1.0f);

			modelBatch.begin(cam);

			modelBatch.render(instances, environment);

			modelBatch.end();
		}
	}

	@Override
	public void dispose() {
		modelBatch.dispose();
		instances.clear();
		// The loaded Model belongs to the AssetManager, so disposing it here also frees the model.
		assets.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		enableRender = false;
	}

	@Override
	public void resume() {
		enableRender = true;
	}
	
	public void onStartedLoading() {
		if(onLoadingListener != null) {
			onLoadingListener.onStartedLoading();
		}
	}
	
	public void onFinishedLoading() {
		if(onLoadingListener != null) {
			onLoadingListener.onFinishedLoading();
		}
	}
	
	public void exitApplication() {
		Gdx.app.exit();
	}
}
