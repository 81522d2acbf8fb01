/*
 * Unchangeable record of a model asset file name, a preview drawable ID and a skin name string ID,
 * exposed only through getters.
 */
package com.tormetia.lolviewer.teemo.model;

public class LModel {
	private String modelName;
	private int skinNameID;
	private int imageID;

	/**
	 * The constructor takes the image ID before the skin name ID, the reverse of the order in
	 * which the fields are declared.
	 */
	public LModel(String modelName, int imageID, int skinNameID) {
		super();
		this.modelName = modelName;
		this.imageID = imageID;
		this.skinNameID = skinNameID;
	}

	public String getModelName() {
		return modelName;
	}

	public int getImageID() {
		return imageID;
	}

	public int getSkinNameID() {
		return skinNameID;
	}
}
