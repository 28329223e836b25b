package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Stack;

/**
 * The served map parser; every body it creates is pushed onto bodyStack, so a room can hide or
 * destroy its walls later.
 */
public class Box2DMapObjectParser extends net.dermetfan.gdx.physics.box2d.Box2DMapObjectParser {
    public Stack<Body> bodyStack;

    public Box2DMapObjectParser(float unitScale) {
        super(unitScale);
        setListener(new Listener.Adapter() {
            @Override
            public void created(Body body, MapObject mapObject) {
                // Reads bodyStack at each call, so it must be set before parsing; swapping it
                // sends later bodies to the new stack.
                bodyStack.push(body);
            }
        });
    }
}
