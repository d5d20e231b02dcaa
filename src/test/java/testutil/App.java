/*
 * Handle on one app under test, built from its package name. It reaches the app's classes,
 * resource ids, views and methods by name, so the shared tests need no compile-time link to any
 * one app. Every lookup that fails throws AssertionError, which fails the test at once and names
 * what was missing.
 */
package testutil;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.lang.reflect.Method;

import org.robolectric.RuntimeEnvironment;

/**
 * One app under test, named by its package: the tests of the three apps are the same and reach each app's
 * own classes and views by name (the app's Robolectric run has that app's manifest and resources).
 */
public final class App {
    public final String pkg;

    public App(String pkg) {
        this.pkg = pkg;
    }

    /** An app class by its name under the package, e.g. "ui.main.MainActivity". */
    public Class<?> cls(String name) {
        try {
            // Names are relative, so "ui.main.MainActivity" under package p loads
            // p.ui.main.MainActivity.
            return Class.forName(pkg + "." + name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public Intent intent(String activity) {
        return new Intent(RuntimeEnvironment.getApplication(), cls(activity));
    }

    public int id(String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", pkg);
        // getIdentifier returns 0 for an unknown name, which is turned into a failure here rather
        // than returned.
        if (id == 0) {
            throw new AssertionError("no id " + name);
        }
        return id;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(Activity activity, String name) {
        V view = (V) activity.findViewById(id(name));
        assertNotNull(name, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V view(View parent, String name) {
        V view = (V) parent.findViewById(id(name));
        assertNotNull(name, view);
        return view;
    }

    /** The fragment shown in MainActivity's content frame. */
    public Fragment content(Activity main) {
        // Null when no fragment sits in the "content" container.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(id("content"));
    }

    /** Calls a public method of the app's code by name (Kotlin getters as getX). */
    public static Object call(Object target, String method, Object... args) {
        // For a Class target, the methods of that class are searched and invoked without a
        // receiver, as static calls; otherwise the object's public methods are searched. The first
        // match by name and argument count wins, so overloads with the same count are not told
        // apart by type.
        for (Method m : (target instanceof Class ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                try {
                    return m.invoke(target instanceof Class ? null : target, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no method " + method + " on " + target);
    }
}
