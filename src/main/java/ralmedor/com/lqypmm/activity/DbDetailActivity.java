/*
 * Displays the film handed over by start: its picture and title, and its directors, actors and
 * rating under fixed labels, then its description.
 */
package ralmedor.com.lqypmm.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ralmedor.com.lqypmm.R;
import ralmedor.com.lqypmm.ad.AdActivity;
import ralmedor.com.lqypmm.entity.DataModel;

/**
 * Shows one film: picture, title, directors, actors, rating and description.
 */
public class DbDetailActivity extends AdActivity {

    /**
     * The model goes in as a Serializable extra under the key "model", which init casts back.
     */
    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, DbDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_detail;
    }

    @Override
    protected void init() {
        // If the page is opened without the "model" extra, this is null and the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        initTopBar(model.title);
        // The placeholder shows until Glide has loaded model.img, and it stays if that load fails.
        Glide.with(this).load(model.img).placeholder(R.mipmap.ic_placeholder).into((ImageView) findViewById(R.id.iv_detail_img));
        ((TextView) findViewById(R.id.tv_detail_title)).setText(model.title);
        ((TextView) findViewById(R.id.tv_detail_directors)).setText("导演：" + model.directors);
        ((TextView) findViewById(R.id.tv_detail_actors)).setText("主演：" + model.actors);
        ((TextView) findViewById(R.id.tv_detail_rating)).setText("评分：" + model.rating);
        ((TextView) findViewById(R.id.tv_detail_des)).setText(model.des);
    }
}
