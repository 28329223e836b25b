package ru.ralroren.thatlevelagain2.helper;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.Stack;

import ru.ralroren.thatlevelagain2.object.MyObject;
import ru.ralroren.thatlevelagain2.screen.GameScreen;

/**
 * Hands every object the hero starts or stops touching to the loaded world, which acts on it after
 * the physics step.
 */
public class MyContactListener implements ContactListener {
    private GameScreen gameScr;

    public MyContactListener(GameScreen gs) {
        gameScr = gs;
    }

    /**
     * The hero is found by its fixture's user data, the other side by its body's; a contact
     * without the hero, or with something not a MyObject, pushes nothing.
     */
    private void push(Contact contact, Stack<MyObject> stack) {
        Fixture fa = contact.getFixtureA();
        Fixture fb = contact.getFixtureB();
        if ("hero".equals(fa.getUserData()) && fb.getBody().getUserData() instanceof MyObject) {
            stack.push((MyObject) fb.getBody().getUserData());
        } else if ("hero".equals(fb.getUserData()) && fa.getBody().getUserData() instanceof MyObject) {
            stack.push((MyObject) fa.getBody().getUserData());
        }
    }

    @Override
    public void beginContact(Contact contact) {
        push(contact, gameScr.wrld.objectStack);
    }

    @Override
    public void endContact(Contact contact) {
        // Ends go on their own stack, apart from the starts that beginContact pushes.
        push(contact, gameScr.wrld.objectEndStack);
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
