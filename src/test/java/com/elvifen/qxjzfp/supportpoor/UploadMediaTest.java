/*
 * Drives the picture and video upload screens end to end under Robolectric against the in-process
 * back end held by the rule, then checks the row each upload leaves in the store's detailed table
 * and any file it stored. Most tests reach an upload screen through countyAdd, which logs in,
 * opens 脱贫管理 and picks a media kind, or through start, which builds the screen directly with the
 * extras it reads; both call locationOn first. Picker and recorder results are handed back with
 * receiveResult, and asynchronous work is awaited with Backend.waitUntil polls. The helpers at the
 * end find views in lists, write JPEG fixtures and send a two-finger pinch.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.service.LocationService;
import com.elvifen.qxjzfp.utils.viedorecoed.RecordActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadMediaTest {
    /**
     * Shared JUnit rule; each test seeds and reads the back end through backend.server.store().
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void photoRecordWithLocationFromCounty() throws Exception {
        // Logs in as admin, opens the county screen and picks the picture option; the county
        // activity is kept so its list can be checked once the upload returns.
        final Activity county = countyAdd("图片");
        // The dialog choice starts the picture upload screen, taken here as the next started
        // activity.
        final UploadPicActivity up = Backend.next();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.58);
        fix.setLongitude(106.72);
        fix.setTime(System.currentTimeMillis());
        // Feeds a GPS fix to the shadow LocationManager; the position label leaves 正在定位... once
        // the screen has used it, and the row later stores these values as longitude 106.72 and
        // latitude 26.58.
        shadowOf((LocationManager) up.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !((TextView) up.findViewById(R.id.tv_uploadpostion)).getText().toString().equals("正在定位...");
            }
        });
        final Spinner titles = (Spinner) up.findViewById(R.id.spanner_tilte);
        // The title list fills asynchronously, so selecting before it holds these four entries
        // would pick from a partial list.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return items(titles).equals(Arrays.asList("请点击选择以下的项目标题", "县情概况", "脱贫攻坚部署", "其它"));
            }
        });
        // Position 1 is 县情概况, the title expected in the stored row.
        titles.setSelection(1);
        ((EditText) up.findViewById(R.id.edt_decires_update)).setText("新的县情记录");

        RecyclerView photos = (RecyclerView) up.findViewById(R.id.activity_upcontent_recycleview);
        // With no photos yet, the first photo cell opens the source dialog; item 1 takes the
        // gallery route.
        cell(photos, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity gallery = Backend.next();
        // The gallery activity asks for content with ACTION_GET_CONTENT; the same request intent
        // is used when its result is delivered.
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A ClipData with two file URIs acts as a multi-select pick of two 40 by 30 JPEG files.
        ClipData two = ClipData.newRawUri("", Uri.fromFile(jpeg("a.jpg")));
        two.addItem(new ClipData.Item(Uri.fromFile(jpeg("b.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(two);
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, picked);
        ShadowLooper.idleMainLooper();
        // The adapter count is one refresh header, the two picked photos and one further cell: 1 +
        // 2 + 1 = 4.
        assertEquals(1 + 2 + 1, photos.getAdapter().getItemCount());

        // With photos present, cell 0 is now the first photo and opens the large-image preview
        // instead of the source dialog.
        cell(photos, 0).performClick();
        BigdelImageActivity preview = Backend.next();
        preview.findViewById(R.id.delview).performClick();
        preview.findViewById(R.id.image_back).performClick();
        // Deleting in the preview and going back leaves one photo, 1 + 1 + 1 = 3, so the upload
        // below carries exactly one file.
        assertEquals(1 + 1 + 1, photos.getAdapter().getItemCount());

        up.findViewById(R.id.right_update).performClick();
        // The upload counts as done when the screen is finishing and the county list shows the new
        // description.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return up.isFinishing() && Backend.text(county.getWindow().getDecorView(), "新的县情记录") != null;
            }
        });
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = last();
        // code_type 1 and code 990101 come from the county screen, the title from the spinner,
        // file_type 1 from the picture kind, and the coordinates from the simulated fix.
        assertEquals(Arrays.asList("1", "990101", "1", "县情概况", "新的县情记录", "1", "106.72", "26.58"),
                Arrays.asList(row.get("code_type"), row.get("code"), row.get("group"), row.get("title"), row.get("describe"),
                        row.get("file_type"), row.get("longitude"), row.get("latitude")));
        List<?> files = (List<?>) row.get("file");
        assertEquals(1, files.size());
        // The row's only file name must resolve to a file in the server store.
        assertNotNull(backend.server.store().file((String) files.get(0)));
    }

    @Test
    public void videoRecordFromFilePicker() throws Exception {
        // Any choice other than 图片 maps to dialog item 1, so this opens the video upload screen.
        countyAdd("音视频");
        final UploadVideoActivity up = Backend.next();
        up.findViewById(R.id.add_img).performClick();
        // Item 1 of the add dialog takes the file-picker route rather than recording.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity picker = Backend.next();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        // Fixed bytes written to v.mp4; after the upload the stored file must equal them byte for
        // byte.
        byte[] video = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v.mp4");
        FileOutputStream out = new FileOutputStream(file);
        out.write(video);
        out.close();
        // The picker receives the chosen file URI, and its result code and intent are then
        // forwarded by hand to the upload screen's own pending request.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(up.findViewById(R.id.vedioactivity_jiecao).isShown());

        Spinner titles = (Spinner) up.findViewById(R.id.spanner_tilte);
        // Selects the last title entry; the separate title field is then filled, and that typed
        // text is what the row must hold as its title.
        titles.setSelection(titles.getCount() - 1);
        ShadowLooper.idleMainLooper();
        ((EditText) up.findViewById(R.id.edt_title_update)).setText("县城风貌");
        ((EditText) up.findViewById(R.id.edt_decires_update)).setText("航拍视频");
        up.findViewById(R.id.right_update).performClick();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return up.isFinishing();
            }
        });
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = last();
        // file_type 2 marks the video upload.
        assertEquals(Arrays.asList("县城风貌", "航拍视频", "2"), Arrays.asList(row.get("title"), row.get("describe"), row.get("file_type")));
        assertArrayEquals(video, backend.server.store().file((String) ((List<?>) row.get("file")).get(0)));
    }

    @Test
    public void recordedVideoComesBackForUpload() throws Exception {
        // The recorder also needs audio and storage permissions; start adds location and camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Backend.login("admin");
        // Opens the video screen directly with county code 990101, code type 1 and tag 1.
        UploadVideoActivity up = start(UploadVideoActivity.class, "990101", "1", "1");
        up.findViewById(R.id.add_img).performClick();
        // Item 0 of the add dialog asks for a recording; its intent both builds RecordActivity and
        // is the request its result is returned to.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent toRecorder = shadowOf(up).getNextStartedActivityForResult().intent;
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, toRecorder).setup().get();
        SurfaceView surface = (SurfaceView) recorder.findViewById(R.id.camera_show_view);
        // Each callback registered on the fake surface holder is told by hand that the surface
        // exists, so the recorder has a surface before the record button is used.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // Two clicks on the record button, after which the recorder is finishing, has shown the
        // file size toast and has set its result.
        recorder.findViewById(R.id.record_button).performClick();
        recorder.findViewById(R.id.record_button).performClick();
        assertTrue(recorder.isFinishing());
        assertEquals("当前文件大小:0M", ShadowToast.getTextOfLatestToast());
        // The recorded file's path comes back in the url extra and lies in a qxjzfp/video
        // directory.
        String path = shadowOf(recorder).getResultIntent().getStringExtra("url");
        assertTrue(new File(path).getParent().endsWith("qxjzfp/video"));
        shadowOf(up).receiveResult(toRecorder, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        // Forwarding the recorder's result makes the upload screen's player use that same path.
        assertEquals(path, ((JCVideoPlayerStandard) up.findViewById(R.id.vedioactivity_jiecao)).url);
    }

    @Test
    public void titleTextAndIncomeYearAreRequired() throws Exception {
        Backend.login("admin");
        // Code type 4 with a household code; this code type's title list includes 家庭收入.
        final UploadPicActivity up = start(UploadPicActivity.class, "990101001001001", "4", "1");
        // Waits until the title spinner holds more than two entries, meaning the loaded list has
        // arrived.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((Spinner) up.findViewById(R.id.spanner_tilte)).getCount() > 2;
            }
        });
        up.findViewById(R.id.right_update).performClick();
        assertEquals("内容描述和标题不能为空", ShadowToast.getTextOfLatestToast());

        Spinner titles = (Spinner) up.findViewById(R.id.spanner_tilte);
        // Picking 家庭收入 shows the year field, which then becomes required.
        titles.setSelection(items(titles).indexOf("家庭收入"));
        ShadowLooper.idleMainLooper();
        ((EditText) up.findViewById(R.id.edt_decires_update)).setText("务工收入两万元");
        TextView year = (TextView) up.findViewById(R.id.activity_tv_year);
        assertTrue(year.isShown());
        up.findViewById(R.id.right_update).performClick();
        // With title and text set but no year, the message names the year as well.
        assertEquals("标题，内容，时间年限不能为空", ShadowToast.getTextOfLatestToast());

        year.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the year dialog unchanged fills the field with 2026年, which reaches the row
        // as year 2026.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2026年", year.getText().toString());
        up.findViewById(R.id.right_update).performClick();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return up.isFinishing();
            }
        });
        Map<String, Object> row = last();
        assertEquals(Arrays.asList("4", "990101001001001", "家庭收入", "2026"),
                Arrays.asList(row.get("code_type"), row.get("code"), row.get("title"), row.get("year")));
        // The upload goes through without a photo and leaves an empty file list.
        assertEquals(0, ((List<?>) row.get("file")).size());
    }

    /** After a send that failed, a second try sends the photo. */
    @Test
    public void photoUploadTriedAgainAfterAFailedSend() throws Exception {
        Backend.login("admin");
        // Household record with code type 15 and tag 2.
        final UploadPicActivity up = start(UploadPicActivity.class, "990101001001002", "15", "2");
        ((EditText) up.findViewById(R.id.edt_title_update)).setText("新房入住");
        ((EditText) up.findViewById(R.id.edt_decires_update)).setText("已搬入安置点");
        RecyclerView photos = (RecyclerView) up.findViewById(R.id.activity_upcontent_recycleview);
        cell(photos, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Activity gallery = Backend.next();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("a.jpg"))));
        ShadowLooper.idleMainLooper();

        // The configured server is saved so the second send can use it again.
        String server = System.getProperty("qxjzfp.server");
        // Points the client at a local port so the first send fails; the wait ends when the
        // progress dialog has closed.
        System.setProperty("qxjzfp.server", "http://127.0.0.1:1");
        up.findViewById(R.id.right_update).performClick();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Restoring the server lets the same screen resend; it must still hold the photo and both
        // texts.
        System.setProperty("qxjzfp.server", server);
        up.findViewById(R.id.right_update).performClick();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return up.isFinishing();
            }
        });
        Map<String, Object> row = last();
        assertEquals(Arrays.asList("15", "新房入住", "已搬入安置点"), Arrays.asList(row.get("code_type"), row.get("title"), row.get("describe")));
        // One row with one file shows that the retry sent the photo.
        assertEquals(1, ((List<?>) row.get("file")).size());
    }

    @Test
    public void expiredSessionOnUploadGoesToLogin() throws Exception {
        Backend.login("admin");
        // Title and text are filled so the click gets past the screen's own checks and reaches the
        // server.
        UploadVideoActivity up = start(UploadVideoActivity.class, "990101", "1", "2");
        ((EditText) up.findViewById(R.id.edt_title_update)).setText("标题");
        ((EditText) up.findViewById(R.id.edt_decires_update)).setText("内容");
        // Revoking admin after login makes the upload request come back as an expired session.
        backend.server.store().revokeUser(backend.server.store().user("admin").get("id").toString());
        // Row count before the click; it must be unchanged afterwards, so nothing was stored.
        int before = backend.server.store().rows("detailed").size();
        up.findViewById(R.id.right_update).performClick();
        // The expired session starts LoginActivity and finishes the upload screen.
        assertTrue(Backend.next() instanceof LoginActivity);
        assertTrue(up.isFinishing());
        assertEquals(before, backend.server.store().rows("detailed").size());
    }

    @Test
    @Config(qualifiers = "w360dp-h1500dp")
    public void recordMediaOpenInViewerAndPlayer() throws Exception {
        // A 40 by 30 JPEG is stored as seed/county-01.jpg; the viewer below waits for a bitmap 40
        // pixels wide.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        backend.server.store().putFile("seed/county-01.jpg", jpeg.toByteArray());
        // Copies detailed row 8 without its id and moves the copy under county 990101, group 1,
        // titled 县城视频, so the county list gains a video row.
        Map<String, Object> video = new HashMap<String, Object>(backend.server.store().find("detailed", "id", "8"));
        video.remove("id");
        video.put("code_type", "1");
        video.put("code", "990101");
        video.put("group", "1");
        video.put("title", "县城视频");
        backend.server.store().insert("detailed", video);

        Backend.click(Backend.login("admin"), "脱贫管理");
        final Activity county = Backend.next();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(county.getWindow().getDecorView(), "县城视频") != null;
            }
        });
        // Finds the player inside the 县城视频 row; its url is the one carried over from row 8.
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) row(county, "县城视频", R.id.bacic_JCVideo);
        assertEquals("http://media.example/FileManager/seed/village-video.mp4", player.url);
        // The start button opens a dialog; accepting it moves the player into the preparing state.
        player.startButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);

        // The image grid of the 县情概况 row; its first image opens the pager viewer.
        GridView grid = (GridView) row(county, "县情概况", R.id.gridview_imgs);
        grid.getChildAt(0).performClick();
        final PicPagerActivty viewer = Backend.next();
        final ImageView image = (ImageView) ((ViewPager) viewer.findViewById(R.id.image_big)).getChildAt(0);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the seeded 40-pixel-wide image has loaded into the first page.
                return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 40;
            }
        });
        // Unzoomed, the image cannot scroll sideways; after the pinch it can, showing the zoom
        // took effect, and a tap then closes the viewer.
        assertFalse(image.canScrollHorizontally(1));
        pinch(image);
        assertTrue(image.canScrollHorizontally(1));
        image.performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Enables location, logs in as admin, opens 脱贫管理 and presses its add button; 图片 picks dialog
     * item 0 and any other choice item 1. Returns the county screen, which stays under the upload
     * screen the choice starts.
     */
    private Activity countyAdd(String choice) throws Exception {
        locationOn();
        Backend.click(Backend.login("admin"), "脱贫管理");
        Activity county = Backend.next();
        county.findViewById(R.id.content_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice.equals("图片") ? 0 : 1);
        return county;
    }

    /** Location on, location and camera allowed; the LocationService that the upload screens bind is created as Android would. */
    private static void locationOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Permissions and the GPS provider are set on the application shadow, so they hold for
        // every activity the test starts afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Binding to LocationService hands back the binder of a service built and created through
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.buildService(LocationService.class).create().get().onBind(null));
    }

    /** An upload screen with the extras that a detail screen's "+" gives it. */
    private static <T extends Activity> T start(Class<T> type, String code, String codeType, String tag) {
        locationOn();
        // codeadd carries the record code and codetypeTag its code type; group and tag_where are
        // fixed to 1 and basic.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("group", "1").putExtra("codeadd", code)
                .putExtra("codetypeTag", codeType).putExtra("tag", tag).putExtra("tag_where", "basic");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A photo cell of the picker grid (its position 0 is the list's refresh header). */
    private static View cell(RecyclerView grid, int index) {
        // Shifts one past the header, so cell(grid, 0) is adapter position 1; only holders already
        // laid out are found.
        return grid.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /**
     * Reads every spinner entry as a String in order, so the whole list can be compared with
     * equals or searched with indexOf.
     */
    private static List<String> items(Spinner spinner) {
        String[] items = new String[spinner.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) spinner.getItemAtPosition(i);
        }
        return Arrays.asList(items);
    }

    /**
     * Climbs from the view showing title to the first ancestor that contains a view with id, and
     * returns that view, so the widget comes from the same list row as the title.
     */
    private static View row(Activity activity, String title, int id) {
        View v = Backend.text(activity.getWindow().getDecorView(), title);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private Map<String, Object> last() {
        // The newest row is taken as the last in the store's list; the table must not be empty.
        List<Map<String, Object>> rows = backend.server.store().rows("detailed");
        return rows.get(rows.size() - 1);
    }

    /**
     * Writes a 40 by 30 JPEG at quality 90 into the app's files directory, replacing any file of
     * that name, and returns it.
     */
    private static File jpeg(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /** Two fingers spreading apart over the view's centre. */
    private static void pinch(View v) {
        long t = SystemClock.uptimeMillis();
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[1].id = 1;
        // Finger 0 goes down alone, 20 px left of centre.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - 20, cy, 0));
        for (int step = 0; step <= 10; step++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Each step moves each finger 20 px further out: step 10 puts them at cx - 220 and cx
            // + 220, so the gap grows from 40 to 440 px.
            at[0].x = cx - 20 - step * 20;
            at[1].x = cx + 20 + step * 20;
            at[0].y = at[1].y = cy;
            at[0].pressure = at[1].pressure = 1;
            // Step 0 adds finger 1 as POINTER_DOWN with pointer index 1 shifted into the action;
            // later steps are MOVEs 20 ms apart.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }
}
