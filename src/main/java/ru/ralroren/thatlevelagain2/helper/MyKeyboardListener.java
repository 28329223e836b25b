/*
 * Scene2d click listener carrying one or two strings for a handler to read.
 */
package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MyKeyboardListener extends ClickListener{
	public String value;
	public String value2;
	
	/**
	 * value2 stays null when this constructor is used.
	 */
	public MyKeyboardListener(String value) {
		this.value=value;
	}
	public MyKeyboardListener(String value,String value2) {
		this.value=value;
		this.value2=value2;
	}

}
