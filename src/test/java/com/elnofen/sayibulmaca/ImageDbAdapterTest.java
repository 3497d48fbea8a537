/*
 * Checks ImageDbAdapter directly on the application context. The database is first copied with
 * VtProcess.veriTabaniTasi, because no screen is started here to do it.
 */
package com.elnofen.sayibulmaca;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageDbAdapterTest {

    @Test
    public void uploadListLeavesOutUploadedRowsAndPutsTheLongestTimeFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        VtProcess.veriTabaniTasi(context);
        ImageDbAdapter adapter = new ImageDbAdapter(context);
        // Each pair is seconds and upload flag; the row flagged 1 must drop out, leaving 30 and
        // then 10.
        int[][] rows = { { 10, 0 }, { 50, 1 }, { 30, 0 } };
        for (int[] row : rows) {
            Toplist toplist = new Toplist();
            toplist.setSecond(row[0]);
            toplist.setIfUpload(row[1]);
            adapter.insertToplist(toplist);
        }

        List<Toplist> upload = adapter.fetchToplistsForUpload();

        assertEquals(2, upload.size());
        assertEquals(30, upload.get(0).getSecond());
        assertEquals(10, upload.get(1).getSecond());
        // A name with no stored choice gives an empty string.
        assertEquals("", adapter.fetchSecim("NO_SUCH_NAME"));
    }
}
