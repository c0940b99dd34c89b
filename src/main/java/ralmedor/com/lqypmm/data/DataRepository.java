package ralmedor.com.lqypmm.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.entity.DataModel;

/**
 * The bundled film data set (assets/data.json), read once.
 */
public final class DataRepository {
    private static List<DataModel> models;

    public static synchronized List<DataModel> getModels() {
        if (models == null) {
            models = load();
        }
        return models;
    }

    public static List<DataModel> search(String keyword) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : getModels()) {
            if (model.title != null && model.title.contains(keyword)) {
                result.add(model);
            }
        }
        return result;
    }

    public static List<DataModel> queryByCategory(String category) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : getModels()) {
            if (category.equals(model.category)) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Models whose rating starts with the key, e.g. "9." for ratings from 9.0 to 9.9.
     */
    public static List<DataModel> getModelsByKey(String key) {
        List<DataModel> result = new ArrayList<>();
        for (DataModel model : getModels()) {
            if (model.rating != null && model.rating.startsWith(key)) {
                result.add(model);
            }
        }
        return result;
    }

    private static List<DataModel> load() {
        List<DataModel> list = new ArrayList<>();
        try (InputStream in = App.getInstance().getAssets().open("data.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DataModel model = new DataModel();
                model.title = o.optString("title");
                model.img = o.optString("img");
                model.des = o.optString("des");
                model.directors = o.optString("directors");
                model.actors = o.optString("actors");
                model.rating = o.optString("rating");
                model.movieContentType = o.optString("movieContentType");
                model.category = o.optString("category");
                list.add(model);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("data.json unreadable", e);
        }
        return list;
    }
}
