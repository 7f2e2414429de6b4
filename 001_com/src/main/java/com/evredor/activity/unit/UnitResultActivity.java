package com.evredor.activity.unit;

import android.os.Bundle;
import android.view.View;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.view.PentagoneView;

/**
 * Result of a unit test: the five ability scores of the test drawn on the pentagon, each relative
 * to that ability's maximum ("expression_total", "logic_total", ...). Opened for an earlier test
 * ("course_code", "theme_code") no scores are passed and the pentagon stays empty.
 */
public class UnitResultActivity extends BaseActivity {

    @Override
    public void doInit() {
        setContentView(R.layout.activity_pre_result);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_level).setVisibility(View.GONE);
        View btStart = findViewById(R.id.bt_start);
        btStart.setOnClickListener(v -> finish());
        // 与学前测试结果页相同的顺序：思维、逻辑、应用、理解、表达
        float[] grades = {
                grade(extras, "nativaThinks", "thinking_total"),
                grade(extras, "languageLogic", "logic_total"),
                grade(extras, "zonghe", "apply_total"),
                grade(extras, "sentenceUndstandSum", "sentence_total"),
                grade(extras, "languageExpress", "expression_total")};
        ((PentagoneView) findViewById(R.id.pentagoneView)).setGrades(grades);
    }

    // 五边形满分为5
    private static float grade(Bundle extras, String scoreKey, String totalKey) {
        int total = extras.getInt(totalKey, 0);
        return total == 0 ? 0 : 5f * extras.getInt(scoreKey, 0) / total;
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
