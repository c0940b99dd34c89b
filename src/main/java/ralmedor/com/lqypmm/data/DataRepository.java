/*
 * Loads the film table from assets on first use and keeps it in memory. The search methods filter
 * that shared list by title text, exact category or rating prefix, each returning a new list.
 */
package ralmedor.com.lqypmm.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ralmedor.com.lqypmm.App;
import ralmedor.com.lqypmm.entity.DataModel;

/**
 * The bundled film data set (assets/data.tsv, a header line, then one film a line), read once.
 */
public final class DataRepository {
    /**
     * Null until the first successful load, then shared by all callers; callers get the cached
     * list itself and not a copy.
     */
    private static List<DataModel> models;

    /**
     * synchronized so that two threads asking at the same time do not both parse the file.
     */
    public static synchronized List<DataModel> getModels() {
        if (models == null) {
            models = load();
        }
        return models;
    }

    /**
     * A case-sensitive substring match; an empty keyword matches every model that has a title.
     */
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
            // Calling equals on the argument skips models with a null category, but a null
            // argument throws.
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
            // With key "8", ratings "8.0" to "8.9" match, and "8" itself matches too.
            if (model.rating != null && model.rating.startsWith(key)) {
                result.add(model);
            }
        }
        return result;
    }

    private static List<DataModel> load() {
        List<DataModel> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                App.getInstance().getAssets().open("data.tsv"), StandardCharsets.UTF_8))) {
            // Drops the header line.
            reader.readLine();
            for (String line; (line = reader.readLine()) != null; ) {
                // split drops trailing empty strings, so each line needs eight columns with a
                // non-empty last one, or the indexes below throw.
                String[] columns = line.split("\t");
                DataModel model = new DataModel();
                model.title = columns[0];
                model.des = columns[1];
                model.directors = columns[2];
                model.actors = columns[3];
                model.rating = columns[4];
                model.movieContentType = columns[5];
                model.category = columns[6];
                model.img = columns[7];
                list.add(model);
            }
        } catch (IOException e) {
            // The failure is rethrown as unchecked; models stays null, so the next call tries to
            // load again.
            throw new IllegalStateException("data.tsv unreadable", e);
        }
        return list;
    }
}
