package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yw.zaodao.qqxs.ui.acticity.NearbyPersionActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsListActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseDynamicAct;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** J20, J21: publish a post, see it listed for neighbours and in its detail, comment and like it, delete it. */
public class NearbyTest extends NearbyTestBase {

    private static List<Map<String, Object>> posts() {
        return BackendServer.state().list("posts");
    }

    @Test
    public void postWithTwoPhotosIsListedForNeighboursAndShownInDetail() throws Exception {
        login();
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"kite1.png", "kite2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        DynamicsListActivity mine = Robolectric.setupActivity(DynamicsListActivity.class);
        click(mine, R.id.dynamics_fab);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.release_image_dynamics_ll).performClick();
        ReleaseDynamicAct release = next(mine, ReleaseDynamicAct.class);
        type(release, R.id.release_dynamic_edit, "周末一起去江边放风筝");
        RecyclerView photos = (RecyclerView) release.findViewById(R.id.release_dynamic_recyclerview);
        settle();
        photos.getChildAt(0).performClick();
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        click(release, R.id.release_dynamic_submit);
        waitForToast("发布成功");

        Map<String, Object> post = posts().get(posts().size() - 1);
        assertEquals("周末一起去江边放风筝", post.get("detail"));
        assertEquals("浦江智谷", post.get("community"));
        String photo1 = (String) post.get("photo1"), photo2 = (String) post.get("photo2");
        assertTrue(BackendServer.state().files.containsKey(photo1.substring(photo1.lastIndexOf('/') + 1)));
        assertTrue(BackendServer.state().files.containsKey(photo2.substring(photo2.lastIndexOf('/') + 1)));
        assertFalse(post.containsKey("photo3"));

        // a neighbour in the same community sees it in the 小区 tab
        next(release, NearbyPersionActivity.class);
        SpUtils.putString(App.getInstance(), "userid", "10002");
        SpUtils.putString(App.getInstance(), "tokens", "token10002");
        NearbyPersionActivity nearby = Robolectric.setupActivity(NearbyPersionActivity.class);
        tap(text(nearby, "周末一起去江边放风筝"));
        DynamicsDetailActivity detail = next(nearby, DynamicsDetailActivity.class);
        text(detail, "周末一起去江边放风筝");
        text(detail, "*发布了图文动态");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.header_dynamic_img2).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.header_dynamic_img3).getVisibility());
        text(detail, "1人看过");
    }
}
