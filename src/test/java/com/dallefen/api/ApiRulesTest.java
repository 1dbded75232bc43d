/*
 * Checks two API behaviours after a VM login. A wall list much longer than the seeded one must
 * come back whole and in model order. A month query must mark each day that a recording touches.
 */
package com.dallefen.api;

import static org.junit.Assert.assertEquals;

import com.cydaren.monitor.AppTest;
import com.dallefen.api.bean.WallInfo;
import com.dallefen.api.cons.ServerType;
import com.dallefen.api.request.QueryRecordMonthRequest;
import com.dallefen.sdk3.model.ChannelRecordDay;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.AppDriver;
import standin.Model;

public class ApiRulesTest extends AppTest {
    @Test
    public void longWallListsAreReadPageByPage() throws Exception {
        Gson gson = new Gson();
        String template = gson.toJson(model.walls.get(2));
        // These are 250 copies of the third seeded wall that differ only in code, EXTRA0 to
        // EXTRA249, so a dropped, repeated or reordered wall shows up in the code list.
        for (int i = 0; i < 250; i++) {
            Model.Wall wall = gson.fromJson(template, Model.Wall.class);
            wall.code = "EXTRA" + i;
            model.walls.add(wall);
        }
        login(ServerType.VM);
        AtomicReference<List<WallInfo>> read = new AtomicReference<>();
        ApiFactory.getCurrentServer().tvWallList().subscribe(read::set);
        AppDriver.waitFor(() -> read.get() != null);
        List<String> codes = new ArrayList<>();
        read.get().forEach(wall -> codes.add(wall.wallCode));
        assertEquals(model.walls.stream().map(wall -> wall.code).toList(), codes);
    }

    @Test
    public void vmMonthMarksTheDaysThatRecordingsCover() throws Exception {
        Model.Record r = new Model.Record();
        r.cam = "CAM01";
        r.start = "2024-05-30 22:00:00";
        r.end = "2024-06-01 02:00:00";
        model.records.add(r);
        login(ServerType.VM);
        QueryRecordMonthRequest request = new QueryRecordMonthRequest();
        request.camCode = "CAM01";
        request.year = 2024;
        // Month 5 is May here, because day 31 is expected and June has no day 31.
        request.month = 5;
        AtomicReference<ChannelRecordDay> read = new AtomicReference<>();
        ApiFactory.getCurrentServer().queryChannelRecord(request).subscribe(read::set);
        AppDriver.waitFor(() -> read.get() != null);
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < read.get().szVideoStatus.size(); i++) {
            if (read.get().szVideoStatus.get(i).getValue() != 0) days.add(i + 1);
        }
        // Days 30 and 31 come from the added recording, which runs into June; it does not cover
        // day 20, so day 20 comes from a recording already in the model.
        assertEquals(List.of(20, 30, 31), days);
    }
}
