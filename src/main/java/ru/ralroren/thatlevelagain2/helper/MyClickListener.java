/*
 * Scene2d click listener carrying three integers for handlers to read.
 */
package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MyClickListener extends ClickListener{
	public int first, second, page;
	/**
	 * Arguments come in page, first, second order, unlike the field declaration.
	 */
	public MyClickListener(int page, int first, int second){
		this.page=page;
		this.first=first;
		this.second=second;
				}

}
