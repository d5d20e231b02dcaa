/*
 * Reflective checks of an app's DataManager against the test server. In one, a seeded user logs in
 * and reads its own profile. In the other, a wrong password travels through the app's error
 * handler to a view. Every app call goes by method name through App.call, so the same class serves
 * each app's package.
 */
package testutil;

import static org.junit.Assert.assertEquals;

import com.orhanobut.hawk.Hawk;

import io.reactivex.Observable;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app's RestService (from RestService.Creator, through the AppComponent) and DataManager. */
public abstract class ApiTests extends ServerTests {
    private Object dataManager;

    protected ApiTests(String pkg) {
        super(pkg);
    }

    @Before
    public void start() {
        // Fetches the Application, then its component, then that component's DataManager, each by
        // name.
        dataManager = App.call(App.call(RuntimeEnvironment.getApplication(), "getComponent"), "dataManager");
    }

    private Object data(String call, Object... args) {
        // Blocks on the call's first emission and returns that item's getData() value.
        return App.call(((Observable<?>) App.call(dataManager, call, args)).blockingFirst(), "getData");
    }

    @Test
    public void seededUserLogsInAndReadsDetailProfile() {
        // Stores the login response's token in Hawk under "token", then asks for the profile of
        // that login.
        Hawk.put("token", App.call(data("postLogin", "kepsek", "kepsek123"), "getToken"));
        Object profile = data("getDetailProfile");
        assertEquals("kepsek", App.call(profile, "getUsername"));
    }

    @Test
    public void wrongPasswordEndsInTheErrorPathWithTheServersMessage() throws Exception {
        // ignoreElements().blockingGet() yields the error the Observable ends with, or null if it
        // completes.
        Throwable error = ((Observable<?>) App.call(dataManager, "postLogin", "guru", "wrong"))
                .ignoreElements().blockingGet();
        String[] shown = new String[1];
        Class<?> mvpView = app.cls("base.MvpView");
        Object view = Proxy.newProxyInstance(mvpView.getClassLoader(), new Class<?>[] {mvpView}, (p, m, args) -> {
            if (m.getName().equals("onFailed")) {
                shown[0] = (String) args[0];
            }
            return null;
        });
        Object retrofitError = app.cls("util.RetrofitError").getField("INSTANCE").get(null);
        App.call(retrofitError, "handlerErrorPresenter", view, error);
        assertEquals("Username atau password salah.", shown[0]);
    }
}
