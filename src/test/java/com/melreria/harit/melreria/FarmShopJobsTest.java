/*
 * Runs the app's network jobs, sending a product request and loading a gallery image, against a
 * local HTTP server from stubs/farmshop that is started for each test. Before each test, the
 * gallery files are copied into a fresh temporary folder, the server's address goes into the
 * farmshop.server system property, and AsyncTask's default executor becomes a new single thread.
 * Tests then click through the real screens and call await until the background results show up as
 * toasts, stored lines or drawables. After each test, every one of these settings is put back.
 */
package com.melreria.harit.melreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import farmshop.FarmShopServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs that reach the farm shop server, run against its stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class FarmShopJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private String address;
    private ExecutorService tasks;

    @Before
    public void startServer() throws Exception {
        // The server serves FOLDER/gallery/NAME, so the stub images must sit under the temporary
        // root. The relative path stubs/gallery is resolved against the working directory the
        // tests run in.
        Path gallery = folder.newFolder("gallery").toPath();
        for (File image : new File("stubs/gallery").listFiles()) {
            Files.copy(image.toPath(), gallery.resolve(image.getName()));
        }
        // Port 0 lets the system choose a free port, and the port actually bound is read back to
        // build the address.
        server = FarmShopServer.start(0, folder.getRoot().toPath());
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("farmshop.server", address);
        // A fresh task thread, as the app has when it starts: no earlier task has prepared a Looper on it.
        tasks = Executors.newSingleThreadExecutor();
        // This routes every AsyncTask.execute call made during the test onto the new thread.
        // stopServer puts SERIAL_EXECUTOR back, so later tests do not see this executor.
        ReflectionHelpers.setStaticField(AsyncTask.class, "sDefaultExecutor", tasks);
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("farmshop.server");
        ReflectionHelpers.setStaticField(AsyncTask.class, "sDefaultExecutor", AsyncTask.SERIAL_EXECUTOR);
        tasks.shutdownNow();
    }

    /**
     * Checks the condition first, then fails once 10 seconds have passed. Otherwise it idles the
     * main looper, so results posted from the task thread and any toasts get to run, and polls
     * again every 20 ms.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private List<String> stored() throws Exception {
        File requests = new File(folder.getRoot(), "requests.txt");
        // No file means the server has stored nothing yet, which reads as an empty list.
        return requests.exists() ? Files.readAllLines(requests.toPath()) : Collections.<String>emptyList();
    }

    private ProductRequest openProductRequest(String puc) {
        // ProductRequest takes the name, RCM number, mobile and state for the request from these
        // profile preferences, as the expected stored line shows. commit writes them before the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("profile", Context.MODE_PRIVATE).edit()
                .putString("fullnm", "Asha Patil").putString("rcmno", "RC42").putString("mobile", "9876543210").putString("state", "Gujarat").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the request screen the way the home button does, and builds ProductRequest from
        // the intent that MainActivity actually started.
        main.showProRequest(null);
        ProductRequest request = Robolectric.buildActivity(ProductRequest.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((Spinner) request.findViewById(R.id.spinnerProduct)).setSelection(1);
        ((EditText) request.findViewById(R.id.txtPucCenterNm)).setText(puc);
        ((EditText) request.findViewById(R.id.txtnearestrcmdepo)).setText("Surat Depot");
        // Lets the spinner selection and the text changes settle before a test presses send.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void sendStoresTheRequestEveryTime() throws Exception {
        ProductRequest request = openProductRequest("Navsari PUC");
        request.findViewById(R.id.btnreqproSend).performClick();
        // "Start" appears right away. The success toast comes only after the server has answered,
        // and the stored line holds the seven fields in the server's order, with the product taken
        // from spinner position 1.
        assertEquals("Start", ShadowToast.getTextOfLatestToast());
        await(() -> ShadowToast.showedToast("Your Request Is Sent Successfully"));
        assertEquals(Collections.singletonList("Asha Patil\tRC42\t9876543210\tRCM HARIT SANJIVANI-375GM\tNavsari PUC\tSurat Depot\tGujarat"), stored());

        // A second send from the same screen must reach the server again, adding a second line.
        request.findViewById(R.id.btnreqproSend).performClick();
        await(() -> stored().size() == 2);
    }

    @Test
    public void sendWithoutPucCentreIsRefused() throws Exception {
        // With an empty PUC centre, the server stores nothing and answers code 0, which the app
        // reports as "Sorry, Try Again".
        openProductRequest("").findViewById(R.id.btnreqproSend).performClick();
        await(() -> ShadowToast.showedToast("Sorry, Try Again"));
        assertEquals(0, stored().size());
    }

    @Test
    public void sendWithNothingListeningToastsInvalidAddressAndEnds() throws Exception {
        // With nothing listening, the send fails to connect. The test waits for both the error
        // toast and the closing "End" toast.
        server.stop(0);
        openProductRequest("Navsari PUC").findViewById(R.id.btnreqproSend).performClick();
        await(() -> ShadowToast.showedToast("Invalid IP Address") && ShadowToast.showedToast("End"));
    }

    @Test
    public void galleryRowOpensItsImageInThePreview() throws Exception {
        ViewGallery gallery = Robolectric.buildActivity(ViewGallery.class).setup().get();
        ((ListView) gallery.findViewById(R.id.gallery_list)).performItemClick(null, 1, 1);
        Intent preview = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ImagePreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(address + "/gallery/harvest.png", preview.getStringExtra("url"));

        // Loads the image twice on the one task thread, so a second load has to work after an
        // earlier task has already run there.
        for (int k = 0; k < 2; k++) {
            ImageView image = Robolectric.buildActivity(ImagePreview.class, preview).setup().get().findViewById(R.id.full_image_view);
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
            await(() -> image.getDrawable() != null);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // These must match the pixel size of stubs/gallery/harvest.png.
            assertEquals(100, bitmap.getWidth());
            assertEquals(90, bitmap.getHeight());
        }

        // The server answers 404 for a missing file. The preview must still set a drawable, but
        // one whose bitmap is null.
        preview.putExtra("url", address + "/gallery/missing.png");
        ImageView missing = Robolectric.buildActivity(ImagePreview.class, preview).setup().get().findViewById(R.id.full_image_view);
        await(() -> missing.getDrawable() != null);
        assertNull(((BitmapDrawable) missing.getDrawable()).getBitmap());
    }
}
