// Stand-in for com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo (RxPaparazzo for RxJava 2), which is not
// served. The camera and the gallery are other apps: this plain stand-in starts the matching
// system intent for a result, copies what comes back into the app's cache dir, hands it to uCrop
// when crop options were given, and emits the file.
package com.miguelbcr.ui.rx_paparazzo2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.miguelbcr.ui.rx_paparazzo2.entities.FileData;
import com.miguelbcr.ui.rx_paparazzo2.entities.Response;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class RxPaparazzo {

    /** Requests waiting for a result; touched on the main thread only. */
    private static final Set<Request<?>> PENDING = new HashSet<>();

    private RxPaparazzo() {
    }

    /**
     * Called once at start: a request still waiting when its activity finishes completes without a
     * file.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                if (!activity.isFinishing()) {
                    return;
                }
                for (Request<?> request : new ArrayList<>(PENDING)) {
                    if (request.host() == activity) {
                        request.emitter.onComplete();
                    }
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** One file, picked for (and delivered to) the given activity. */
    public static <T extends Activity> SingleSelectionBuilder<T> single(T activity) {
        return new SingleSelectionBuilder<>(activity);
    }

    public static final class SingleSelectionBuilder<T extends Activity> {
        private final T activity;
        private UCrop.Options cropOptions;

        SingleSelectionBuilder(T activity) {
            this.activity = activity;
        }

        /** Images taken or picked go through uCrop with these options before they are emitted. */
        public SingleSelectionBuilder<T> crop(UCrop.Options options) {
            cropOptions = options;
            return this;
        }

        /** Starts MediaStore.ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT pointing at a new cache file. */
        public Observable<Response<T, FileData>> usingCamera() {
            return pick(Source.CAMERA, cropOptions);
        }

        /** Starts ACTION_GET_CONTENT for "image/*". */
        public Observable<Response<T, FileData>> usingGallery() {
            return pick(Source.GALLERY, cropOptions);
        }

        /** Starts ACTION_GET_CONTENT for files of any type; files are not cropped. */
        public Observable<Response<T, FileData>> usingFiles() {
            return pick(Source.FILES, null);
        }

        private Observable<Response<T, FileData>> pick(final Source source, final UCrop.Options crop) {
            return Observable.create(emitter -> new Request<>(activity, source, crop, emitter).start());
        }
    }

    enum Source { CAMERA, GALLERY, FILES }

    /**
     * Headless fragment added to the activity: it starts the intents for a result and receives
     * them in onActivityResult. Kept across configuration changes.
     */
    public static final class ResultFragment extends Fragment {
        Request<?> request;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (request != null) {
                request.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** One pick: start, wait for the result(s), emit one Response and complete. */
    static final class Request<T extends Activity> {
        private static final int REQUEST_PICK = 7301;
        private static final int REQUEST_CROP = 7302;

        private final T target;
        private final Source source;
        private final UCrop.Options crop;
        final ObservableEmitter<Response<T, FileData>> emitter;
        private ResultFragment fragment;
        private File cameraFile;
        private File cropFile;

        Request(T target, Source source, UCrop.Options crop, ObservableEmitter<Response<T, FileData>> emitter) {
            this.target = target;
            this.source = source;
            this.crop = crop;
            this.emitter = emitter;
        }

        void start() {
            emitter.setCancellable(() -> onMain(this::detach));
            onMain(this::attach);
        }

        /** The activity the fragment lives in now. */
        Activity host() {
            Activity activity = fragment != null ? fragment.getActivity() : null;
            return activity != null ? activity : target;
        }

        private void attach() {
            if (emitter.isDisposed()) {
                return;
            }
            try {
                Intent intent = pickIntent();
                fragment = new ResultFragment();
                fragment.request = this;
                target.getFragmentManager().beginTransaction()
                        .add(fragment, "RxPaparazzo@" + System.identityHashCode(this))
                        .commitNowAllowingStateLoss();
                PENDING.add(this);
                // Starts the intent without asking for any runtime permission, unlike RxPaparazzo,
                // which requests the camera or storage permission through RxPermissions before it
                // starts the camera or picker.
                fragment.startActivityForResult(intent, REQUEST_PICK);
            } catch (Exception e) {
                fail(e);
            }
        }

        private void detach() {
            PENDING.remove(this);
            if (fragment == null) {
                return;
            }
            fragment.request = null;
            FragmentManager manager = fragment.getFragmentManager();
            if (manager != null && !manager.isDestroyed()) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }

        private Intent pickIntent() throws IOException {
            switch (source) {
                case CAMERA:
                    cameraFile = newCacheFile("IMG_", ".jpg");
                    return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile))
                            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                case GALLERY:
                    return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                default:
                    return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
            }
        }

        void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (emitter.isDisposed()) {
                return;
            }
            try {
                if (requestCode == REQUEST_PICK) {
                    if (resultCode != Activity.RESULT_OK) {
                        finish(null, resultCode);
                        return;
                    }
                    File file = source == Source.CAMERA ? takenPhoto() : copyToCache(data);
                    if (crop != null) {
                        cropFile = newCacheFile("CROP_", ".jpg");
                        Intent cropIntent = UCrop.of(Uri.fromFile(file), Uri.fromFile(cropFile))
                                .withOptions(crop)
                                .getIntent(host());
                        fragment.startActivityForResult(cropIntent, REQUEST_CROP);
                        return;
                    }
                    finish(new FileData(file), resultCode);
                } else if (requestCode == REQUEST_CROP) {
                    if (resultCode == Activity.RESULT_OK) {
                        Uri output = data != null ? UCrop.getOutput(data) : null;
                        finish(new FileData(output != null && output.getPath() != null
                                ? new File(output.getPath()) : cropFile), resultCode);
                    } else if (resultCode == UCrop.RESULT_ERROR) {
                        Throwable error = data != null ? UCrop.getError(data) : null;
                        fail(error != null ? error : new IOException("uCrop could not crop the image"));
                    } else {
                        finish(null, resultCode);
                    }
                }
            } catch (Exception e) {
                fail(e);
            }
        }

        private void fail(Throwable error) {
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }

        private void finish(FileData data, int resultCode) {
            emitter.onNext(new Response<>(data, resultCode));
            emitter.onComplete();
        }

        private File takenPhoto() throws FileNotFoundException {
            if (cameraFile == null || !cameraFile.isFile() || cameraFile.length() == 0) {
                throw new FileNotFoundException("The camera wrote no photo to " + cameraFile);
            }
            return cameraFile;
        }

        /** Copies the returned Uri's content into a new folder of the cache dir, keeping its name. */
        private File copyToCache(Intent data) throws IOException {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                throw new FileNotFoundException("No file was returned");
            }
            ContentResolver resolver = host().getContentResolver();
            File dir = newCacheFile("picked_", "");
            if (!dir.delete() || !dir.mkdir()) {
                throw new IOException("Cannot create " + dir);
            }
            File file = new File(dir, displayName(resolver, uri));
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new FileNotFoundException("Cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }

        private static String displayName(ContentResolver resolver, Uri uri) {
            String name = null;
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                        name = cursor.getString(0);
                    }
                } catch (RuntimeException ignored) {
                    // no name from the provider: fall back to the Uri
                }
            }
            if (name == null) {
                name = uri.getLastPathSegment();
            }
            if (name == null || name.trim().isEmpty()) {
                name = "file";
            }
            return name.replace('/', '_');
        }

        /** A new, empty file of a unique name in the app's cache dir. */
        private File newCacheFile(String prefix, String suffix) throws IOException {
            return File.createTempFile(prefix, suffix, cacheDir());
        }

        /** RxPaparazzo/ in the app's cache dir. */
        private File cacheDir() throws IOException {
            File dir = new File(host().getCacheDir(), "RxPaparazzo");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            return dir;
        }

        private static void onMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                new Handler(Looper.getMainLooper()).post(action);
            }
        }
    }
}
