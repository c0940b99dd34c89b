/*
 * Reads a JSON array of video objects from an app asset and turns each element into a VideoModel
 * whose public string fields are filled by key. getVideo is the only entry point: it opens the
 * asset, decodes all of its bytes as UTF-8, and builds one model per array element in array order.
 */
package ralmedor.com.lqypmm.entity;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * One tutorial video of an asset JSON list.
 */
public class VideoModel {
    public String title;
    public String img;
    public String author;
    public String duration;
    public String url;

    /**
     * A missing key gives an empty string from optString, so only an unreadable asset or malformed
     * JSON aborts, as an IllegalStateException naming the asset path. An empty array yields an
     * empty list.
     */
    public static List<VideoModel> getVideo(Context context, String assetPath) {
        List<VideoModel> list = new ArrayList<>();
        try (InputStream in = context.getAssets().open(assetPath)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                VideoModel model = new VideoModel();
                model.title = o.optString("title");
                model.img = o.optString("img");
                model.author = o.optString("author");
                model.duration = o.optString("duration");
                model.url = o.optString("url");
                list.add(model);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(assetPath + " unreadable", e);
        }
        return list;
    }
}
